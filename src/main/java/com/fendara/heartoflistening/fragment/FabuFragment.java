/*
 * Lists the current user's published items for one label, loading the first page lazily once the
 * fragment is prepared and visible. loadDatas posts labelId, pageNum, rows and the stored user id
 * to the publish service. It appends each non-empty page to resultListBeans, the list shared with
 * MyPublishAdapter, stamps every item with labelType and advances pageNum. Pull-to-refresh
 * restarts at page 1 and the success handler drops the old rows first. The adapter's load-more
 * callback uses isLoadEnd to allow one request at a time, and the fragment releases JzvdStd video
 * players when destroyed.
 */
package com.fendara.heartoflistening.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.MyPublishAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NetworkUtil;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FabuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    private MyPublishAdapter mAdapter;
    /**
     * Label type from the arguments, -1 when absent; copied onto every loaded item.
     */
    private int labelType = -1;
    private String labelId;
    /**
     * Set by initView once views are bound; lazyLoad clears it when it starts the first load.
     */
    private boolean isPrepared = false;
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True while a load-more request is in flight, or after one returned an empty page.
     */
    private boolean isLoadEnd = false;
    private List<DecompressionResponse.ResultListBean> resultListBeans = new ArrayList<>();

    public static FabuFragment getInstance(int type, String id) {
        FabuFragment fragment = new FabuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", id);
        bundle.putInt("labelType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Runs the first load only after views exist and while the fragment is visible.
        if (isPrepared && isVisible) {
            //判断当前列表是否已经装载数据，避免多次刷新
            if (resultListBeans != null && resultListBeans.size() == 0) {
                // Clearing the flag first means later visibility changes start no second first
                // load, even if this one comes back empty.
                isPrepared = false;
                Bundle bundle = getArguments();
                // Without arguments nothing loads and labelId stays null.
                if (bundle != null) {
                    labelId = bundle.getString("labelId", "");
                    labelType = bundle.getInt("labelType", -1);
                    loadDatas(pageNum, labelId);
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadDatas(final int page, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("labelId", id);
        params.put("pageNum", String.valueOf(page));
        params.put("rows", String.valueOf(pageSize));
        params.put("userId", SpUtils.getUserData(getContext()).getId());
        Http.getHttpService().myPublish(MyUtils.getBody(params))
                .compose(CommonTransformer.<DecompressionResponse>compose())
                .subscribe(new BaseObserver<DecompressionResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (isLoadEnd) {
                            mAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onSuccess(DecompressionResponse baseBean) {
                        // A refresh replaces rather than appends: while the spinner shows and the
                        // network is up, old rows are dropped before this page is added; with no
                        // network they stay.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtil.isNetworkAvailable(getContext())) {
                            resultListBeans.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // An empty page ends the footer for a load-more and leaves isLoadEnd set,
                        // so further scrolls are answered with loadMoreEnd instead of a request.
                        if (baseBean.getResultList().size() == 0) {
                            if (isLoadEnd) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadEnd) {
                                mAdapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            resultListBeans.addAll(baseBean.getResultList());
                            // pageNum moves only on a non-empty page; e.g. after a refresh it is
                            // 1, and a 20-item reply leaves 20 rows and pageNum 2.
                            pageNum++;
                            // The loop stamps every item in the list, not just the new page.
                            for (int i = 0; i < resultListBeans.size(); i++) {
                                resultListBeans.get(i).setType(labelType);
                            }
                            mAdapter.setNewData(resultListBeans);
                        }
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {
                        // Like onError: stop the spinner and, for a load-more, mark the footer
                        // failed and clear the flag so scrolling can retry.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (isLoadEnd) {
                            mAdapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // onSuccess reads isRefreshing to detect a refresh and never stops the
                        // spinner itself, so this callback stops it; any exception while doing so
                        // is ignored.
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jianya;
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Marks the views as ready so lazyLoad may start the first request.
        isPrepared = true;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置下拉刷新进度条背景颜色
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉刷新进度条颜色
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        //设置进度条偏移量
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter = new MyPublishAdapter(resultListBeans);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoadEnd) { //加载更多
                    isLoadEnd = true;
                    loadDatas(pageNum, labelId);
                } else {
                    // While a load-more is pending, or after an empty page left the flag set, no
                    // request is sent and the footer shows the end.
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
        // The adapter is attached only if the RecyclerView was bound.
        if (mRecyclerView != null)
            mRecyclerView.setAdapter(mAdapter);
        // Shown by the adapter while resultListBeans is empty.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
    }

    @Override
    public void onRefresh() {
        // The old rows are cleared in onSuccess, not here, so they stay visible until the first
        // page returns.
        pageNum = 1;
        loadDatas(pageNum, labelId);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases any JzvdStd video players so playback does not outlive the fragment.
        JzvdStd.releaseAllVideos();
    }
}
