/*
 * Shows search results for one keyword as a paged list fetched from the reply-page service, with
 * each row opening a detail screen. getInstance stores the keyword in the arguments. initView
 * builds the adapter, empty view and listeners, and initData then starts the first request, so
 * initView must run first or the adapter is still null. loadAllData fetches page 1 and replaces
 * the list, while loadMore, called by the adapter at the list end, appends later pages. Both share
 * the page counter, which showSuccess advances after each accepted response, and one reusable
 * empty view whose text switches between no-result and failure messages.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLiveFragment extends BaseFragment {

    /**
     * Tag for the Log.e calls in loadAllData.
     */
    private static final String TAG = "SearchLiveFragment";
    @Bind(R.id.rcv_live)
    RecyclerView rcvReply;
    /**
     * Search keyword read from the arguments; when it is null or empty, initData never starts a
     * request.
     */
    private String homeSearchKey;
    private HomeSearchReplayAdapter homeSearchReplayAdapter;

    /**
     * The keyword is stored under homeSearchKey, the same name initData reads it back from.
     */
    public static SearchLiveFragment getInstance(String key){
        SearchLiveFragment fragment = new SearchLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeSearchKey",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Next page to request, starting at 1; loadAllData resets it and showSuccess increments it
     * once per accepted response, so after a full first page it reads 2.
     */
    private int page = 1;
    /**
     * Sent as the page size and used as the last-page test: a response with fewer than 10 records
     * ends loading.
     */
    private int mLoadCount = 10;

    /**
     * Applies one page: a refresh replaces the list, otherwise non-empty data is appended, and
     * page advances even for null or empty data. Example: a first page of 10 rows sets page to 2
     * and keeps load-more open; a later page of 4 rows is appended, sets page to 3 and ends
     * loading with the end footer shown. A first page of 7 rows ends loading with the footer
     * hidden, because isRefresh is passed as true.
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

    @Override
    protected void initData() {
        // Arguments are absent if the fragment was created without getInstance; the key then stays
        // null and nothing loads.
        Bundle bundle = getArguments();
        if(bundle!=null){
            homeSearchKey = bundle.getString("homeSearchKey","");
        }
        if(!TextUtils.isEmpty(homeSearchKey))
            loadAllData();
    }

    /**
     * Loads page 1 from scratch. Load-more is switched off while the request runs so a scroll
     * cannot fire loadMore against the same page counter, and every response path switches it back
     * on.
     */
    private void loadAllData() {
        homeSearchReplayAdapter.setEnableLoadMore(false);
        page = 1;
        Log.e(TAG, "loadAllData ===");
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("keyStr", homeSearchKey);
        paramsMap.put("page", page + "");
        paramsMap.put("size", mLoadCount + "");
        Log.e(TAG, "loadAllData ==="+GsonTools.getGson().toJson(paramsMap));
        // MyUtils.getBody turns the map into the request body, and the response passes through
        // CommonTransformer before reaching the observer callbacks below.
        Http.getHttpService().getReplayPage(MyUtils.getBody(paramsMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.RepPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.RepPageBean bean) {
                        Log.e(TAG, "onSuccess "+bean.toString());
                        // No records: the list is cleared and emptyView replaces the loading view
                        // with a message naming the keyword. page stays 1 in this branch, so a
                        // later loadMore would replace the list rather than append.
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
                        // Load-more is re-enabled and the loading view gives way to the failure
                        // message; page is left at 1.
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
     * Shared by the no-results and load-failure states; only the text in emptyText changes between
     * them.
     */
    private View emptyView;
    private TextView emptyText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_live_home;
    }

    @Override
    protected void initView() {

        // Inflated once with no parent and reused; emptyText points at its description line so
        // each state needs only a text change.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);

        //设置不会影响子View的宽高，可以提高效率
        rcvReply.setHasFixedSize(true);
        //设置布局管理器
        rcvReply.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置适配器
        homeSearchReplayAdapter = new HomeSearchReplayAdapter();
        // The loading layout is the first empty view and stays until loadAllData's response swaps
        // in emptyView.
        homeSearchReplayAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));

        homeSearchReplayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that NoDoubleClickUtils reports as repeated are dropped, so one tap opens
                // one screen.
                if(NoDoubleClickUtils.isDoubleClick())
                    return;
                SearchReplyBean replyBean  = (SearchReplyBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewHuiFangActivity.class);
                // The record id is passed as a string extra under huifangId.
                intent.putExtra("huifangId",replyBean.getId()+"");
                startActivity(intent);
            }
        });
        // Binding the listener to rcvReply lets the adapter call loadMore when the list scrolls to
        // its end.
        homeSearchReplayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },rcvReply);
        rcvReply.setAdapter(homeSearchReplayAdapter);
    }

    /**
     * Requests the page currently held in page. A failure leaves page unchanged, so the adapter's
     * retry asks for the same page again.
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
                        // page is 1 here only if no first page was accepted, such as after an
                        // empty or failed first load; the response then replaces the list instead
                        // of being appended.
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

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // Network calls are made directly from this fragment, so no presenter is supplied.
        return null;
    }
}
