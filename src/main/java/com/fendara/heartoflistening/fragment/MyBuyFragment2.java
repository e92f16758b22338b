/*
 * Shows the user's purchased articles in a pull-to-refresh list grouped under date headers.
 * initView builds the adapter over the shared list. lazyLoad and onRefresh call getAllData to
 * reload from page 1, and the adapter's load-more callback calls loadMore for the next page. Both
 * requests feed showSuccess, which appends header and item sections and sets the load-more state.
 * page, keyList and list are shared by the two paths, and the callbacks use myBuyReadAdapter,
 * which initView creates.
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
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.MyBuyReadAdapter;
import com.fendara.heartoflistening.fragment.adapter.MyBuyReadSection;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我购买的文章列表  带section
 * *
 */
public class MyBuyFragment2 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Next page that loadMore asks for; getAllData resets it to 1 and showSuccess then raises it,
     * so after a reload it is 2.
     */
    private int page = 1;
    /**
     * Bumped by getAllData so that a load-more reply requested before the reload is ignored.
     */
    private int loadGeneration = 0;
    private MyBuyReadAdapter myBuyReadAdapter;
    private MyBuyReadSection myBuyReadSection;
    /**
     * Page size sent as size, and also the threshold below which a reply counts as the last page.
     */
    private int mLoadCount = 10;
    /**
     * Date strings that already have a header; kept across pages so that a date spanning two pages
     * gets only one header.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Backing list handed to the adapter in initView; it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<MyBuyReadSection> list = new ArrayList<>();
    private View emptyView;

    @Override
    protected void lazyLoad() {
        getAllData();

    }

    private void getAllData() {
        // Raised before the request so that any loadMore already waiting sees a different
        // generation.
        loadGeneration++;
        Map<String, String> stringMap = new HashMap<>();
        // A reload always starts at page 1, whatever page holds.
        stringMap.put("page", "1");
        stringMap.put("size", mLoadCount + "");
        Http.getHttpService().getArticleListOrder(MyUtils.getBody(stringMap)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<HomeSearchResult.AritPageBean>(ProApplication.getAppContext()) {

            @Override
            protected void onError(ApiException e) {
                // Load-more is enabled again on error, success and failure, and the spinner is
                // stopped, so the user can retry by pulling.
                myBuyReadAdapter.setEnableLoadMore(true);
                hideLoading();
                if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(HomeSearchResult.AritPageBean bean) {
                hideLoading();
                myBuyReadAdapter.setEnableLoadMore(true);
                page = 1;

                // Old rows and headers are dropped only after a response has arrived.
                keyList.clear();
                list.clear();
                // With no records, the cleared list is shown as empty, and the loading placeholder
                // set in initView is swapped for emptyView with its button.
                if (bean == null || bean.getRecords().size() == 0) {
                    myBuyReadAdapter.notifyDataSetChanged();
                    myBuyReadAdapter.setEmptyView(emptyView);
                    return;
                }
                List<ArticleDetailResponse> records = bean.getRecords();

                // The lists were just cleared, so showSuccess rebuilds them from page 1 and moves
                // page to 2.
                showSuccess(true, records);
                myBuyReadAdapter.setEnableLoadMore(true);

            }

            @Override
            protected void onFail(int code, String msg) {
                hideLoading();
                myBuyReadAdapter.setEnableLoadMore(true);

                if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFinish() {
                hideLoading();

                try {
                    if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }

                } catch (Exception ignored) {
                }
            }
        });


    }

    private void showSuccess(boolean isFirstPage, List<ArticleDetailResponse> records) {


        // Counted before the records are used, so page points at the next page to fetch.
        page++;

        for (int i = 0; i < records.size(); i++) {
            // A header is added the first time a date string is seen; for dates A, A, B the list
            // gets header A, item, item, header B, item.
            if (!keyList.contains(records.get(i).getCreateTimeStr())) {
                list.add(new MyBuyReadSection(true, records.get(i).getCreateTimeStr(), false));
                keyList.add(records.get(i).getCreateTimeStr());
            }
            list.add(new MyBuyReadSection(records.get(i)));
        }

        myBuyReadAdapter.notifyDataSetChanged();
        // With size 10, a reply of 7 records ends load-more, passing whether this was the first
        // page, while 10 records marks this load done so another can follow.
        if (records.size() < mLoadCount) {


            myBuyReadAdapter.loadMoreEnd(isFirstPage);

        } else {

            myBuyReadAdapter.loadMoreComplete();

        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Inflated once with no parent and kept, so getAllData can install it as the empty view
        // whenever a reload comes back empty.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_my_buy, null);

        emptyView.findViewById(R.id.tv_goto_home).setOnClickListener(new MyBuyFragment2$2(this));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        // The adapter reads list directly, which is why the request callbacks only change list and
        // notify.
        myBuyReadAdapter = new MyBuyReadAdapter(R.layout.item_my_buy_read_list, R.layout.my_buy_section_head, list);

        // Shows a loading placeholder until the first reply either fills the list or replaces it
        // with emptyView.
        myBuyReadAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));

        myBuyReadAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);

        myBuyReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                    return;
                }
                myBuyReadSection = list.get(position);

                // Header rows only label a date and open nothing; item rows start the detail
                // screen with the article id.
                if (!myBuyReadSection.isHeader) {
                    ArticleDetailResponse t = myBuyReadSection.t;

                    Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);

                    intent.putExtra("articleId", t.getArticleId());
                    startActivity(intent);

                }
            }

        });

        mRvRecycler.setAdapter(myBuyReadAdapter);


    }

    private void loadMore() {
        final int generation = loadGeneration;
        Map<String, String> stringMap = new HashMap<>();
        // Requests whatever page showSuccess last left, for example 2 right after a reload, then
        // 3.
        stringMap.put("page", String.valueOf(page));
        stringMap.put("size", mLoadCount + "");
        Http.getHttpService().getArticleListOrder(MyUtils.getBody(stringMap)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<HomeSearchResult.AritPageBean>(ProApplication.getAppContext()) {

            @Override
            protected void onError(ApiException e) {
                // A failed page is not counted, so a retry asks for the same page number.
                myBuyReadAdapter.loadMoreFail();
            }

            @Override
            protected void onSuccess(HomeSearchResult.AritPageBean bean) {
                // A refresh started since this request, so its page no longer fits.
                if (generation != loadGeneration)
                    return;
                // True only while page still holds its starting 1, that is, before any page has
                // been shown.
                boolean isFirstPage = page == 1;

                showSuccess(isFirstPage, bean.getRecords());
            }

            @Override
            protected void onFail(int code, String msg) {
                myBuyReadAdapter.loadMoreFail();
            }

            @Override
            protected void onFinish() {
                hideLoading();

                try {
                    if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }

                } catch (Exception ignored) {
                }
            }
        });

    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_read;
    }


    /**
     * A pull reloads everything through the same path as the first load.
     */
    @Override
    public void onRefresh() {
        //重新刷新数据
        getAllData();

    }

    @Override
    protected void initListener() {

    }


}
