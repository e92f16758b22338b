/*
 * Shows a paged list of introduction records for one label id, fetched ten rows per request from
 * the introduction list service. The label id comes from the arguments bundle that getInstance
 * sets, and lazyLoad reads it; nothing is requested while it is empty. getAllData restarts at page
 * 1 and bumps a refresh sequence number. loadMore, started by the adapter's load-more listener set
 * up in initView, requests the current page and drops replies whose sequence no longer matches.
 * Both paths pass results to showSuccess, which advances the page and tells the adapter whether
 * more pages may follow.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.XinliTestAdapter;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XinliTestFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the "type" request parameter; stays empty unless the arguments bundle carries a
     * "labelId".
     */
    private String labelId = "";//类型
    /**
     * Next page number to request, starting at 1. showSuccess increments it after every reply, so
     * after a refresh it is 2 and the first loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Rows per request, and also the threshold in showSuccess below which a page counts as the
     * last one.
     */
    private int mLoadCount = 10;
    /**
     * Incremented by every getAllData call; loadMore captures it so that replies issued before a
     * later refresh can be recognised and dropped.
     */
    private int mRefreshSeq = 0;

    /**
     * Stores the label id in the arguments bundle rather than a field, so lazyLoad can read it
     * back.
     */
    public static XinliTestFragment getInstance(String labelId) {
        XinliTestFragment sf = new XinliTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void lazyLoad() {
        Bundle args = getArguments();

        if (args != null) {
            // Falls back to an empty id when the key is absent, which keeps the fetch below from
            // running.
            labelId = args.getString("labelId", "");
        }

        if (!TextUtils.isEmpty(labelId)) {
            getAllData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Restarts paging from page 1 and replaces the list with the first page's records.
     */
    private void getAllData() {
        page = 1;
        mRefreshSeq++;
        // Load-more is turned off for the duration of the refresh so a scroll cannot start a
        // loadMore against the page counter being reset; every callback except onFinish turns it
        // back on.
        if (adapter != null) adapter.setEnableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("type", labelId);
        params.put("pageNum", String.valueOf(page));
        params.put("rows", mLoadCount + "");
        // The parameter map is turned into the request body by MyUtils.getBody, and the same three
        // keys are sent by loadMore.
        Http.getHttpService()
                .introductionList(MyUtils.getBody(params))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        adapter.setEnableLoadMore(true);

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse result) {
                        // An empty or null first page clears the current list and ends paging.
                        showSuccess(true, result.getRecords());
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int allNum, String s) {
                        adapter.setEnableLoadMore(true);

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                });
    }

    /**
     * Applies one page of records. Example with mLoadCount 10: a refresh returning 10 records
     * replaces the list and calls loadMoreComplete, so another page may load; a load-more
     * returning 4 appends them and calls loadMoreEnd(false).
     */
    private void showSuccess(boolean isRefresh, List<IntroductionListResponse.RecordsBean> list) {
        // Advances even when the page is empty, so the next request always asks for the following
        // page number.
        page++;

        // A null list counts as zero records.
        int allNum = list == null ? 0 : list.size();

        if (isRefresh) {
            // A refresh replaces the adapter's data wholesale, even when the list is null or
            // empty.
            adapter.setNewData(list);
        } else {
            if (allNum > 0) {
                adapter.addData(list);
            }
        }

        // Fewer records than requested means the server has no more pages.
        if (allNum < this.mLoadCount) {
            //数据全部加载完毕
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        // Creates the adapter and connects the refresh and load-more listeners. The load-more
        // listener is bound to recyclerView so the adapter can call loadMore when scrolling nears
        // the end.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XinliTestAdapter();
        // Shown by the adapter in place of rows whenever its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner moves from 0 to 24dp, converted to pixels; at a density of 3 that ends at
        // 72px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // Snapshot of the refresh sequence when this request starts, compared again in onSuccess.
        final int seq = mRefreshSeq;
        Map<String, String> params = new HashMap<>();
        params.put("type", labelId);
        params.put("pageNum", String.valueOf(page));
        params.put("rows", mLoadCount + "");
        Http.getHttpService()
                .introductionList(MyUtils.getBody(params))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Puts the adapter's load-more footer into its failed state instead of
                        // ending paging.
                        adapter.loadMoreFail();

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse result) {
                        // A reply that began before the latest refresh is ignored.
                        if (seq != mRefreshSeq) {
                            return;
                        }
                        // True only if the page counter is back at 1, in which case the reply
                        // replaces the list instead of appending to it.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, result.getRecords());
                    }

                    @Override
                    protected void onFail(int allNum, String s) {
                        adapter.loadMoreFail();

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                });

    }

    @Override
    protected void initListener() {

    }

    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Assigned in initView; the request callbacks use it directly.
     */
    private XinliTestAdapter adapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the clicked adapter's own data list, whose items are cast to
        // RecordsBean.
        IntroductionListResponse.RecordsBean bean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
        // Numeric fields are passed as strings built with "" +, while "bought" is passed as a
        // boolean extra.
        intent.putExtra("id", "" + bean.getIntroductionId());
        intent.putExtra("count", "" + bean.getTopicCount());
        intent.putExtra("price", "" + bean.getPrice());
        intent.putExtra("bought", bean.isBought());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("cover", bean.getImg());
        intent.putExtra("lablename", bean.getLableName());
        startActivity(intent);
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        // Reloads only for event code "4" and only while the fragment's user-visible hint is set.
        if (event.getCode().equals("4") && XinliTestFragment.this.getUserVisibleHint()) {
            getAllData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same full reload as the first load.
        getAllData();
    }
}
