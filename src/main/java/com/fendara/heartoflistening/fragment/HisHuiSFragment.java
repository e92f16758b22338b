/*
 * Shows a paged, vertically scrolling list of records for the user id passed in the arguments, and
 * lets each row be liked, shared or opened in detail. initView builds the adapter and the list.
 * initData then reads the user id and, if it is non-empty, calls getAllDate for page 1, while
 * scrolling to the end calls loadMore for later pages. Both feed showSuccess, which fills or
 * extends the adapter and advances the shared page counter. Row child taps go to onItemChildClick,
 * which sends like changes through setLikes and patches the matching row once the server accepts.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HisHuiSAdapter;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HisHuiSFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;

    /**
     * Next page to request; it starts at 1, getAllDate resets it, and showSuccess raises it by
     * one.
     */
    private int page = 1;
    /**
     * Page size sent as size; a response shorter than this ends paging.
     */
    private int mLoadCount = 20;
    private HisHuiSAdapter hisHuiSAdapter;
    private static final String TAG = "HuzhuFragment";
    private String userId;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * Item of the last child click, read by setLikes and by the share and detail branches.
     */
    private HuiShengBean.RecordsBean lingtingBean;
    /**
     * Stores the given value under the userId argument key, which initData reads back.
     */
    public static HisHuiSFragment getInstance(String tag) {
        HisHuiSFragment answerFragment = new HisHuiSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", tag);
        answerFragment.setArguments(bundle);
        return answerFragment;
    }


    /**
     * Reloads from page 1 and replaces the list; it needs hisHuiSAdapter, so it may only run after
     * initView has created it.
     */
    private void getAllDate() {
        hisHuiSAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        map.put("userId", userId);

        // Load-more is switched back on in onError, onFail and onSuccess alike, so a failed reload
        // does not leave paging off.
        Http.getHttpService()
                .getHuiSData(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HuiShengBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                        hisHuiSAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(HuiShengBean result) {
                        hisHuiSAdapter.setEnableLoadMore(true);
                        if (null != result) {
                            // A non-empty first page goes through showSuccess as a refresh, which
                            // leaves page at 2; an empty one clears the list, shows the empty
                            // layout and keeps page at 1.
                            if (0 != result.getRecords().size()) {
                                showSuccess(true, result.getRecords());
                            } else {
                                hisHuiSAdapter.setNewData(null);
                                hisHuiSAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                            }
                        } else {
                            hisHuiSAdapter.setNewData(null);
                            hisHuiSAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hisHuiSAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Advances page after each page received, then replaces the list on a refresh or appends on
     * load-more, skipping an empty append.
     */
    private void showSuccess(boolean isRefresh, List<HuiShengBean.RecordsBean> mList) {
        page++;
        int size = mList == null ? 0 : mList.size();
        if (isRefresh) {
            hisHuiSAdapter.setNewData(mList);
        } else {
            if (size > 0) {
                hisHuiSAdapter.addData(mList);
            }
        }

        // Example: a load-more returning all 20 items calls loadMoreComplete so the next scroll
        // asks for the following page, while one returning 7 items ends paging.
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            hisHuiSAdapter.loadMoreEnd(isRefresh);
        } else {
            hisHuiSAdapter.loadMoreComplete();
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huisheng;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            userId = arguments.getString("userId", "");
        }
        // With no user id no request is made, so the loading empty view set in initView stays
        // shown.
        if (! TextUtils.isEmpty(userId)) {
            getAllDate();
        }

    }

    @Override
    protected void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(mLayoutManager);
        mRvRecycler.setHasFixedSize(true); // 设置固定大小
        hisHuiSAdapter = new HisHuiSAdapter();
        hisHuiSAdapter.setOnItemChildClickListener(this);

        hisHuiSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when NoDoubleClickUtils reports a repeated click, so a quick
                // second tap does not start a second detail screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                HuiShengBean.RecordsBean recordsBean = (HuiShengBean.RecordsBean) adapter.getData().get(position);
                // The detail screen gets the record's resume id as a string extra, not the
                // record's own id.
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", "" + recordsBean.getResumeId()));
            }
        });
        // The loading layout serves as the empty view until the first response swaps in data or
        // view_empty1.
        hisHuiSAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        // Passing mRvRecycler ties the load-more trigger to this list's scrolling.
        hisHuiSAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(hisHuiSAdapter);
        // The provider supplies the bitmaps that superLikeLayout.launch animates in
        // onItemChildClick.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
    }

    private void loadMore() {
        // Captures the page being requested so onSuccess can tell whether page moved on before the
        // reply came back, as happens when getAllDate resets it.
        final int requestPage = page;

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        map.put("userId", userId);

        Http.getHttpService()
                .getHuiSData(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HuiShengBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                        // loadMoreFail leaves page unchanged, so the next retry requests the same
                        // page.
                        hisHuiSAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HuiShengBean result) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 here only when no non-empty first page has arrived, so
                        // this result replaces the list instead of appending to it.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, result.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hisHuiSAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity Event) {
        super.onReceiveBillcodeEvent(Event);
        // Only the event code 1111 reloads the list; other codes get just the superclass handling.
        if (Event.getCode().equals("1111")) {
            getAllDate();
        }

    }

    @Override
    public void onRefresh() {
        // Refreshing restarts from page 1 through the same path as the first load.
        getAllDate();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Kept in a field because setLikes reads it; it copies the item at request time so its
        // callback updates the row that holds the tapped item.
        lingtingBean = (HuiShengBean.RecordsBean) adapter.getData().get(position);
        // A likeState of 0 makes a zan tap send 2; any other value plays the like animation and
        // sends 0.
        Integer likeState = lingtingBean.getLikeState();
        if ("zan".equals(view.getTag())) {
            if (likeState == 0) {
                setLikes(2, lingtingBean.getId());
            } else {
                int[] location1 = new int[2];
                int[] location = new int[2];
                view.getLocationOnScreen(location1);
                superLikeLayout.getLocationOnScreen(location);
                // x is the screen x of the view's centre and y its centre measured from the top of
                // superLikeLayout; e.g. a 40x40 view at screen (100, 800) over a layout whose top
                // is at 200 gives (120, 620).
                int x = location1[0] + (view.getWidth() / 2);
                int y = location1[1] - location[1] + (view.getHeight() / 2);
                superLikeLayout.launch(x, y);
                setLikes(0, lingtingBean.getId());
            }
        }

        if ("zhuanfa".equals(view.getTag())) {
            // The share link carries the item id and the stored user's id as query parameters.
            String linkUrl = "http://www.share-host.example/ltzx-mobile/#/pages/listen/all-comment?id=" + lingtingBean.getId() + "&userId=" + SpUtils.getUserData(getActivity()).getId();

            MyUtils.showShare(getActivity(), linkUrl, lingtingBean.getResTitle(), lingtingBean.getIcon(), lingtingBean.getContent(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // Only a failed share gives feedback; start, result and cancel are ignored.
                    toast("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }
        if ("todetail".equals(view.getTag())) {
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", "" + lingtingBean.getResumeId()));
        }
    }

    /**
     * Sends the new state for the given id and, only on success, updates that item's count and
     * state; errors and failures leave the list unchanged.
     */
    private void setLikes(final int status, int id) {
        final HuiShengBean.RecordsBean likeBean = lingtingBean;
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("state", "" + status);
        Http.getHttpService()
                .helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object result) {
                        // Looks the bean up again because a reload may have replaced the data; if
                        // it is gone the reply is dropped.
                        int likePosition = hisHuiSAdapter.getData().indexOf(likeBean);
                        if (likePosition < 0) {
                            return;
                        }
                        Integer likeNum = likeBean.getLikeNum();
                        Integer likeState = likeBean.getLikeState();
                        // Worked case: likeState 1 and likeNum 5 with status 0 give 6 and state 0;
                        // sending 2 from state 0 then brings it back to 5 with state 2.
                        if (status == 0) {
                            if (! (likeState == 0)) {
                                likeNum = likeNum + 1;
                            }
                        } else {
                            if (likeState == 0) {
                                likeNum = likeNum - 1;
                            }
                        }
                        // The row keeps its bean; only the count and the new state change.
                        likeBean.setLikeNum(likeNum);
                        likeBean.setLikeState(status);
                        // ITEM_STATAS is the partial-update payload for the like view
                        hisHuiSAdapter.notifyItemChanged(likePosition, HisHuiSAdapter.ITEM_STATAS);
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


}
