/*
 * Shows paged results for a search keyword passed in through getInstance, fetched from the home
 * test search service into a RecyclerView. initView builds the adapter with its loading and empty
 * views, initData reads the keyword and fetches page one through loadAllData, and scrolling to the
 * end calls loadMore for each later page. Both requests send keyStr, pageNum and rows and share
 * the page counter, which showSuccess advances after each successful page. Tapping a result opens
 * XinliTest2NewActivity with that record's fields as extras.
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
import com.fendara.heartoflistening.fragment.adapter.HomeSearchTestAdapter;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTestFragment extends BaseFragment {


    /**
     * Filled by the matching ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.rcv_test)
    RecyclerView rcvTest;
    /**
     * Stays null when there are no arguments. No request is made while it is null or empty.
     */
    private String homeSearchKey;

    private HomeSearchTestAdapter homeSearchTestAdapter;
    private View emptyView;
    private TextView emptyText;
    /**
     * Next page number to request, starting at 1. loadAllData resets it, and showSuccess adds one
     * for each successful page.
     */
    private int page = 1;
    /**
     * Rows per page. A page with fewer records than this counts as the last one.
     */
    private int mLoadCount = 10;

    /**
     * Stores the keyword under homeSearchKey, the key initData reads back. A null keyword is read
     * back as the empty string, so nothing is loaded.
     */
    public static SearchTestFragment getInstance(String homeSearchKey) {
        SearchTestFragment sf = new SearchTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeSearchKey", homeSearchKey);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Through loadAllData this uses the adapter and emptyText, so initView must already have run.
     * With an empty keyword no request is sent, and the loading view set in initView stays as the
     * empty view.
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
        // Load more is off while page one is in flight, so a scroll cannot start loadMore with an
        // old page number. The success, error and fail callbacks each turn it back on.
        homeSearchTestAdapter.setEnableLoadMore(false);
        // Starts a fresh search. After a success, showSuccess moves page to 2, so the first
        // loadMore asks for page 2.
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
                        homeSearchTestAdapter.setEnableLoadMore(true);
                        // The text comes from the ApiException message. showLoadError falls back
                        // to a default text when that is empty.
                        showLoadError(e.message);
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.TestPageBean data) {
                        homeSearchTestAdapter.setEnableLoadMore(true);
                        // A non-empty first page replaces the list. A null or empty one clears the
                        // list and shows the no-results view naming the keyword.
                        if (data.getRecords() != null && data.getRecords().size() > 0) {
                            showSuccess(true, data.getRecords());
                        } else {
                            homeSearchTestAdapter.setNewData(null);
                            emptyText.setText("没有“" + homeSearchKey + "”的相关搜索，请尝试其他关键词");
                            homeSearchTestAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        homeSearchTestAdapter.setEnableLoadMore(true);
                        showLoadError(errMsg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Clears any listed results and shows the shared empty view with msg, or with a default text
     * when msg is null or empty.
     */
    private void showLoadError(String msg) {
        homeSearchTestAdapter.setNewData(null);
        emptyText.setText(TextUtils.isEmpty(msg) ? "加载失败，请稍后重试" : msg);
        homeSearchTestAdapter.setEmptyView(emptyView);
    }

    /**
     * When refresh is true the records replace the adapter data, and when false they are appended.
     * Either way page goes up by one. Example with mLoadCount 10: page one returns 10 records,
     * page becomes 2 and loadMoreComplete keeps paging open. Page two returns 4 records, they are
     * appended, page becomes 3 and loadMoreEnd(false) ends paging.
     */
    private void showSuccess(boolean refresh, List<IntroductionListResponse.RecordsBean> recordsList) {
        page++;
        // A null list counts as zero records, which ends paging.
        int size = recordsList == null ? 0 : recordsList.size();
        if (refresh) {
            homeSearchTestAdapter.setNewData(recordsList);
        } else {
            if (size > 0) {
                homeSearchTestAdapter.addData(recordsList);
            }
        }
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            homeSearchTestAdapter.loadMoreEnd(refresh);
        } else {
            homeSearchTestAdapter.loadMoreComplete();
        }
    }

    /**
     * Asks for the page stored in page, which showSuccess has already moved one past the last
     * loaded page.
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
                        // Marks the load-more footer as failed. page is unchanged, so a retry asks
                        // for the same page again.
                        homeSearchTestAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.TestPageBean data) {
                        // page is still 1 only when no first page has succeeded yet. In that case
                        // the result replaces the list instead of being appended.
                        boolean refresh = page == 1;
                        showSuccess(refresh, data.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        homeSearchTestAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initView() {
        // Inflated once and reused for both the no-results state and the error state. emptyText is
        // its description view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);
        rcvTest.setHasFixedSize(true);
        rcvTest.setLayoutManager(new LinearLayoutManager(this.getContext()));
        homeSearchTestAdapter = new HomeSearchTestAdapter();
        // A loading view acts as the empty view until the first request answers.
        homeSearchTestAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        homeSearchTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Drops the tap when NoDoubleClickUtils reports a repeated click, so one tap opens
                // one activity.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // position indexes the adapter's current data, which showSuccess fills with
                // RecordsBean items.
                IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);

                Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
                // Numeric fields are sent as strings. bought stays a boolean extra.
                intent.putExtra("id", recordsBean.getIntroductionId() + "");
                intent.putExtra("count", recordsBean.getTopicCount() + "");
                intent.putExtra("price", recordsBean.getPrice() + "");
                intent.putExtra("bought", recordsBean.isBought());
                intent.putExtra("title", recordsBean.getTitle());
                intent.putExtra("cover", recordsBean.getImg());
                intent.putExtra("lablename", recordsBean.getLableName());
                startActivity(intent);
            }
        });
        // Tied to rcvTest, so the adapter calls loadMore when the list scrolls to its end.
        homeSearchTestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvTest);
        rcvTest.setAdapter(homeSearchTestAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_test_home;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

}
