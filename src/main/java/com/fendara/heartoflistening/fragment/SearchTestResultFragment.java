/*
 * Shows paged results for a search keyword from the home test search service in a RecyclerView,
 * with a different adapter and layout. getInstance puts the keyword in the arguments and initData
 * reads it and fetches page one through loadAllData. Later pages come from loadMore when the list
 * scrolls to its end. Both requests share the page counter, which showSuccess advances after each
 * success. A tapped result opens XinliTest2NewActivity with only the record's id.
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
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TestSearchResultAdapter;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTestResultFragment extends BaseFragment {


    /**
     * Filled by the matching ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.rcv_read)
    RecyclerView rcvRead;

    /**
     * Null when there are no arguments. While it is null or empty, nothing is requested.
     */
    private String homeSearchKey;
    private TestSearchResultAdapter testSearchResultAdapter;
    private View emptyView;
    private TextView emptyText;
    /**
     * Next page to request. It is 1 for a fresh search, and showSuccess adds one for each page
     * received.
     */
    private int page = 1;
    /**
     * Rows per page, and the threshold below which a page counts as the last.
     */
    private int mLoadCount = 10;

    /**
     * The bundle key must match the one initData reads. A null keyword comes back as the empty
     * string.
     */
    public static SearchTestResultFragment getInstance(String homeSearchKey) {
        SearchTestResultFragment sf = new SearchTestResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeSearchKey", homeSearchKey);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Uses the adapter and emptyText through loadAllData, so initView must have run first. With no
     * keyword, the loading view stays shown.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            homeSearchKey = bundle.getString("homeSearchKey", "");
        }
        if (!TextUtils.isEmpty(homeSearchKey)) {
            loadAllData();
        }
    }

    private void loadAllData() {
        // Disabled until page one answers, so the end-of-list listener cannot fire loadMore before
        // page has been reset and advanced.
        testSearchResultAdapter.setEnableLoadMore(false);
        // Resets paging. A successful response moves page to 2 for the next loadMore.
        page = 1;
        Map<String, String> param = new HashMap<>();
        param.put("keyStr", homeSearchKey);
        param.put("pageNum", page + "");
        param.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getHomeSeachTest(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.TestPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        testSearchResultAdapter.setEnableLoadMore(true);
                        // showLoadError shows this message, or a default text when it is empty.
                        showLoadError(e.message);

                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.TestPageBean data) {
                        testSearchResultAdapter.setEnableLoadMore(true);
                        // Only a non-empty page goes through showSuccess. Otherwise the list is
                        // cleared and the no-results text names the keyword.
                        if (data.getRecords() != null && data.getRecords().size() > 0) {
                            showSuccess(true, data.getRecords());
                        } else {
                            testSearchResultAdapter.setNewData(null);
                            emptyText.setText("没有“" + homeSearchKey + "”的相关搜索，请尝试其他关键词");
                            testSearchResultAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        testSearchResultAdapter.setEnableLoadMore(true);
                        showLoadError(errMsg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Sets the error text, falling back to a default when msg is null or empty, and makes
     * emptyView the adapter's empty view.
     */
    private void showLoadError(String msg) {
        emptyText.setText(TextUtils.isEmpty(msg) ? "加载失败，请稍后重试" : msg);
        testSearchResultAdapter.setEmptyView(emptyView);
    }

    /**
     * Replaces the data on refresh and appends otherwise, then advances page. Example with
     * mLoadCount 10: a first page of 3 records replaces the list, page becomes 2 and
     * loadMoreEnd(true) closes paging. A full page of 10 would instead call loadMoreComplete.
     */
    private void showSuccess(boolean refresh, List<IntroductionListResponse.RecordsBean> recordsList) {
        page++;
        // A null list is treated as empty and ends paging.
        int size = recordsList == null ? 0 : recordsList.size();
        if (refresh) {
            testSearchResultAdapter.setNewData(recordsList);
        } else {
            if (size > 0) {
                testSearchResultAdapter.addData(recordsList);
            }
        }
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            testSearchResultAdapter.loadMoreEnd(refresh);
        } else {
            testSearchResultAdapter.loadMoreComplete();
        }
    }

    /**
     * Uses the page value already advanced by showSuccess, so it requests the page after the last
     * one shown.
     */
    private void loadMore() {
        Map<String, String> param = new HashMap<>();
        param.put("keyStr", homeSearchKey);
        param.put("pageNum", page + "");
        param.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getHomeSeachTest(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.TestPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // The footer shows a failure state. page is not advanced, so retrying asks
                        // for the same page.
                        testSearchResultAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.TestPageBean data) {
                        // True only when no first page has loaded successfully, so the records
                        // replace the list instead of being added.
                        boolean refresh = page == 1;
                        showSuccess(refresh, data.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        testSearchResultAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initView() {
        // One shared view, reused for the no-results and error states. emptyText is its
        // description line.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);

        rcvRead.setHasFixedSize(true);
        rcvRead.setLayoutManager(new LinearLayoutManager(this.getContext()));
        testSearchResultAdapter = new TestSearchResultAdapter();
        // A loading placeholder is shown until the first response replaces it.
        testSearchResultAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        testSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Drops the tap when NoDoubleClickUtils reports a repeated click.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adapter data holds RecordsBean items placed there by showSuccess.
                IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), XinliTest2NewActivity.class);
                // The id is sent as a string extra.
                intent.putExtra("id", recordsBean.getIntroductionId() + "");
                startActivity(intent);
            }
        });
        // Bound to rcvRead, so reaching the end of the list triggers loadMore.
        testSearchResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvRead);
        rcvRead.setAdapter(testSearchResultAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_read_home;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

}
