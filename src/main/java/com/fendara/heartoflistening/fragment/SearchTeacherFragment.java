/*
 * Shows teacher results for one search keyword as a paged list that grows as the user scrolls. The
 * keyword arrives through the arguments written by getInstance and is read in initData. initView
 * must have run first, because loading uses the adapter and empty view it creates. loadAllData
 * requests page 1 and loadMore requests each later page when the adapter asks. Both pass records
 * to showSuccess, which advances pageNumber and decides whether paging ends. A failed or empty
 * first load replaces the loading placeholder with emptyView and a message.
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
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchTeacherAdapter;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索内容下的老师的fragment
 */

public class SearchTeacherFragment extends BaseFragment {

    @Bind(R.id.rcv_teacher)
    RecyclerView rcvTeacher;

    /**
     * Holds the teacher rows and handles load-more, empty views and clicks. It is built in
     * initView.
     */
    private HomeSearchTeacherAdapter homeSearchTeacherAdapter;
    /**
     * Next page to request. It is reset to 1 by loadAllData and advanced only in showSuccess.
     */
    private int pageNumber = 1;
    /**
     * Page size sent as "size", and the cut-off for detecting the last page.
     */
    private int mLoadCount = 10;
    private TextView emptyText;
    /**
     * One empty view shared by the no-results and load-failure states. Its label is rewritten
     * before each use.
     */
    private View emptyView;
    private String homeSearchKey;


    /**
     * Puts the keyword under "homeSearchKey" for initData to read back.
     */
    public static SearchTeacherFragment getInstance(String homeSearchKey) {
        SearchTeacherFragment searchTeacherFragment = new SearchTeacherFragment();
        Bundle bundle = new Bundle();

        bundle.putString("homeSearchKey",homeSearchKey);
        searchTeacherFragment.setArguments(bundle);
        return searchTeacherFragment;
    }
    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this fragment calls Http directly.
        return null;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            homeSearchKey=bundle.getString("homeSearchKey","");

        }
        // isEmpty covers both null and "". Without a keyword the loading placeholder stays
        // visible.
        if (!TextUtils.isEmpty(homeSearchKey)) {
            loadAllData();
        }
    }

    private void loadAllData() {
        pageNumber = 1;
        // Load-more is off during the first request so loadMore cannot use pageNumber
        // concurrently.
        homeSearchTeacherAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("keyStr", homeSearchKey);
        map.put("page", pageNumber + "");
        map.put("size", mLoadCount + "");
        Http.getHttpService()
                .getHomeSeachTeacher(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.AppointPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        homeSearchTeacherAdapter.setEnableLoadMore(true);
                        showLoadError();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.AppointPageBean mAppointPageBean) {
                        // Load-more is turned back on only when records arrived. After an empty
                        // result it stays off, so the no-results view is never followed by a
                        // load-more request.
                        if (mAppointPageBean.getRecords().size() != 0) {
                            homeSearchTeacherAdapter.setEnableLoadMore(true);
                            showSuccess(true, mAppointPageBean.getRecords());
                        } else {
                            homeSearchTeacherAdapter.setNewData(null);
                            // The no-results message embeds the searched keyword.
                            emptyText.setText("没有“" + homeSearchKey + "”的相关搜索，请尝试其他关键词");
                            homeSearchTeacherAdapter.setEmptyView(emptyView);
                        }

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Both failure callbacks re-enable load-more and show the same failure
                        // message.
                        homeSearchTeacherAdapter.setEnableLoadMore(true);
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
        // The label is updated first because the same view also carries the no-results text.
        emptyText.setText("加载失败，请稍后重试");
        homeSearchTeacherAdapter.setEmptyView(emptyView);
    }

    /**
     * Worked example with mLoadCount 10: a refresh of 10 teachers sets pageNumber to 2 and calls
     * loadMoreComplete. A following page of 3 appends them, sets pageNumber to 3 and calls
     * loadMoreEnd(false).
     */
    private void showSuccess(boolean refresh, List<ConsultantsList.RecordsBean> records) {
        pageNumber++;
        // A null list is treated as size 0, which ends paging.
        int size = records == null ? 0 : records.size();

        if (refresh) {//列表刷新
            homeSearchTeacherAdapter.setNewData(records);
        } else {//获取更多
            if (size > 0) {
                homeSearchTeacherAdapter.addData(records);
            }
        }

        // A short page means no more are requested. refresh is passed as the library's flag for
        // the end footer.
        if (size < mLoadCount) {//数据全部加载完毕
            homeSearchTeacherAdapter.loadMoreEnd(refresh);
        } else {
            homeSearchTeacherAdapter.loadMoreComplete();
        }
    }


    @Override
    protected void initView() {
        // Inflated with no parent so the adapter can attach it as its empty view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);
        rcvTeacher.setHasFixedSize(true);
        rcvTeacher.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSearchTeacherAdapter = new HomeSearchTeacherAdapter();
        // The loading placeholder stays until the first response swaps it.
        View inflate1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null);

        homeSearchTeacherAdapter.setEmptyView(inflate1);
        homeSearchTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores fast repeat taps so only one detail screen opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Rows are ConsultantsList.RecordsBean. The uid is sent as a string extra named
                // "id".
                ConsultantsList.RecordsBean recordsBean= (ConsultantsList.RecordsBean) adapter.getData().get(position);
                Intent intent=new Intent(getActivity(),TeacherDetailInfo.class);
                intent.putExtra("id", recordsBean.getUid() + "");
                startActivity(intent);


            }
        });
        // Attached to rcvTeacher so scrolling near the end triggers loadMore.
        homeSearchTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvTeacher);

        rcvTeacher.setAdapter(homeSearchTeacherAdapter);
    }

    /**
     * Requests the current pageNumber without resetting it.
     */
    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("keyStr", homeSearchKey);
        map.put("page", pageNumber + "");
        map.put("size", mLoadCount + "");
        Http.getHttpService()
                .getHomeSeachTeacher(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.AppointPageBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // pageNumber is not advanced on failure, so the library's retry fetches
                        // the same page.
                        homeSearchTeacherAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.AppointPageBean mAppointPageBean) {
                        boolean refresh = false;
                        // pageNumber is still 1 only if no first page has succeeded yet. The
                        // result then replaces the list.
                        if (pageNumber == 1) {
                            refresh = true;
                        }
                        showSuccess(refresh, mAppointPageBean.getRecords());

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        homeSearchTeacherAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    /**
     * Listeners are all set up in initView.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain rcv_teacher for the binder.
        return R.layout.fragment_search_teacher_home;
    }

    /**
     * Loading starts in initData, not in this hook.
     */
    @Override
    protected void lazyLoad() {

    }
}
