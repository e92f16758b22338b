/*
 * Shows the user's spending records in a swipe-to-refresh list that pages through
 * getUserIncomeList 20 rows at a time. initView sets up the list, adapter and load-more listener.
 * initData and each pull-to-refresh call getAllData, which resets page to 1 and replaces the list,
 * while reaching the end of the list calls loadMore for the next page. Both paths hand rows to
 * showSuccess, which advances page and tells the adapter whether more pages remain; the back
 * button's click passes through SingleClickAspect before the activity finishes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.XiaofeiNewAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * describe: 我的消费
 */

public class MySpendingActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    // join point of onViewClicked, advised by SingleClickAspect
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    /**
     * These four fields are set by MySpendingActivity$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_xiaofei)
    RecyclerView rcvXiaofei;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    private XiaofeiNewAdapter adapter;
    /**
     * Next page number to request. getAllData resets it to 1 and showSuccess increments it, so
     * after a reload shows page 1 it is 2 and the next loadMore sends pageNum 2.
     */
    private int page = 1;
    /**
     * Rows per request; a reply with fewer rows than this is treated as the last page.
     */
    private int mLoadCount = 20;
    /**
     * Sent as the type parameter on every request; nothing here changes it from 0.
     */
    private int type = 0;
    /**
     * Counts full reloads. A load-more reply started before the latest reload is ignored.
     */
    private int reloadCount = 0;
    static {
        preClinit();
    }

    /**
     * Builds the static join point for onViewClicked's execution, which onViewClicked passes to
     * the aspect on each click.
     */
    private static void preClinit() {
        Factory factory = new Factory("MySpendingActivity.java", MySpendingActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.MySpendingActivity",
                        "", "", "", "void"), 246);
    }

    @Override
    protected void initData() {
        getAllData();
    }

    /**
     * Reloads from page 1. Incrementing reloadCount first marks any load-more still in flight as
     * stale. Load-more stays off until a reply arrives, so the adapter cannot request another page
     * while page 1 is loading; onError, onSuccess and onFail each turn it back on.
     */
    private void getAllData() {
        page = 1;
        reloadCount++;
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", String.valueOf(mLoadCount));
        Http.getHttpService().getUserIncomeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<UserIncomeListResponse>compose())
                .subscribe(new BaseObserver<UserIncomeListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        adapter.setEnableLoadMore(true);
                        // A failed reload swaps the loading view set in initView for the empty
                        // layout and stops the refresh spinner.
                        adapter.setEmptyView(LayoutInflater.from(MySpendingActivity.this).inflate(R.layout.view_empty1, null));
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(UserIncomeListResponse tBaseBean) {
                        adapter.setEnableLoadMore(true);
                        // A reply with rows goes through showSuccess as a refresh. A null reply or
                        // an empty list clears the adapter and shows the empty layout instead, and
                        // page stays at 1.
                        if (tBaseBean != null && tBaseBean.getResultList().size() != 0) {
                            showSuccess(true, tBaseBean.getResultList());
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutInflater.from(MySpendingActivity.this).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onFail(int code, String o) {
                        adapter.setEnableLoadMore(true);
                        adapter.setEmptyView(LayoutInflater.from(MySpendingActivity.this).inflate(R.layout.view_empty1, null));
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after any outcome and stops the spinner again; any exception here
                        // is ignored.
                        try {
                            if (mRefreshLayout != null) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Adds one page of rows and updates the load-more state. On a refresh it replaces the list,
     * otherwise it appends, and a null list counts as size 0. With mLoadCount 20, a page of 20
     * rows calls loadMoreComplete so scrolling can request more, while a page of 7 calls
     * loadMoreEnd and paging stops.
     */
    private void showSuccess(boolean isRefresh, List<UserIncomeListResponse.ResultListBean> data) {
        // page advances even for an empty page, so the following request asks for the next page
        // number.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < mLoadCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("消费记录");
        rcvXiaofei.setHasFixedSize(true);
        rcvXiaofei.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Sets the spinner to travel from 0 to 24 dp below the top, with 24 dp converted to pixels
        // for the screen's density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new XiaofeiNewAdapter();
        rcvXiaofei.setAdapter(adapter);
        // The loading layout shows until the first reply replaces it with rows or with the empty
        // layout.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // The adapter calls loadMore when the user reaches the end of rcvXiaofei while load-more
        // is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvXiaofei);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Applies the white bar colour and dark status-bar font to the bar set up by the init call
        // above.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    /**
     * Requests the page numbered by page. startedReload keeps the reloadCount seen at the start,
     * so a reply that arrives after a newer getAllData has begun is dropped and does not get
     * appended to the fresh list.
     */
    private void loadMore() {
        final int startedReload = reloadCount;
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", String.valueOf(mLoadCount));
        Http.getHttpService().getUserIncomeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<UserIncomeListResponse>compose())
                .subscribe(new BaseObserver<UserIncomeListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // loadMoreFail lets the adapter offer the load again; page is unchanged,
                        // so a retry requests the same page.
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(UserIncomeListResponse tBaseBean) {
                        if (startedReload != reloadCount) {
                            return;
                        }
                        // page is still 1 here when the last reload returned no rows. In that case
                        // this reply replaces the list instead of appending to it.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, tBaseBean.getResultList());
                    }

                    @Override
                    protected void onFail(int code, String o) {
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Closes the activity. MySpendingActivity$AjcClosure1 calls it when the aspect proceeds with
     * the click.
     */
    static final void onViewClickedBody(MySpendingActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    /**
     * Builds a join point for this call and passes SingleClickAspect's around advice a closure
     * over the activity and that join point; the advice decides whether onViewClickedBody runs.
     * Any throwable is rethrown unchanged.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // the body runs through SingleClickAspect's around advice
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            aspect.aroundJoinPoint(new MySpendingActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 through the same path as initData.
        getAllData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_spending;
    }

    @Override
    protected void receiveScancode(String code) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this screen sends its requests directly from the activity.
        return null;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter lets checked throwables leave onViewClicked without a
        // throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
