/*
 * Shows a paged feed of records in a vertical list, loads further pages as the user scrolls, and
 * handles taps on a row's like, share, author and detail controls. getAllDate reloads from page 1
 * and bumps refreshCount. loadMore requests the current page and drops its reply if a reload
 * started in the meantime. Both pass their results to showSuccess, which advances page and sets
 * the adapter's load-more footer. Like taps send the new state to the server and, once it accepts,
 * update the tapped record's count and state in place. initView must run before any load, because
 * every request path uses the adapter it creates.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fendara.heartoflistening.fragment.adapter.LingHuiSAdapter;
import com.fendara.heartoflistening.mvpactivity.HisHomePageActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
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

public class HuiSFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "HuzhuFragment";

    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;

    private LingHuiSAdapter lingHuiSAdapter;
    /**
     * Next page to request: getAllDate resets it to 1 and each showSuccess call adds one, so after
     * a full first page it is 2.
     */
    private int page = 1;
    /**
     * Page size sent as size; a reply shorter than this tells showSuccess there are no further
     * pages.
     */
    private int mLoadCount = 20;
    /**
     * Counts reloads; loadMore compares it with the value it captured so that a reply begun before
     * a reload is ignored.
     */
    private int refreshCount = 0;
    /**
     * Record whose child view was tapped last; setLikes reads it at the moment the request is
     * sent.
     */
    private HuiShengBean.RecordsBean lingtingBean;

    /**
     * Load-more is switched off while this request runs so that scrolling cannot start a page
     * request on top of it, and the success, error and fail callbacks each switch it back on.
     */
    private void getAllDate() {
        lingHuiSAdapter.setEnableLoadMore(false);
        // Bumping the counter makes any loadMore reply still in flight return without touching the
        // list.
        refreshCount++;
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getHuiSData(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HuiShengBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        lingHuiSAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(HuiShengBean bean) {
                        lingHuiSAdapter.setEnableLoadMore(true);
                        // An empty first page clears the list and swaps in the empty view; page
                        // stays at 1 because showSuccess is not called.
                        if (bean == null || bean.getRecords().size() == 0) {
                            lingHuiSAdapter.setNewData(null);
                            lingHuiSAdapter.setEmptyView(LayoutInflater.from(HuiSFragment.this.getContext()).inflate(R.layout.view_empty1, null));
                            return;
                        }
                        showSuccess(true, bean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        lingHuiSAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * page is advanced even for an empty list; a refresh replaces the data and a later page
     * appends it. Example with mLoadCount 20: a 20-record refresh leaves page at 2 and calls
     * loadMoreComplete; a following 7-record page leaves page at 3 and calls loadMoreEnd(false),
     * so the end footer shows; a 7-record refresh would call loadMoreEnd(true) and hide it.
     */
    private void showSuccess(boolean isRefresh, List<HuiShengBean.RecordsBean> list) {
        this.page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            lingHuiSAdapter.setNewData(list);   //初始加载
        } else {
            if (size > 0) {
                lingHuiSAdapter.addData(list);
            }
        }
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            lingHuiSAdapter.loadMoreEnd(isRefresh);
        } else {
            // 数据加载完成
            lingHuiSAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        getAllDate();
    }

    @Override
    protected void initView() {
        // Builds the list and its adapter; every loader and tap handler below reaches the adapter
        // through lingHuiSAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(layoutManager);
        mRvRecycler.setHasFixedSize(true);
        lingHuiSAdapter = new LingHuiSAdapter();
        lingHuiSAdapter.setOnItemChildClickListener(this);
        lingHuiSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that the double-click check reports as repeated opens nothing.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                HuiShengBean.RecordsBean item = (HuiShengBean.RecordsBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", "" + item.getResumeId()));
            }
        });
        // The loading view fills the empty list until a successful reply replaces it with data or
        // with the empty view.
        lingHuiSAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        // The listener is bound to mRvRecycler, so scrolling near the end of the list calls
        // loadMore.
        lingHuiSAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(lingHuiSAdapter);
        // Supplies the bitmaps that the like animation draws.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
    }

    /**
     * Requests the current page value. If page is still 1, because the last reload failed or came
     * back empty, the reply is handled as a refresh and replaces the list.
     */
    private void loadMore() {
        final int requestRefresh = refreshCount;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getHuiSData(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HuiShengBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Shows the failed footer; page was not advanced, so a retry asks for the
                        // same page again.
                        lingHuiSAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HuiShengBean bean) {
                        // A reload started after this request was sent, and applying the reply
                        // would append a stale page to the new list.
                        if (requestRefresh != refreshCount) {
                            return;
                        }
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, bean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        lingHuiSAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huisheng;
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Only the fragment the user can see reloads, and only for codes 255 and 423; any other
        // code does nothing here.
        if (!getUserVisibleHint()) {
            return;
        }
        if (enity.getCode().equals("255") || enity.getCode().equals("423")) {
            getAllDate();
        }
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads from page 1.
        getAllDate();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saves the tapped item. setLikes keeps its own copy of it, so each callback updates the
        // row that holds the item tapped for it.
        lingtingBean = (HuiShengBean.RecordsBean) adapter.getData().get(position);
        Integer likeState = lingtingBean.getLikeState();
        // Like state 0 sends 2, and any other state plays the animation and sends 0; setLikes then
        // adjusts the count from the state still stored on the record.
        if ("zan".equals(view.getTag())) {
            if (likeState == 0) {
                setLikes(2, lingtingBean.getId());
            } else {
                int[] location = new int[2];
                int[] selfLocationOnTheScreen = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(selfLocationOnTheScreen);
                // The animation starts at the tapped view's centre: X stays in screen coordinates
                // and Y is made relative to superLikeLayout. Example: a view top at screen y 900
                // with height 40, and a layout top at y 200, gives centerY 900 - 200 + 20 = 720.
                int centerX = location[0] + view.getWidth() / 2;
                int centerY = location[1] - selfLocationOnTheScreen[1] + view.getHeight() / 2;
                superLikeLayout.launch(centerX, centerY);
                setLikes(0, lingtingBean.getId());
            }
        }
        if ("zhuanfa".equals(view.getTag())) {
            // The share link carries both the record id and the user id read from SpUtils.
            String url = "http://www.share-site.example/ltzx-mobile/#/pages/listen/all-comment?id=" + lingtingBean.getId() + "&userId=" + SpUtils.getUserData(getActivity()).getId();
            MyUtils.showShare(getActivity(), url,
                    lingtingBean.getResTitle(), lingtingBean.getIcon(), lingtingBean.getContent(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Only a share error gives feedback; start, result and cancel are
                            // ignored.
                            toast("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
        }

        if ("gotoDetail".equals(view.getTag())) {
            // isRes picks the author screen: TeacherDetailInfo under key id, otherwise
            // HisHomePageActivity under key userId; both get uid as a string.
            if (lingtingBean.isRes()) {
                startActivity(new Intent(getActivity(), TeacherDetailInfo.class).putExtra("id", "" + lingtingBean.getUid()));
            } else {
                startActivity(new Intent(getActivity(), HisHomePageActivity.class).putExtra("userId", "" + lingtingBean.getUid()));
            }
        }
        if ("todetail".equals(view.getTag())) {
            // Opens the same detail screen as a row tap, but without the double-click check.
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", "" + lingtingBean.getResumeId()));
        }
    }

    /**
     * Sends the new like state for id. The list is updated only after the server accepts it;
     * errors and failures leave the row as it was.
     */
    private void setLikes(int status, int id) {
        Map<String, String> map = new HashMap();
        map.put("id", "" + id);
        map.put("state", "" + status);
        final HuiShengBean.RecordsBean likedBean = lingtingBean;
        Http.getHttpService().helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // A reload in between may have replaced the list, so the saved record is
                        // looked up again, and if it is gone the reply is dropped.
                        int likedPosition = lingHuiSAdapter.getData().indexOf(likedBean);
                        if (likedPosition < 0) {
                            return;
                        }
                        Integer likeNum = likedBean.getLikeNum();
                        Integer likeState = likedBean.getLikeState();
                        // The count moves only when the state really changes, judged from the
                        // state before this update. Example: likeNum 5 with likeState 2 and status
                        // 0 gives 6; status 2 with likeState 0 gives 4; status 2 with likeState 2
                        // keeps 5.
                        if (status == 0) {
                            if (likeState != 0) {
                                likeNum += 1;
                            }
                        } else {
                            if (likeState == 0) {
                                likeNum -= 1;
                            }
                        }
                        // The row keeps its bean; only the count and the new state change.
                        likedBean.setLikeNum(likeNum);
                        likedBean.setLikeState(status);
                        // Passes payload 903 so the adapter can rebind only part of the row
                        // instead of the whole item.
                        lingHuiSAdapter.notifyItemChanged(likedPosition, 903);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String message) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
