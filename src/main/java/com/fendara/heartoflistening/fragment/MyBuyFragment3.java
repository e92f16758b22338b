/*
 * Shows the user's purchased tests as a paged list grouped under date headers, with
 * pull-to-refresh and load-more. A full reload (the first lazy load or a swipe) requests page 1,
 * clears the rows and the date keys, and rebuilds them. Scrolling to the end requests the next
 * page and appends it through the same grouping step. Both paths share the page counter, the date
 * key list and the section list, and loadGeneration lets a reload discard a load-more reply still
 * in flight. Tapping a test row opens the test screen with that record's details.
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
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.MyBuyTestAdapter;
import com.fendara.heartoflistening.fragment.adapter.MyBuyTestSection;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBuyFragment3 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    private MyBuyTestAdapter myBuyTestAdapter;
    /**
     * Next page number to request on load-more; showSuccess raises it after each batch, so once
     * page 1 has loaded it holds 2.
     */
    private int page = 1;
    /**
     * Bumped by getAllData so that a load-more reply requested before the reload is ignored.
     */
    private int loadGeneration = 0;
    private View emptyView;
    /**
     * Page size sent with every request, and the threshold that detects the last page.
     */
    private int mLoadCount = 10;

    /**
     * Creation dates that already have a header row, so a date spanning two pages gets only one
     * header.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Header and record sections in display order, filled by showSuccess and indexed by the item
     * click handler.
     */
    private List<MyBuyTestSection> list = new ArrayList<>();
    private MyBuyTestSection myBuyTestSection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Inflated once here and made the adapter's empty view only when a reload returns no
        // records.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_my_buy, null);
        emptyView.findViewById(R.id.tv_goto_home).setOnClickListener(new MyBuyFragment3$BackClickListener(MyBuyFragment3.this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(mLayoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Converts 24 dp to pixels for the spinner's end offset, so the indicator sits the same
        // distance down at any screen density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        myBuyTestAdapter = new MyBuyTestAdapter(R.layout.item_my_buy_test_list, R.layout.my_buy_section_head, list);
        // Until the first reply arrives, the empty state shows a loading layout instead of the
        // no-purchases view.
        myBuyTestAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        myBuyTestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },mRvRecycler);
        myBuyTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps so the test screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    myBuyTestSection = list.get(position);
                    // Header rows carry only a date, so only record rows open the test screen.
                    if (!myBuyTestSection.isHeader){
                        IntroductionListResponse.RecordsBean item = myBuyTestSection.t;
                        Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
                        // Numeric fields are sent as strings built by concatenation, while bought
                        // stays a boolean extra.
                        intent.putExtra("id", item.getIntroductionId()+"");
                        intent.putExtra("count", item.getTopicCount()+"");
                        intent.putExtra("price", item.getPrice()+"");
                        intent.putExtra("bought", item.isBought());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("cover", item.getImg());
                        intent.putExtra("lablename", item.getLableName());
                        startActivity(intent);
                    }
                }
            }
        });
        mRvRecycler.setAdapter(myBuyTestAdapter);
    }

    @Override
    protected void lazyLoad() {
        getAllData();
    }

    /**
     * Reloads from page 1. Incrementing loadGeneration first means an earlier loadMore sees a
     * different generation when its reply arrives, so it drops that reply instead of appending a
     * stale page after the rebuilt list.
     */
    private void getAllData() {
        loadGeneration++;
        Map<String, String> map = new HashMap<>();
        map.put("page","1");
        map.put("size",mLoadCount + "");
        Http.getHttpService().getTestListOrder(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.TestPageBean>( ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // Re-enables load-more and stops the refresh spinner, leaving the existing
                        // rows as they were; the null check covers replies that arrive after
                        // unbind has cleared the view fields.
                        myBuyTestAdapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout!=null && mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.TestPageBean testPageBean) {
                        hideLoading();
                        myBuyTestAdapter.setEnableLoadMore(true);
                        // Reset before showSuccess increments it, so after a full reload the next
                        // load-more asks for page 2.
                        page = 1;
                        // Rows and headers are rebuilt from scratch, empty first page included.
                        // Clearing keyList lets every date get its header again.
                        keyList.clear();
                        list.clear();
                        // A null or empty result leaves the list empty and swaps the placeholder
                        // from the loading view to the no-purchases view.
                        if (testPageBean == null || testPageBean.getRecords().size() == 0){
                            myBuyTestAdapter.notifyDataSetChanged();
                            myBuyTestAdapter.setEmptyView(emptyView);
                            return;
                        }
                        List<IntroductionListResponse.RecordsBean> records = testPageBean.getRecords();
                        // Example: dates A, A, B give header A, two rows, header B, one row; with
                        // only 3 records, which is below the page size of 10, load-more is ended.
                        showSuccess(true, records);
                        myBuyTestAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int errorNo, String msg) {
                        hideLoading();
                        myBuyTestAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout!=null && mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after either outcome and clears the refresh spinner; any exception
                        // thrown while doing so is swallowed.
                        hideLoading();
                        try {
                            if (mRefreshLayout!=null && mRefreshLayout.isRefreshing()){
                                mRefreshLayout.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }
                    }
                });


    }

    // Appends records to the list, inserting a header section for each new creation date
    private void showSuccess(boolean isRefresh, List<IntroductionListResponse.RecordsBean> list_r) {

        // Incremented before the rows are added, so it always names the page to request next.
        page ++;
        for (int i = 0; i< list_r.size(); i++){
            // Only the first record with a given date adds a header; keyList persists across
            // load-more pages and is cleared only on a reload.
            if (!keyList.contains(list_r.get(i).getCreateTimeStr())){
                list.add(new MyBuyTestSection(true,list_r.get(i).getCreateTimeStr(),false));
                keyList.add(list_r.get(i).getCreateTimeStr());
            }
            list.add(new MyBuyTestSection(list_r.get(i)));
        }
        myBuyTestAdapter.notifyDataSetChanged();
        // A short page means the server has no more: 7 of 10 ends load-more, while a full 10 marks
        // this load complete so the next scroll requests another page.
        if (list_r.size() < mLoadCount){
            myBuyTestAdapter.loadMoreEnd(isRefresh);
        }else{
            myBuyTestAdapter.loadMoreComplete();
        }
    }

    private void loadMore() {
        // Captured when the request is made and compared in onSuccess against the current value.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("size",mLoadCount +  "");
        Http.getHttpService().getTestListOrder(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.TestPageBean>( ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // page is left unchanged on failure, so the next load-more asks for the
                        // same page again.
                        myBuyTestAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.TestPageBean testPageBean) {
                        // A refresh started since this request, so its page no longer fits.
                        if (generation != loadGeneration)
                            return;
                        // Passed to loadMoreEnd as its flag if this batch turns out to be the
                        // last.
                        boolean isRefresh = (page == 1);
                        showSuccess(isRefresh, testPageBean.getRecords());
                    }

                    @Override
                    protected void onFail(int i, String s) {
                        myBuyTestAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        // Clears any refresh spinner still showing when this request finishes,
                        // whatever its outcome.
                        hideLoading();
                        try {
                            if (mRefreshLayout!=null && mRefreshLayout.isRefreshing()){
                                mRefreshLayout.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A swipe takes the same path as the first lazy load.
        getAllData();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returns null, so this fragment supplies no presenter to its base class.
        return null;
    }

}
