/*
 * Lists paged search results for a key handed in through the fragment arguments and opens a detail
 * screen when a row is tapped. initData reads the key and, when it is not empty, loadAllData
 * requests page 1. Later pages come from loadMore, which the adapter calls as the user scrolls.
 * Both requests send the key, page number and row count and pass results to showSuccess, which
 * fills the adapter and advances the shared page counter. initView must run before initData, since
 * loading relies on the adapter and empty view that initView creates.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.SearchLingAdapterNew;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLingNewFragment extends BaseFragment {


    @Bind(R.id.rcv_ling)
    RecyclerView rcvLingting;
    private SearchLingAdapterNew searchLingAdapter;
    /**
     * Page number the next request uses. loadAllData resets it to 1 and showSuccess raises it by
     * one after each response.
     */
    private int page = 1;

    /**
     * Rows requested per page; showSuccess compares the returned count with it to decide whether
     * paging should end.
     */
    private int mLoadCount = 10;
    private String homeSearchKey;
    private TextView emptyText;
    /**
     * Shared by the no-results and load-error cases; emptyText is rewritten before each display.
     */
    private View emptyView;

    /**
     * Puts the search key in the arguments bundle under "homeSearchKey" for initData to read.
     */
    public static SearchLingNewFragment getInstance(String homeSearchKey) {
        SearchLingNewFragment sf = new SearchLingNewFragment();
        Bundle b = new Bundle();
        b.putString("homeSearchKey", homeSearchKey);
        sf.setArguments(b);
        return sf;
    }


    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An absent key defaults to an empty string, which the check below skips just as it
            // skips null.
            homeSearchKey = arguments.getString("homeSearchKey", "");
        }

        if (!TextUtils.isEmpty(homeSearchKey)) {
            loadAllData();
        }

    }

    /**
     * Begins a new search at page 1. Paging stays disabled until a response comes back, so no
     * loadMore call overlaps this first request.
     */
    private void loadAllData() {
        searchLingAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("keyStr", homeSearchKey);
        params.put("pageNum", page + "");
        params.put("rows", mLoadCount + "");
        Http.getHttpService().getHomeSeachLing(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.ComPageBean>(ProApplication.getAppContext()) {
                    // On error or failure paging is turned back on and the empty view shows a load
                    // error.
                    @Override
                    protected void onError(ApiException e) {
                        searchLingAdapter.setEnableLoadMore(true);
                        showLoadError();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.ComPageBean result) {
                        searchLingAdapter.setEnableLoadMore(true);
                        // Only a non-empty record list goes to showSuccess and advances page to 2.
                        // Otherwise the rows are cleared, page stays 1 and the message names the
                        // key that found nothing.
                        if (result.getRecords() != null&&result.getRecords().size() >0) {
                            showSuccess(true, result.getRecords());
                        } else {
                            searchLingAdapter.setNewData(null);
                            emptyText.setText("没有“" + homeSearchKey + "”的相关搜索，请尝试其他关键词");
                            searchLingAdapter.setEmptyView(emptyView);
                        }

                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        searchLingAdapter.setEnableLoadMore(true);
                        showLoadError();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Replaces the loading view with the empty view when the first page cannot be loaded.
     */
    private void showLoadError() {
        emptyText.setText("加载失败，请稍后重试");
        searchLingAdapter.setEmptyView(emptyView);
    }

    /**
     * Requests the page that showSuccess has already advanced to. On error or failure the footer
     * is only marked as failed, so a retry repeats the same page number.
     */
    private void loadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("keyStr", homeSearchKey);
        params.put("pageNum", page + "");
        params.put("rows", mLoadCount + "");
        Http.getHttpService().getHomeSeachLing(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.ComPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        searchLingAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.ComPageBean result) {
                        // page equals 1 here only after an empty or failed first load, and in that
                        // case the rows are replaced instead of appended.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, result.getRecords());
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        searchLingAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Treats a null list as zero rows and increments page regardless. For example, with mLoadCount
     * 10: four rows arriving on page 3 are appended, page becomes 4 and loadMoreEnd(false) stops
     * paging; a full ten rows lead to loadMoreComplete, which allows another request.
     */
    private void showSuccess(boolean isRefresh, List<LingTingHotBean.RecordsBean> list) {
        page++;
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }

        if (isRefresh) {
            // A refresh replaces the rows even when the list is null or empty.
            searchLingAdapter.setNewData(list);

        } else {
            if (size > 0) {
                searchLingAdapter.addData(list);
            }
        }

        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            searchLingAdapter.loadMoreEnd(isRefresh);
        } else {
            searchLingAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);


        rcvLingting.setHasFixedSize(true);
        rcvLingting.setLayoutManager(new LinearLayoutManager(getContext()));

        searchLingAdapter = new SearchLingAdapterNew();

        // A loading view fills the list until the first response replaces it.
        searchLingAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        searchLingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored so only one detail screen starts.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LingTingHotBean.RecordsBean bean = (LingTingHotBean.RecordsBean) adapter.getData().get(position);
                // The record id is converted to a String before being sent as the "qingsuId"
                // extra.
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", bean.getId() + ""));
            }
        });

        // loadMore is called from here whenever the list is scrolled to its end.
        searchLingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();

            }
        }, rcvLingting);
        rcvLingting.setAdapter(searchLingAdapter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_ling_home;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this fragment calls Http itself.
        return null;
    }

    @Override
    protected void lazyLoad() {

    }
}
