/*
 * Shows search results for a keyword as a paged list backed by the reply-page service, with each
 * row opening a detail screen. getInstance places the keyword in the arguments. initView creates
 * the adapter, empty view and listeners, and initData reads the keyword and loads page 1, which
 * requires initView to have run first. loadAllData replaces the list with the first page, and
 * loadMore, called by the adapter at the list end, appends later pages. Both paths share the page
 * counter and the reusable empty view, and showSuccess moves the counter forward after each
 * accepted page.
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
import com.fendara.heartoflistening.bean.SearchReplyBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchReplayAdapter;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLiveResultFragment extends BaseFragment {
    @Bind(R.id.rcv_read)
    RecyclerView rcvRead;
    /**
     * Keyword from the arguments; a null or empty value means initData starts no request.
     */
    private String homeSearchKey;
    private HomeSearchReplayAdapter homeSearchReplayAdapter;

    /**
     * The key is saved under homeSearchKey, the name initData reads it back from.
     */
    public static SearchLiveResultFragment getInstance(String key){
        SearchLiveResultFragment fragment = new SearchLiveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeSearchKey",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_read_home;
    }

    @Override
    protected void initView() {
        // Inflated once with no parent and reused for both the no-results and failure states; only
        // emptyText's text differs.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);
        rcvRead.setHasFixedSize(true);
                rcvRead.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置适配器
        homeSearchReplayAdapter = new HomeSearchReplayAdapter();
        // The loading layout serves as the empty view until the first response replaces it with
        // emptyView.
        homeSearchReplayAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));

        homeSearchReplayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps flagged by NoDoubleClickUtils are ignored so a single detail
                // screen opens.
                if(NoDoubleClickUtils.isDoubleClick())
                    return;
                SearchReplyBean replyBean  = (SearchReplyBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewHuiFangActivity.class);
                // The row's record id travels to the detail screen as a string extra named
                // huifangId.
                intent.putExtra("huifangId",replyBean.getId()+"");
                startActivity(intent);
            }
        });
        // Passing rcvRead lets the adapter trigger loadMore when the list is scrolled to its end.
        homeSearchReplayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },rcvRead);
        rcvRead.setAdapter(homeSearchReplayAdapter);

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // A missing or null key falls back to an empty string, which skips loading below.
            homeSearchKey = bundle.getString("homeSearchKey","");

        }
        if(!TextUtils.isEmpty(homeSearchKey))
            loadAllData();
    }

    /**
     * Fetches page 1 and resets the counter. Load-more is turned off during the request so a
     * scroll cannot start loadMore on the same counter, and each response path turns it back on.
     */
    private void loadAllData() {
        homeSearchReplayAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("keyStr", homeSearchKey);
        paramsMap.put("page", page + "");
        paramsMap.put("size", mLoadCount + "");
        Http.getHttpService().getReplayPage(MyUtils.getBody(paramsMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.RepPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.RepPageBean bean) {
                        // Empty result: the list is cleared and the empty view names the keyword.
                        // showSuccess is not called, so page remains 1 and a later loadMore would
                        // replace the list.
                        if(bean.getRecords()== null || bean.getRecords().size() <= 0){
                            homeSearchReplayAdapter.setNewData(null);
                            emptyText.setText("没有“"+homeSearchKey+"”的相关搜索，请尝试其他关键词");
                            homeSearchReplayAdapter.setEmptyView(emptyView);
                        } else {
                            showSuccess(true,bean.getRecords());
                        }
                        homeSearchReplayAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Load-more is enabled again and the loading view is swapped for the
                        // failure message; page remains 1.
                        homeSearchReplayAdapter.setEnableLoadMore(true);
                        showLoadError();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        homeSearchReplayAdapter.setEnableLoadMore(true);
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
        homeSearchReplayAdapter.setEmptyView(emptyView);
    }
    /**
     * Asks for the page held in page. onFail and onError leave page untouched, so a retry from the
     * adapter fetches the same page again.
     */
    private void loadMore(){
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("keyStr", homeSearchKey);
        paramsMap.put("page", page + "");
        paramsMap.put("size", mLoadCount + "");
        Http.getHttpService().getReplayPage(MyUtils.getBody(paramsMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.RepPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.RepPageBean bean) {
                        // page equals 1 only when no first page was ever accepted, as after an
                        // empty or failed first load; the response then replaces the list.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, bean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        homeSearchReplayAdapter.loadMoreFail();
                    }
                    @Override
                    protected void onError(ApiException e) {
                        homeSearchReplayAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Applies one page and always advances page. Example: a first page of 10 rows is set as the
     * list, page becomes 2 and load-more stays open; page 2 with 10 rows is appended and page
     * becomes 3; page 3 with 0 rows adds nothing, page becomes 4 and loadMoreEnd(false) shows the
     * end footer. A short first page passes true and hides that footer.
     */
    private void showSuccess(boolean isRefresh, List<SearchReplyBean> data) {
        int dataSize = data == null ? 0 : data.size();
        page++;
        if (isRefresh) {
            homeSearchReplayAdapter.setNewData(data);
        } else {
            if (dataSize > 0) {
                homeSearchReplayAdapter.addData(data);
            }
        }
        if (dataSize < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            homeSearchReplayAdapter.loadMoreEnd(isRefresh);
        } else {
            homeSearchReplayAdapter.loadMoreComplete();
        }
    }
    /**
     * Next page number to request; reset to 1 by loadAllData and increased by showSuccess.
     */
    private int page = 1;
    /**
     * Page size sent with each request and the threshold below which loading is marked finished.
     */
    private int mLoadCount = 10;

    /**
     * Shared empty view; emptyText is its description line, rewritten for each state.
     */
    private View emptyView;
    private TextView emptyText;

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // This fragment calls the service itself and supplies no presenter.
        return null;
    }

}
