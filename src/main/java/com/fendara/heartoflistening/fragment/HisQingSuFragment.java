/*
 * Shows one user's records in a RecyclerView, fetched ten per page from getHisQingsu. getInstance
 * puts the userId in the arguments, initData reads it and calls getAllDate for page 1, and
 * scrolling to the end calls loadMore for later pages. Both loaders pass their replies to
 * showSuccess, which advances page and tells the adapter whether more may follow. Taps on child
 * views are told apart by view tag: they toggle a like through setLikes, open a share dialog or
 * open the detail screen. page and lingtingBean are the state these paths share.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HisQingSuAdapter;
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

/**
 * 用户主页的历史听见
 */
public class HisQingSuFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Filled by the generated ViewBinder from R.id.rv and set back to null on unbind.
     */
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    /**
     * Number of the next page to request; getAllDate resets it to 1 and each showSuccess call
     * raises it by one, so it is 2 once the first page is shown.
     */
    private int page = 1;
    private HisQingSuAdapter hisQingSuAdapter;
    /**
     * Page size sent as rows in both requests; a reply with fewer records than this ends loading
     * more.
     */
    private int mLoadCount = 10;
    private String userId;
    public static final int ITEM_STATUS = 901;
    /**
     * Record last tapped through a child view; setLikes captures it when sending.
     */
    private QingSuBean.RecordsBean lingtingBean;
    private static final String TAG = "LingHotFragment";
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * Stores userId under the key userId, which initData reads back with an empty-string default.
     */
    public static HisQingSuFragment getInstance(String userId) {
        HisQingSuFragment fragment = new HisQingSuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void lazyLoad() {
    }

    /**
     * Reloads from page 1. Load more is switched off while this request is pending and switched
     * back on in onSuccess, onError and onFail, so no load-more request starts meanwhile.
     */
    private void getAllDate() {
        hisQingSuAdapter.setEnableLoadMore(false);
        page = 1;
        Map map = new HashMap();
        map.put("pageNum", String.valueOf(page));
        map.put("rows", "" + mLoadCount);
        map.put("userId", this.userId);
        Http.getHttpService()
                .getHisQingsu(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<QingSuBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hisQingSuAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(QingSuBean bean) {

                        hisQingSuAdapter.setEnableLoadMore(true);
                        // An empty or missing record list clears the rows and replaces the loading
                        // view set in initView with the empty layout; showSuccess is not called,
                        // so page stays 1.
                        if (bean == null || bean.getRecords().size() == 0) {
                            //显示空布局
                            hisQingSuAdapter.setNewData(null);
                            //空布局
                            hisQingSuAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        } else {
                            showSuccess(true, bean.getRecords());
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hisQingSuAdapter.setEnableLoadMore(true);
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Shared by both loaders: advances page, then replaces the list when isRefresh is set or
     * appends it otherwise, and reports whether another page may exist. A null list counts as zero
     * records.
     */
    private void showSuccess(boolean isRefresh, List<QingSuBean.RecordsBean> list) {
        page++;
        int count;
        if (list == null)
            count = 0;
        else
            count = list.size();
        if (isRefresh) {
            hisQingSuAdapter.setNewData(list);
        } else {
            if (count > 0)
                hisQingSuAdapter.addData(list);
        }

        // Fewer records than the page size marks the last page: with mLoadCount 10, a reply of 7
        // calls loadMoreEnd and a reply of 10 calls loadMoreComplete, so scrolling to the end can
        // ask for the next page.
        if (count < mLoadCount) {
            hisQingSuAdapter.loadMoreEnd(isRefresh);
        } else {
            hisQingSuAdapter.loadMoreComplete();
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // userId comes only from the arguments bundle; when it is missing or empty, no request is
        // made.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId=arguments.getString("userId","");
        }
        if(!TextUtils.isEmpty(userId)){
            getAllDate();
        }

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setHasFixedSize(true);
        // The adapter has to exist before getAllDate runs, since every request callback uses it.
        hisQingSuAdapter = new HisQingSuAdapter();
        hisQingSuAdapter.setOnItemChildClickListener(this);
        hisQingSuAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        // Scrolling to the end of the list calls loadMore, which asks for the page held in page.
        hisQingSuAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        hisQingSuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                QingSuBean.RecordsBean o = (QingSuBean.RecordsBean) adapter.getData().get(position);
                Log.e(TAG, "onItemClick o.getId==" + o.getId());
                // The record id is passed as a string extra under qingsuId, the same key the
                // todetail child view uses.
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", o.getId() + ""));
            }
        });
        mRvRecycler.setAdapter(hisQingSuAdapter);
        // Sets the provider that superLikeLayout uses for the animation launched in
        // onItemChildClick.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qing_su;
    }


    /**
     * Requests the page held in page without resetting it, and requestPage remembers which page
     * this reply belongs to. Example: after a refresh page is 2; if another refresh resets page to
     * 1 before the reply arrives, that page 2 reply is dropped.
     */
    private void loadMore() {
        final int requestPage = page;
        Map map = new HashMap();
        map.put("pageNum", String.valueOf(page));
        map.put("rows", "" + mLoadCount);
        map.put("userId", this.userId);
        Http.getHttpService()
                .getHisQingsu(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<QingSuBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Marks the load-more attempt as failed; page is not advanced, so the next
                        // attempt asks for the same page.
                        hisQingSuAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(QingSuBean bean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 here only when no first page has been shown yet, and
                        // then the reply replaces the list instead of appending.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, bean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hisQingSuAdapter.loadMoreFail();
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onRefresh() {
        getAllDate();
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // An event whose code equals the string 1111 reloads the list from page 1; other codes
        // only reach the base class.
        if (enity.getCode().equals("1111")) {
            getAllDate();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved in a field. setLikes copies the tapped record when it sends, so later taps do not
        // change what its reply updates.
        lingtingBean = (QingSuBean.RecordsBean) adapter.getData().get(position);
        // Tag zan toggles the like: a likeState of 0 sends state 2 with no animation, while any
        // other state launches the animation and sends 0.
        Integer likeState = lingtingBean.getLikeState();
        if ("zan".equals(view.getTag())) {
            if (likeState == 0) {
                setLikes(2, lingtingBean.getId());
            } else {
                int[] startLocation = new int[2];
                int[] startLeftLocation = new int[2];
                view.getLocationOnScreen(startLocation);
                superLikeLayout.getLocationOnScreen(startLeftLocation);
                // The centre of the tapped view gives the launch point: y is made relative to the
                // layout's top and x stays a screen coordinate. Example: a 60 by 40 view at screen
                // (300, 800) with the layout top at 200 gives (330, 620).
                int startX = startLocation[0] + view.getWidth() / 2;
                int startY = startLocation[1] - startLeftLocation[1] + view.getHeight() / 2;
                superLikeLayout.launch(startX, startY);
                setLikes(0, lingtingBean.getId());
            }
        }

        if ("zhuanfa".equals(view.getTag())) {
            // The shared link carries the record id and the logged-in user's id from SpUtils.
            String url = "http://www.listen.example/ltzx-mobile/#/pages/listen/detail?id=" +
                    lingtingBean.getId() + "&userId=" + SpUtils.getUserData(getActivity()).getId();
            MyUtils.showShare(getActivity(),
                    url,
                    lingtingBean.getTitle(),
                    lingtingBean.getIcon(),
                    lingtingBean.getContent(),
                    new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            toast("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
        }
        if("todetail".equals(view.getTag())){
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class)
                    .putExtra("qingsuId", lingtingBean.getId() + ""));
        }
    }

    /**
     * Sends the new state for record id i. Only after the server accepts it does this update the
     * count and state of the bean captured here; errors and failures leave the row unchanged.
     */
    private void setLikes(final int status, final int i) {
        final QingSuBean.RecordsBean likedBean = lingtingBean;
        Map map = new HashMap();
        map.put("id", "" + i);
        map.put("state", "" + status);
        Http.getHttpService()
                .saveLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        Integer likeNum = likedBean.getLikeNum();
                        Integer likeState = likedBean.getLikeState();
                        // Sending 0 adds one unless the state was already 0, and sending 2
                        // subtracts one only when it was 0. Example: likeNum 5 with state 1
                        // becomes 6 with state 0 after sending 0; tapping again sends 2 and gives
                        // 5 with state 2.
                        if (status == 0) {
                            if (likeState != 0)
                                likeNum++;
                        } else {
                            if (likeState == 0)
                                likeNum--;
                        }
                        // The row keeps its bean with the new count and the sent state. The
                        // payload lets the adapter rebind just the changed part.
                        int likedPosition = hisQingSuAdapter.getData().indexOf(likedBean);
                        // indexOf gives -1 when no element of the current list equals the bean,
                        // and then neither the bean nor the row is changed.
                        if (likedPosition < 0) return;
                        likedBean.setLikeNum(likeNum);
                        likedBean.setLikeState(status);
                        hisQingSuAdapter.notifyItemChanged(likedPosition,HisQingSuAdapter.ITEM_STATAS);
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
