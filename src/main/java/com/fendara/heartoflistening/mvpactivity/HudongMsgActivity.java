/*
 * Shows the interaction messages for the message id passed in the intent, with pull-to-refresh and
 * paged load-more. getAllData resets to page 1. When the page holds at least one type 1 record, it
 * goes to showSuccess to replace the rows; otherwise getAllData clears the list and shows the
 * empty view. loadMore requests the current page and passes the result to showSuccess. showSuccess
 * keeps only type 1 records, advances page and sets the adapter's load-more state. The back button
 * runs through SingleClickAspect before the activity finishes.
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
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.HudongMsgAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HudongMsgActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {

    // Static join point describing onViewClicked, handed to SingleClickAspect
    private static JoinPoint.StaticPart viewClickedPart;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    private HudongMsgAdapter hudongMsgAdapter;
    /**
     * Next page to request. getAllData resets it to 1, and only showSuccess advances it.
     */
    private int page = 1;
    /**
     * Page size sent as size. A response with fewer rows than this ends paging.
     */
    private int mLoadCount = 10;
    /**
     * Message id from the intent's msgId extra, sent as id with every page request. It is set in
     * initData before the first request.
     */
    private String msgId;

    static {
        // viewClickedPart must exist before any click, so it is built once when the class loads.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HudongMsgActivity.java", HudongMsgActivity.class);
        // Describes the execution of onViewClicked, a void method with no parameters, for the join
        // point handed to the aspect.
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.HudongMsgActivity",
                        "", "", "", "void"), 252);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hudong_msg;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // getAllData uses hudongMsgAdapter at once, so initView must have created the adapter
        // before this runs.
        msgId = getIntent().getStringExtra("msgId");
        getAllData();
    }

    private void getAllData() {
        // Load-more is turned off while page 1 loads, so its callback cannot start a parallel
        // request. Every outcome below turns it back on.
        hudongMsgAdapter.setEnableLoadMore(false);



        Map<String, String> params = new HashMap<>();
        // A refresh always restarts at page 1, and showSuccess then moves it to 2.
        page = 1;
        params.put("page", String.valueOf(page));
        params.put("size", mLoadCount + "");
        params.put("id", msgId);

        Http.getHttpService().getMsgInfoPages(MyUtils.getBody(params)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<HudongAndPrivateMsgBean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(HudongAndPrivateMsgBean baseBean) {
                // Stops the pull-to-refresh spinner if this load came from a swipe.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                    mRefreshLayout.setRefreshing(false);
                // Only type 1 records are kept. Filtering does not count toward the page-size
                // check: if 10 come back and 7 are type 1, load-more continues.
                List<HudongAndPrivateMsgBean.RecordsBean> subList = new ArrayList<>();
                hudongMsgAdapter.setEnableLoadMore(true);
                for (int i = 0; i < baseBean.getRecords().size(); i++) {
                    if (baseBean.getRecords().get(i).getType() == 1) {
                        subList.add(baseBean.getRecords().get(i));
                    }
                }
                // When at least one type 1 record came back, showSuccess gets the full unfiltered
                // list and filters it again itself. isRefresh is true, so those rows replace the
                // current ones.
                if (subList.size() != 0) {
                    showSuccess(true, baseBean.getRecords());
                } else {

                    // With no type 1 record, the rows are cleared and the loading view gives way
                    // to the empty view. showSuccess is skipped, so page stays at 1.
                    hudongMsgAdapter.setNewData(null);
                    hudongMsgAdapter.setEmptyView(LayoutInflater.from(HudongMsgActivity.this).inflate(R.layout.view_empty1, null));
                }


            }

            @Override
            protected void onError(ApiException e) {
                // A failed refresh turns load-more back on and stops the spinner. It leaves the
                // current rows and page as they were.
                hudongMsgAdapter.setEnableLoadMore(true);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                    mRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFail(int errCode, String errMsg) {
                hudongMsgAdapter.setEnableLoadMore(true);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                    mRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onFinish() {

            }
        });

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Sets a white bar colour with dark status-bar text on top of the base setup.
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {
    }

    @Override
    protected void initView() {
        tvTitle.setText("互动消息");
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner's end offset is 24dp, converted to pixels for the screen's density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics())));
        mRefreshLayout.setOnRefreshListener(this);

        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(12), 0, UIUtils.dip2px(10), 0, 0);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(commonItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hudongMsgAdapter = new HudongMsgAdapter();
        // The loading view is the placeholder until the first response replaces it with rows or
        // with the empty view.
        hudongMsgAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        hudongMsgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        hudongMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return; //避免多次触发点击事件
                // Reads the row from the adapter's own data, which holds only type 1 records, so
                // position matches the row shown.
                HudongAndPrivateMsgBean.RecordsBean recordsBean = (HudongAndPrivateMsgBean.RecordsBean) adapter.getData().get(position);
                startActivity(new Intent(HudongMsgActivity.this, HisHomePageActivity.class).putExtra("userId", recordsBean.getJumpId()));

            }
        });
        recyclerView.setAdapter(hudongMsgAdapter);
    }

    /**
     * Uses the current page without resetting it. showSuccess advances it on success, and a
     * failure leaves it so the retry asks for the same page.
     */
    private void loadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", mLoadCount + "");
        params.put("id", msgId);
        Http.getHttpService().getMsgInfoPages(MyUtils.getBody(params)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<HudongAndPrivateMsgBean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(HudongAndPrivateMsgBean baseBean) {
                // True only when a load-more runs while page is still 1, such as after a refresh
                // that found no type 1 records. In that case the rows are replaced instead of
                // appended.
                boolean is_first_page = page == 1;
                List<HudongAndPrivateMsgBean.RecordsBean> data = baseBean.getRecords();

                showSuccess(is_first_page, data);
            }

            @Override
            protected void onError(ApiException e) {
                // Shows the load-more failure state and leaves page unchanged.
                hudongMsgAdapter.loadMoreFail();
            }

            @Override
            protected void onFail(int errCode, String errMsg) {
                hudongMsgAdapter.loadMoreFail();
                // onFail also shows the server's message, while onError only marks the failure.
                toast(errMsg);
            }

            @Override
            protected void onFinish() {

            }
        });

    }

    /**
     * Advances page on every call, even with an empty list. A refresh replaces the rows; otherwise
     * they are appended. With mLoadCount 10, a page of 10 calls loadMoreComplete and a page of 4
     * calls loadMoreEnd, with isRefresh as the gone flag. Only type 1 rows are shown, but the
     * page-size check counts every row returned.
     */
    private void showSuccess(boolean isRefresh, List<HudongAndPrivateMsgBean.RecordsBean> list) {
        page++;
        // A null list counts as zero rows, and zero is below mLoadCount, so it always ends
        // load-more.
        int size = list == null ? 0 : list.size();
        List<HudongAndPrivateMsgBean.RecordsBean> hudongList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getType() == 1) {
                hudongList.add(list.get(i));
            }
        }
        if (isRefresh) {

            hudongMsgAdapter.setNewData(hudongList);
        } else {
            // An empty filtered page appends nothing, but it still goes through the page-size
            // check below.
            if (hudongList.size() > 0) {
                hudongMsgAdapter.addData(hudongList);
            }
        }
        if (size < mLoadCount) {

            hudongMsgAdapter.loadMoreEnd(isRefresh);
        } else {

            hudongMsgAdapter.loadMoreComplete();
        }
    }

    /**
     * The actual back action. The closure runs it when the aspect proceeds with the click.
     */
    static final void performViewClicked(HudongMsgActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    // The click body runs through SingleClickAspect via the closure
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        try {
            // Builds the runtime join point for this call from the static part, with this as both
            // the caller and the target.
            JoinPoint joinPoint = Factory.makeJP(viewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // The closure carries the activity and the join point. As around advice, the aspect
            // decides whether to run it, and performViewClicked executes only then.
            aspect.aroundJoinPoint(new HudongMsgActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect propagates unchanged, with no wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reloads from page 1 and replaces the list.
        getAllData();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is what propagates, and
        // no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
