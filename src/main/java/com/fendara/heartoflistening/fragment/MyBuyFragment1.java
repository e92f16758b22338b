/*
 * Shows the user's purchased replay videos as a paged list grouped under date headers, with
 * pull-to-refresh and load-more. The first load and every refresh call getAllData, which resets
 * page to 1, clears the shared list and key list, and requests the first page. Scrolling to the
 * end calls loadMore for the current page. Both paths feed records into showSuccess, which
 * advances page, appends header and item sections to the list the adapter reads, and tells the
 * adapter whether more pages may follow.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.bean.SearchReplyBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.MyBuyVideoAdapter;
import com.fendara.heartoflistening.fragment.adapter.MyBuyVideoSection;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBuyFragment1 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {



    /**
     * These fields are package-visible rather than private because the view binder assigns them
     * directly.
     */
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Next page number to request. It is 1-based, reset by getAllData and advanced once for each
     * page accepted by showSuccess.
     */
    private int page = 1;
    /**
     * Page size sent as size, and also the threshold for deciding that a page was the last one.
     */
    private int mLoadCount = 10;
    private View emptyView;
    private MyBuyVideoAdapter myBuyVideoAdapter;
    /**
     * Holds the section last tapped in the item click handler.
     */
    private MyBuyVideoSection myBuyVideoSection;
    /**
     * Date strings that already have a header row. They are kept across pages so a date that
     * spills onto the next page gets no second header.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Backing list shared with the adapter; every change here is followed by notifyDataSetChanged.
     */
    private List<MyBuyVideoSection> list = new ArrayList<>();

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; requests go straight from this fragment to the HTTP service.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_video;
    }

    @Override
    protected void initView() {
        // Inflated once and kept; it replaces the loading view as the adapter's empty view only
        // when the first page has no records.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_my_buy, null);
        emptyView.findViewById(R.id.tv_goto_home).setOnClickListener(new MyBuyFragment1$2(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvRecycler.setLayoutManager(layoutManager);
        mRvRecycler.setFocusable(false);
        mRvRecycler.setFocusableInTouchMode(false);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The indicator's end offset is 24dp converted to pixels, e.g. 48 px at a display density
        // of 2.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        myBuyVideoAdapter = new MyBuyVideoAdapter(R.layout.item_my_buy_video_list, R.layout.my_buy_section_head, list);
        // A loading view stands in as the empty view until the first response arrives.
        myBuyVideoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        myBuyVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);

        myBuyVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped before any screen is opened.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // position indexes the same list the adapter shows, so header rows are included
                // here and skipped below.
                myBuyVideoSection = list.get(position);
                if (!myBuyVideoSection.isHeader) {
                    SearchReplyBean repPageBean = myBuyVideoSection.t;
                    Intent intent = new Intent(getContext(), NewHuiFangActivity.class);
                    intent.putExtra("huifangId", "" + repPageBean.getId() + "");
                    startActivity(intent);
                }
            }
        });
        mRvRecycler.setAdapter(myBuyVideoAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The first visible load goes through the same reset path as a pull-to-refresh.
        getAllData();
    }

    private void loadMore() {
        // Snapshot of the page being asked for, compared with page when the response arrives.
        final int requestedPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        Http.getHttpService().getReplayListOrder(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.RepPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.RepPageBean bean) {
                        // A refresh started meanwhile has moved page, so this page no longer fits.
                        if (requestedPage != page)
                            return;
                        // page still equals the requested number here, since showSuccess has not
                        // advanced it yet.
                        boolean isFirstPage = page == 1;
                        showSuccess(isFirstPage, bean.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // page is left unchanged, so the next load-more attempt requests the same
                        // page again.
                        myBuyVideoAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        myBuyVideoAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the pull-to-refresh spinner if it is showing; any exception from
                        // the layout is swallowed.
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                                mRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRefresh() {
        getAllData();
    }

    private void getAllData() {
        // Reset before sending, so the request below always asks for page 1.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        Http.getHttpService().getReplayListOrder(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.RepPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.RepPageBean bean) {
                        hideLoading();
                        // Load-more is re-enabled on success, error and failure alike.
                        myBuyVideoAdapter.setEnableLoadMore(true);
                        // The existing list is cleared. Keys are cleared with it so the first page
                        // rebuilds its headers. With no records the empty view is shown.
                        keyList.clear();
                        list.clear();
                        // A null bean counts as empty, while a present bean must carry a non-null
                        // records list.
                        if (bean == null || bean.getRecords().size() == 0) {
                            myBuyVideoAdapter.notifyDataSetChanged();
                            myBuyVideoAdapter.setEmptyView(emptyView);
                        } else {
                            List<SearchReplyBean> records = bean.getRecords();
                            // true marks this as the first page for the adapter's end-of-list
                            // handling.
                            showSuccess(true, records);
                            myBuyVideoAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        myBuyVideoAdapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hideLoading();
                        myBuyVideoAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                                mRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {

                        }

                    }
                });

    }

    private void showSuccess(boolean isFirstPage, List<SearchReplyBean> records) {
        // Incremented before the loop, so page already names the next page to fetch when the
        // adapter later asks for more.
        page++;
        for (int i = 0; i < records.size(); i++) {
            // Example: dates A, A, B on one page produce header A, item, item, header B, item. If
            // the next page starts with B, its items join B with no new header. keyList.contains
            // scans every date seen so far.
            if (!keyList.contains(records.get(i).getCreateTimeStr())) {
                list.add(new MyBuyVideoSection(true, records.get(i).getCreateTimeStr(), false));
                keyList.add(records.get(i).getCreateTimeStr());
            }
            list.add(new MyBuyVideoSection(records.get(i)));
        }
        myBuyVideoAdapter.notifyDataSetChanged();
        // Fewer than 10 records, e.g. 7, means no further page, so load-more is ended; exactly 10
        // keeps it open. isFirstPage is passed as loadMoreEnd's gone flag, so on the first page
        // the end footer is hidden.
        if (records.size() < mLoadCount) {
            myBuyVideoAdapter.loadMoreEnd(isFirstPage);
        } else {
            myBuyVideoAdapter.loadMoreComplete();
        }
    }

}
