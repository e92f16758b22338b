/*
 * Shows one label's paged list of content. lazyLoad reads the label from the arguments and
 * requests the first page the first time the fragment is both prepared and visible; the observer
 * in loadDatas then appends each page to resultListBeans, a list the adapter shares.
 * Pull-to-refresh and the refresh event both send the next request for page 1, and the load-more
 * listener uses isLoadEnd as a pending flag. Tapping an item opens the detail screen, and the
 * forward button opens a share panel. Inline video players are paused or released when rows
 * detach, when the fragment pauses and when it is destroyed.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.JianyaAdapter;
import com.fendara.heartoflistening.mvpactivity.DecompressionDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NetworkUtil;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 减压内容列表页面
 */
public class JianyaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private final static String TAG = "JianyaFragment";
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * The label id and type are read from the arguments in lazyLoad, and labelType stays -1 until
     * then. labelType is stamped on each item and decides both video release and click handling.
     */
    private String labelId;
    private JianyaAdapter mAdapter;
    private int labelType = -1;
    /**
     * initView sets this and lazyLoad clears it before loading, so the first page is requested
     * once per view creation even if lazyLoad runs again.
     */
    private boolean isPrepared = false;

    /**
     * Next page to request. It starts at 1, goes up by one for each non-empty page received and
     * goes back to 1 on refresh.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True while a load-more request is pending. The response callbacks use it to tell the adapter
     * how load-more ended and then clear it. An empty page is the exception: it leaves the flag
     * true, so later load-more calls only report the end.
     */
    private boolean isLoadEnd = false;

    /**
     * The same list instance is handed to the adapter in initView and again through setNewData. An
     * empty list is what lets lazyLoad start the first load.
     */
    private List<DecompressionResponse.ResultListBean> resultListBeans = new ArrayList<>();

    /**
     * Stores the label type and id in the arguments Bundle so that lazyLoad can read them back,
     * including after the fragment is recreated.
     */
    public static JianyaFragment getInstance(int labelType, String labelId) {
        JianyaFragment sf = new JianyaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        bundle.putInt("labelType", labelType);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jianya;
    }

    @Override
    protected void lazyLoad() {
        // For example, returning to a tab that already shows 20 items makes no request, because
        // the list is not empty.
        if (isPrepared && isVisible && resultListBeans.size() == 0) {
            isPrepared = false;
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Missing keys fall back to an empty label id and type -1. With null arguments
                // nothing is loaded at all.
                labelId = arguments.getString("labelId", "");
                labelType = arguments.getInt("labelType", -1);
                loadDatas(pageNum, labelId);
            }
        }
    }

    /**
     * Builds the request body from the label id, the page number, a page size of 20 and the stored
     * user id, then posts it through the shared HTTP service. Every change to the list happens in
     * the observer's callbacks.
     */
    private void loadDatas(int pageNum, String labelId) {
        Map<String, String> map = new HashMap<>();
        map.put("labelId", labelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", String.valueOf(pageSize));
        map.put("userId", SpUtils.getUserData(getContext()).getId());
        Http.getHttpService().decompressionGetDecompressionList(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<DecompressionResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        // On a request error, a pending load-more is marked failed and the flag is
                        // cleared, so the next load-more sends a new request. The refresh spinner
                        // is also stopped.
                        hideLoading();
                        if (isLoadEnd) {
                            mAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(DecompressionResponse data) {
                        hideLoading();
                        // The list is replaced only during a pull-to-refresh, and only when the
                        // network is available. Otherwise the received page is appended to what is
                        // already shown.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            if (NetworkUtil.isNetworkAvailable(getContext())) {
                                resultListBeans.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // An empty page leaves pageNum unchanged. During load-more it tells the
                        // adapter there is no more data.
                        if (data.getResultList().size() == 0) {
                            if (isLoadEnd) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadEnd) {
                                mAdapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            resultListBeans.addAll(data.getResultList());
                            // pageNum advances only after items arrive, so a failed or empty
                            // request asks for the same page again next time.
                            JianyaFragment.this.pageNum++;
                            // Every item, old and new, gets the current labelType. With 20 items
                            // shown and 20 more received, all 40 are set.
                            for (int i = 0; i < resultListBeans.size(); i++) {
                                resultListBeans.get(i).setType(labelType);
                            }
                            // Passes the same list instance back to the adapter so that it redraws
                            // with the appended items.
                            mAdapter.setNewData(resultListBeans);
                        }

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hideLoading();
                        if (isLoadEnd) {
                            mAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the refresh spinner once the request finishes, whatever the
                        // outcome. Any exception from the view is ignored.
                        hideLoading();
                        try {
                            if (mRefreshLayout != null) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Reloads from page 1 when the event code is "6" or "2", and clears the list first so the old
     * items disappear at once. Any other code is ignored. The adapter check covers the case where
     * initView has not run yet.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        if (event.getCode().equals("6") || event.getCode().equals("2")) {
            resultListBeans.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            pageNum = 1;
            loadDatas(pageNum, labelId);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Marks the view as ready so that lazyLoad may send its first request.
        isPrepared = true;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //下拉刷新
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 通过设置在刷新的时候的动画的颜色,.和setprogressBar设置这个属性值的颜色
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        //设置刷新指示器的位置
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        // The adapter wraps resultListBeans directly, so clearing or filling that list changes
        // what it shows once it is notified.
        mAdapter = new JianyaAdapter(resultListBeans, getContext());
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        // Load-more requests the page held in pageNum. While a request is pending, or after an
        // empty page, further calls only tell the adapter that the list has ended.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {  //处理上拉加载更多
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadDatas(pageNum, labelId);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);

        // For label types 1 and 4, when a row scrolls off screen and its player holds the video
        // that is currently playing, all videos are released unless that video is full screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (labelType == 1 || labelType == 4) {
                    //视频释放
                    try {
                        // Rows without a player return null and are skipped. Any exception during
                        // the check is only printed.
                        Jzvd jzVideoPlayerStandard = (Jzvd) view.findViewById(R.id.jz_video);
                        if (jzVideoPlayerStandard != null && Jzvd.CURRENT_JZVD != null &&
                                jzVideoPlayerStandard.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            // 全屏播放时不释放
                            if (Jzvd.CURRENT_JZVD != null &&
                                    Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                JzvdStd.releaseAllVideos();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1. The old items stay visible until the response
        // arrives and are cleared in onSuccess.
        pageNum = 1;
        loadDatas(pageNum, labelId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps that the double-click check flags.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Items of label type 4 open nothing. For other types, position indexes resultListBeans
        // directly, which is valid because the adapter shows that same list.
        if (labelType != 4) {
            Intent intent = new Intent(getContext(), DecompressionDetailActivity.class);
            intent.putExtra("decompressionId", resultListBeans.get(position).getDecompressionId());
            intent.putExtra("labelType", labelType);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Only the forward button is handled. The share callback reacts only to errors, which it
        // shows as a toast.
        switch (view.getId()) {
            case R.id.tv_zhuanfa:
                MyUtils.showShare(getActivity(), "", "", "", "", new UMShareListener() {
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
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the current video when the fragment pauses; failures are ignored.
            JzvdStd.goOnPlayOnPause();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases every video player when the fragment is destroyed; failures are ignored.
            JzvdStd.releaseAllVideos();
        } catch (Exception e) {
        }
    }

}
