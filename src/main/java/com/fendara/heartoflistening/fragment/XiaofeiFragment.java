/*
 * Shows a paged income list for one type, fetched from getUserIncomeList with the stored user's
 * id, with pull-to-refresh and scroll-to-load-more. Both loaders use the adapter that initView
 * creates. loadDatas restarts at page 1 and replaces the rows, while loadMore requests the current
 * page and appends. showSuccess, shared by both, advances page and tells the adapter whether more
 * pages may follow. refreshGeneration lets a load-more reply that arrives after a newer refresh be
 * dropped.
 */
package com.fendara.heartoflistening.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.XiaofeiAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaofeiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Income type sent with every request; -1 means none was given, and then initData loads
     * nothing.
     */
    private int type = -1;

    private XiaofeiAdapter adapter;
    /**
     * Next page number to request. loadDatas resets it to 1, and each call to showSuccess adds 1.
     */
    private int page = 1;
    /**
     * Rows per page, and also the threshold showSuccess uses to decide that the last page was
     * reached.
     */
    private int mLoadCount = 20;
    /**
     * Counter raised by every refresh; a loadMore request remembers the value it started with.
     */
    private int refreshGeneration = 0;

    public static XiaofeiFragment getInstance(int type) {
        XiaofeiFragment fragment = new XiaofeiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void loadDatas() {
        page = 1;
        // Marks any load-more request still in flight as stale, so its reply cannot append to the
        // fresh list or advance page.
        refreshGeneration++;
        // Blocks load-more while the first page loads; the error, success and fail callbacks each
        // turn it back on.
        adapter.setEnableLoadMore(false);

        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("uid", SpUtils.getUserData(getContext()).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", String.valueOf(mLoadCount));

        Http.getHttpService().
                getUserIncomeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<UserIncomeListResponse>compose())
                .subscribe(new BaseObserver<UserIncomeListResponse>(ProApplication.getAppContext()) {


                    @Override
                    protected void onError(ApiException e) {
                        adapter.setEnableLoadMore(true);
                        // swipe is null once the views are unbound, so the spinner is only stopped
                        // while the views exist.
                        if (swipe!=null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(UserIncomeListResponse userIncomeListResponse) {
                      // The first page always replaces the shown data and re-enables
                      // load-more.
                      adapter.setEnableLoadMore(true);
                      // For example, if page 1 returns 12 rows, the rows are replaced and page
                      // becomes 2; since 12 < 20, load-more ends with its footer hidden.
                      showSuccess(true, userIncomeListResponse.getResultList());

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        adapter.setEnableLoadMore(true);
                        if (swipe!=null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Also stops the spinner here; any exception from doing so is swallowed.
                        try {
                            if (swipe!=null && swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        }catch(Exception e){

                        }


                    }
                });
    }

    /**
     * page advances even when the reply is empty. A refresh replaces the rows even with a null
     * list, while a later page is appended only when it has rows.
     */
    private void showSuccess(boolean isRefresh, List<UserIncomeListResponse.ResultListBean> resultList) {
        page++;
        int count = resultList == null ? 0 : resultList.size();
        if (isRefresh) {
            adapter.setNewData(resultList);
        } else if (count > 0) {
            adapter.addData(resultList);
        }
        // Fewer than mLoadCount rows means no further page: 20 rows keeps load-more on, while 19
        // or 0 ends it. loadMoreEnd(true) after a refresh hides the footer; after a load-more, the
        // footer stays visible.
        if (count < mLoadCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaofei;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", -1);
            if (type != -1) {
                loadDatas();
            }
        }
    }

    @Override
    protected void initView() {
        //设置圆形进度条背景为白色
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);

        //设置进度动画的颜色
        swipe.setColorSchemeResources(R.color.appColor);

        // The spinner travels down to 24dp below the top, converted to pixels for the screen
        // density; at density 2.0 that is 48px.
        swipe.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        swipe.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XiaofeiAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

    }


    private void loadMore() {
        // Snapshot of the refresh counter, taken when this request starts.
        final int generation = refreshGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("uid", SpUtils.getUserData(getContext()).getId());
        // Uses page as it is now; it only advances when showSuccess runs.
        map.put("pageNum", String.valueOf(page));
        map.put("rows", String.valueOf(mLoadCount));

        Http.getHttpService().
                getUserIncomeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<UserIncomeListResponse>compose())
                .subscribe(new BaseObserver<UserIncomeListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // page is not advanced, so the next attempt asks for the same page again.
                        adapter.loadMoreFail();
                        if (swipe!=null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onSuccess(UserIncomeListResponse userIncomeListResponse) {
                        // For example, a loadMore for page 3 starts at generation 2, then a
                        // pull-to-refresh sets generation 3 and page 1. The late page-3 reply is
                        // dropped instead of being appended and pushing page to 2.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // page is still 1 if the first refresh failed, because its error path
                        // re-enables load-more without advancing page. This load then replaces the
                        // rows instead of appending.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, userIncomeListResponse.getResultList());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        adapter.loadMoreFail();
                        if (swipe!=null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (swipe!=null && swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }

                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void onRefresh() {
        loadDatas();
    }
}
