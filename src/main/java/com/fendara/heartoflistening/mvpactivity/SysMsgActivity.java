/*
 * Shows the current user's system messages in a paged, pull-to-refresh list. getAllData fetches
 * page 1 and replaces the list, and the adapter's load-more callback calls loadMore for later
 * pages. Both paths go through showSuccess, which advances the shared page counter and tells the
 * adapter whether more pages remain. Tapping an item opens a screen chosen by its jumpType. The
 * back button is routed through SingleClickAspect before the activity finishes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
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
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.SysMsgAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *  ==============================================================================================================
 * 系统消息界面
 * */
public class SysMsgActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static descriptor of the onViewClicked execution, built once by ajc$preClinit and reused for
     * every back tap.
     */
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
    private String msgId;
    private SysMsgAdapter adapter;
    /**
     * Next page number to request. getAllData resets it to 1, and each showSuccess call adds one.
     */
    private int page = 1;
    /**
     * Page size sent as "rows". showSuccess also compares against it: a page shorter than this
     * means the list is complete.
     */
    private int mLoadCount = 10;
    /**
     * Built in initView and shown in place of the list when page 1 comes back empty.
     */
    private View emptyView;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static block, so viewClickedPart is ready before any instance can receive a
     * click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SysMsgActivity.java", SysMsgActivity.class);
        viewClickedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.SysMsgActivity", "", "", "", "void"), 299);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Sets a white status bar with dark icons so the text stays readable on the light
        // background.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)    //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hudong_msg;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this activity sends its requests itself.
        return null;
    }

    @Override
    protected void initData() {
        msgId = getIntent().getStringExtra("msgId");
        // getAllData dereferences adapter, so initView must have created it before this runs.
        getAllData();
    }

    private void getAllData() {
        // Load-more stays off while page 1 is in flight, so no loadMore call can race the reset.
        // It is turned back on only when page 1 has rows.
        adapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("userId", SpUtils.getUserData(SysMsgActivity.this).getId());
        params.put("messageType", "1");
        params.put("pageNum", String.valueOf(page));
        params.put("rows", "" + mLoadCount);
        // The params map becomes the request body. The observer below receives exactly one of the
        // success, fail or error callbacks, plus onFinish.
        Http.getHttpService().getMessageList(MyUtils.getBody(params)).compose(CommonTransformer.<MyMessageResponse>compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        // All three end callbacks stop the spinner. The null check covers a
                        // response that arrives after unbind has cleared the field.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(MyMessageResponse t) {
                        if (t.getResultList().size() != 0) {
                            // Passing true makes showSuccess replace the list, and the page
                            // counter goes from 1 to 2.
                            showSuccess(true, t.getResultList());
                            adapter.setEnableLoadMore(true);
                        } else {
                            // Clearing the data and swapping in emptyView replaces the loading
                            // view set in initView. Load-more stays disabled because there is
                            // nothing to page.
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onFinish() {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


    @Override
    protected void initView() {
        tvTitle.setText("系统消息");

        // Inflated without a parent because the adapter attaches it as its empty view later.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_my_buy, null);

        ImageView iv_bg = emptyView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.image_msg_empty);
        TextView tv_dec = emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂时没收到消息哦~");
        tv_goto_home.setText("去首页");
        tv_goto_home.setOnClickListener(new GoHomeClickListener(this));
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner's end offset is 24dp converted to pixels for the current display.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(UIUtils.dip2px(0),
                UIUtils.dip2px(12), 0, UIUtils.dip2px(10), 0, 0);

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(commonItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SysMsgAdapter();
        View loading = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        // The loading view is shown as the empty view until the first response replaces it with
        // data or emptyView.
        adapter.setEmptyView(loading);
        // The listener is bound to recyclerView, and load-more calls loadMore only while
        // getAllData has left it enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A rapid second tap is ignored so the target screen does not open twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                MyMessageResponse.ResultListBean item = (MyMessageResponse.ResultListBean) adapter.getData().get(position);
                String messageUrl = item.getMessageUrl();
                String jumpType = item.getJumpType();
                //0网页地址
                if ("0".equals(jumpType)) {
                    String url = item.getMessageUrl();

                    // Only a value containing "http" is passed to WebActivity; any other value
                    // makes the tap do nothing.
                    if (url.contains("http")) {

                        Intent intent = new Intent(SysMsgActivity.this, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if ("1".equals(jumpType)) {
                    // The live screen is not opened when messageUrl equals the current user's own
                    // id.
                    if (!SpUtils.getUserData(SysMsgActivity.this).getId().equals(messageUrl)) {
                        Intent intent = new Intent(SysMsgActivity.this, LiveDecActivity.class);
                        intent.putExtra("liveId", messageUrl);
                        startActivity(intent);
                    }
                } else if ("2".equals(jumpType)) {
                    startActivity(new Intent(SysMsgActivity.this, BannerVideoActivity.class).putExtra("liveId", messageUrl));

                } else if ("3".equals(jumpType)) {
                    Intent intent = new Intent(SysMsgActivity.this, NewHuiFangActivity.class);
                    intent.putExtra("huifangId", messageUrl + "");
                    startActivity(intent);
                } else if ("4".equals(jumpType)) {
                    Intent intent = new Intent(SysMsgActivity.this, YuGaoActivity.class);
                    intent.putExtra("yugaoNoticeId", messageUrl + "");
                    startActivity(intent);
                }

            }
        });

        recyclerView.setAdapter(adapter);
    }


    private void loadMore() {
        // Captures the page this request asks for. If a pull-to-refresh runs in the meantime, page
        // changes and the late response is dropped.
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("userId", SpUtils.getUserData(SysMsgActivity.this).getId());
        params.put("messageType", "1");
        params.put("pageNum", String.valueOf(page));
        params.put("rows", "" + mLoadCount);
        Http.getHttpService().getMessageList(MyUtils.getBody(params)).compose(CommonTransformer.<MyMessageResponse>compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException ex) {
                        adapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(MyMessageResponse t) {

                        // Example: loadMore requests page 3, then a refresh resets page to 1 and
                        // its success sets it to 2. When the page-3 reply arrives, 3 != 2, so it
                        // returns without touching the list.
                        if (requestPage != page) {
                            return;
                        }
                        // True only if load-more fires while page is still 1, meaning before any
                        // page-1 success. In that case the result replaces the list instead of
                        // being appended.
                        boolean isRefresh = page == 1;
                        List<MyMessageResponse.ResultListBean> result = t.getResultList();
                        showSuccess(isRefresh, result);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        adapter.loadMoreFail();
                    }


                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                });
    }


    /**
     * page is advanced first so the next loadMore asks for the following page. A null list counts
     * as size 0.
     */
    private void showSuccess(boolean isRefresh, List<MyMessageResponse.ResultListBean> list) {
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }

        // Example with mLoadCount 10: 10 rows calls loadMoreComplete and allows another request,
        // while 7 rows or 0 rows calls loadMoreEnd, passing isRefresh as its flag.
        if (size < mLoadCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String scode) {

    }

    /**
     * The back-button body, reached only when SingleClickAspect lets
     * SysMsgActivity$ViewClickedClosure proceed.
     */
    static final void onViewClicked_aroundBody0(SysMsgActivity activity, JoinPoint point) {
        activity.finish();
    }

    /**
     * The back click is wrapped in a join point and handed to SingleClickAspect. The aspect
     * decides whether SysMsgActivity$ViewClickedClosure runs the body.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // 经 SingleClickAspect 过滤重复点击
        try {
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match what SysMsgActivity$ViewClickedClosure.run reads: activity first, join point
            // second.
            Object[] args = new Object[]{this, point};
            aspect.aroundJoinPoint(new SysMsgActivity$ViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public void onRefresh() {
        getAllData();
    }

    /**
     * The cast to E is unchecked, so any Throwable, including a checked one, is rethrown as is.
     * The return type lets callers write throw sneakyThrow(ex).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws E {
        throw (E) ex;
    }

}
