/*
 * Shows the user's income balance and a pull-to-refresh, load-more list of income records fetched
 * page by page. initData starts a full reload through getAllData and a balance fetch through
 * getBalance. Reaching the list end calls loadMore for the next page, and both list paths pass
 * replies through showSuccess, which advances page and decides whether more pages remain. page and
 * reloadCount are shared state: a reload resets page and bumps reloadCount, so a load-more reply
 * started before it is dropped. Clicks pass through onViewClicked into the single-click aspect,
 * which calls handleViewClick through the closure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fendara.heartoflistening.bean.IncomeBalanceResponse;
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

public class NewMyIncomeActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener{
    // Static join point describing onViewClicked, used by the single-click aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_zhuanchu)
    TextView tvZhuanchu;
    @Bind(R.id.tv_my_price)
    TextView tvMyPrice;
    @Bind(R.id.rcv_income)
    RecyclerView rcvIncome;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    private XiaofeiNewAdapter adapter;
    /**
     * Next page number to request; it starts at 1, is reset by getAllData and is advanced only by
     * showSuccess.
     */
    private int page = 1;
    /**
     * Balance as text, set only when getBalance succeeds; until then it is null.
     */
    private String money;
    /**
     * Page size sent as rows; a reply shorter than this ends loading more.
     */
    private int mLoadCount = 20;
    private int type = 3;
    /**
     * Counts full reloads. A load-more reply started before the latest reload is ignored.
     */
    private int reloadCount = 0;

    static {
        // The join point static part must exist before the first click, because onViewClicked
        // builds its runtime join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewMyIncomeActivity.java", NewMyIncomeActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.NewMyIncomeActivity", "android.view.View", "view", "", "void"),
                281);
    }

    @Override
    protected void initData() {
        // Both calls are asynchronous, so their replies can arrive in either order; getAllData
        // uses adapter, so initView must already have created it.
        getAllData();
        getBalance();
    }


    private void getBalance() {
        // The balance request carries only uid, taken from the stored user data.
        Map<String, String> map = new HashMap<>();
        map.put("uid", SpUtils.getUserData(this).getId());
        Http.getHttpService().getCustomerBalance(MyUtils.getBody(map))
                .compose(CommonTransformer.<IncomeBalanceResponse>compose())
                .subscribe(new BaseObserver<IncomeBalanceResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(IncomeBalanceResponse o) {
                        // The label and money both come from getEarnings; on error or fail both
                        // keep their previous values.
                        tvMyPrice.setText(String.valueOf(o.getEarnings()));
                        money = String.valueOf(o.getEarnings());
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initView() {
        tvTitle.setText("聆听收益");
        rcvIncome.setHasFixedSize(true);
        rcvIncome.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner's end offset is 24dp converted to pixels; at a density of 2.0 that gives
        // 48px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new XiaofeiNewAdapter();
        rcvIncome.setAdapter(adapter);
        // The loading layout shows until the first reply; an empty or failed reload swaps it for
        // the empty layout.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // The adapter calls this when the list nears its end, which starts loadMore for the
        // current page value.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvIncome);

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; every request is made directly from this activity.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        this.mImmersionBar = ImmersionBar.with(this);
        this.mImmersionBar.init();
        this.mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0F).init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String s) {

    }

    private void loadMore() {
        // Records the reload generation at request time, so onSuccess can tell whether a reload
        // happened meanwhile.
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
                    protected void onSuccess(UserIncomeListResponse o) {
                        // If the user refreshes while the request is in flight, reloadCount goes
                        // from 1 to 2 and this reply is dropped, so an old page is never appended
                        // to the new list and page is not advanced twice.
                        if (startedReload != reloadCount) {
                            return;
                        }
                        List<UserIncomeListResponse.ResultListBean> list = o.getResultList();
                        // isFirst is true only if page is still 1 when the reply arrives.
                        showSuccess(page == 1, list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Marking the load as failed lets the adapter offer a retry; page is
                        // unchanged, so the retry asks for the same page.
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Any exception thrown while stopping the spinner is swallowed, so
                        // onFinish never throws.
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void showSuccess(boolean isFirst, List<UserIncomeListResponse.ResultListBean> list) {
        // page is advanced on every successful reply, including an empty one; after a reload it
        // becomes 2.
        page++;
        int moreSize = 0;

        // A null list counts as zero items.
        if (list != null) {
            moreSize = list.size();
        }
        // A first page replaces all rows; a later page appends, and only when it is non-empty.
        if (isFirst) {
            adapter.setNewData(list);
        } else {
            if (moreSize > 0) {
                adapter.addData(list);
            }
        }

        // With rows at 20, a 12-item reply calls loadMoreEnd and stops paging, while a 20-item
        // reply calls loadMoreComplete and allows the next request. An exactly full last page
        // costs one more request that returns 0 items. isFirst is passed through to loadMoreEnd.
        if (moreSize < mLoadCount) {
            adapter.loadMoreEnd(isFirst);
        }else {
            adapter.loadMoreComplete();
        }
    }

    private void getAllData(){
        // page is reset and the generation is bumped before sending, so in-flight load-more
        // replies are dropped.
        page = 1;
        reloadCount++;
        // Load-more stays off until this reply arrives, so scrolling cannot start loadMore while
        // the reload runs.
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
                    protected void onSuccess(UserIncomeListResponse o) {
                        // Every outcome of the reload turns load-more back on.
                        adapter.setEnableLoadMore(true);
                        // A null or empty reply clears the rows and shows the empty layout; page
                        // stays 1.
                        if(o==null ||o.getResultList().size()==0){
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutInflater.from(NewMyIncomeActivity.this).inflate(R.layout.view_empty1, null));
                            return;
                        }
                        // showSuccess replaces the rows and moves page to 2.
                        showSuccess(true, o.getResultList());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        adapter.setEnableLoadMore(true);
                        // On error the empty layout is set, but existing rows are left in place.
                        adapter.setEmptyView(LayoutInflater.from(NewMyIncomeActivity.this).inflate(R.layout.view_empty1, null));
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

                    @Override
                    protected void onFail(int errCode, String msg) {
                        adapter.setEnableLoadMore(true);
                        adapter.setEmptyView(LayoutInflater.from(NewMyIncomeActivity.this).inflate(R.layout.view_empty1, null));
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    // Actual click handling, invoked through the single-click aspect
    static final void handleViewClick(NewMyIncomeActivity activity, View view, JoinPoint point) {
        Intent intent ;
        // Only the back and tv_zhuanchu ids act; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_zhuanchu:
                intent = new Intent(activity,ZhuanchuActivity.class);
                // money is passed as is, so it is null if getBalance has not yet succeeded.
                intent.putExtra("money",activity.money);
                activity.startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_zhuanchu})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The element order must match what NewMyIncomeActivity$AjcClosure1.run unpacks:
            // activity, view, join point.
            Object[] state = {this, view, point};
            // The aspect decides whether the click runs; when it does, the closure calls
            // handleViewClick with this state.
            aspect.aroundJoinPoint(new NewMyIncomeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice is rethrown unchanged without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the list; the balance is not fetched again.
        getAllData();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables escape without
        // a throws clause; the cast is erased, so no cast check happens at run time.
        throw (T) thrown;
    }
}
