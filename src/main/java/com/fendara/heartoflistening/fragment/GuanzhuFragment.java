/*
 * Shows a paged list of followed users in a pull-to-refresh list. A refresh resets pageNum to 1
 * and loads the first page; it comes from onResume while the fragment is visible, or from a pull.
 * Scrolling to the end triggers loadMore for the page that pageNum names. Both paths pass their
 * results to showSuccess, which advances pageNum and tells the adapter whether more pages may
 * follow. Tapping a row opens that user's profile, and tapping the row's follow control sends a
 * follow request whose result may remove the row.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.FansRequest;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.UserInfoActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.FansAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注列表
 * */
public class GuanzhuFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in initView, and every load and click callback uses it, so initView must run before
     * any request is made.
     */
    private FansAdapter mAdapter;

    /**
     * Reassigned from adapter.getData() on each click; the loads write to the adapter, not to this
     * list.
     */
    private List<FansResponse.RecordsBean> dataList = new ArrayList<>();
    /**
     * Next page to request: loadConcern sets it to 1, and showSuccess adds one after each accepted
     * page, so after the first page it is 2.
     */
    private int pageNum = 1;//分页请求参数
    private int pageSize = 20;//分页请求参数
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guanzhu;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FansAdapter(1);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Ends the spinner's travel 24dp from the top, converted to pixels for this screen; at
        // density 3 that is 72 px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Called when the list scrolls near its end; the adapter keeps its load-more state until
        // loadMoreComplete, loadMoreEnd or loadMoreFail is called.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment whose visibility hint is false does not fetch on resume, while each visible
        // resume refetches page 1.
        if (getUserVisibleHint()) {
            loadConcern();
        }
    }

    private void loadMore() {
        // Captured so onSuccess can tell whether pageNum has moved on, for example when a refresh
        // reset it to 1 while this request was in flight.
        final int requestPage = pageNum;
        Http.getHttpService().subscriptionList(new FansRequest("0","", pageNum,
                pageSize)
        ).compose(CommonTransformer.<FansResponse>compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFail(int code, String message) {
                        // pageNum is not advanced on failure, so the next load-more attempt asks
                        // for the same page again.
                        mAdapter.loadMoreFail();
                        // mRefreshLayout is set to null by the view binder's unbind, so a response
                        // that arrives after the view is gone must not touch it.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(FansResponse bean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // Only true if load-more fires before any page is accepted; in that case
                        // the page replaces the list instead of being appended to it.
                        boolean refresh = pageNum == 1;
                        showSuccess(refresh, bean.getRecords());
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void loadConcern() {
        // Reset before the request, so a load-more response still in flight no longer matches its
        // captured page and is dropped.
        pageNum = 1;
        Http.getHttpService().subscriptionList(new FansRequest("0", "", pageNum,
                pageSize)
        ).compose(CommonTransformer.<FansResponse>compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(FansResponse fansBean) {
                        // An empty first page clears the shown rows and ends load-more; onFinish
                        // still stops the spinner.
                        if (fansBean.getRecords() != null) {
                            showSuccess(true, fansBean.getRecords());
                            // Load-more is switched on only after a first page with a non-null
                            // list has arrived.
                            mAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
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

                        }
                    }
                });
    }


    /**
     * Advances pageNum whether or not rows arrived. A refresh replaces the rows, and a later page
     * is appended only when non-empty. A null list counts as size 0. A page shorter than pageSize
     * ends load-more: with pageSize 20, pages of 20 then 7 rows leave 27 rows, pageNum at 3 and
     * load-more ended, while a page of 20 keeps it open.
     */
    private void showSuccess(boolean isRefresh, List<FansResponse.RecordsBean> list) {
        pageNum++;
        int listSize = 0;
        if (list != null) {
            listSize = list.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else if (listSize > 0) {
            mAdapter.addData(list);
        }
        if (listSize < pageSize) {
            // The flag passed is isRefresh, so a short first page is ended differently from a
            // short later page; in BaseQuickAdapter, true hides the end-of-list footer.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a tap that NoDoubleClickUtils reports as a repeat.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dataList = adapter.getData();
        switch (view.getId()) {
            case R.id.ll_concern:
                // Both branches send the same follow request with the row's user id and position.
                if (dataList.get(position).isSubscribed()) {
                    addConcern(dataList.get(position).getId(), position);
                } else {
                    addConcern(dataList.get(position).getId(), position);
                }
                break;
        }
    }

    /**
     * Sends the row's user id as toUid, with type 0. The position is captured at tap time. If the
     * server answers false, the row at that position is removed; that position is then redrawn
     * either way. Errors and failures are ignored, leaving the row as it was.
     */
    private void addConcern(String id, final int postion) {
        Map<String, String> map = new HashMap();
        map.put("toUid", id);
        map.put("type", String.valueOf(0));
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(map)).compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        if (!bean) {
                            mAdapter.remove(postion);
                        }
                        mAdapter.notifyItemChanged(postion);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dataList = adapter.getData();
        // Guards against an empty list. The row's id, job, real name and icon are passed to the
        // profile screen, together with true.
        if (dataList.size() > 0) {
            UserInfoActivity.goUserInfo(getContext(), dataList.get(position).getId(),
                    dataList.get(position).getJob(), dataList.get(position).getRealName(),
                    dataList.get(position).getIcon(), true);
        }
    }

    @Override
    public void onRefresh() {
        // A pull restarts the list from page 1.
        loadConcern();
    }
    @Override
    protected void lazyLoad() {
    }

}
