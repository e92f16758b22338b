/*
 * Shows one user's live replays in a two-column list, loaded page by page from the HTTP service
 * for the userId passed in the intent. The first load and every pull-down run getAllData, which
 * resets paging to page 1, and reaching the list's end runs loadMore for the next page. Both hand
 * their results to showSuccess, which replaces or appends data and advances the shared pageNum.
 * requestGeneration ties each load-more response to the reload it followed. Tapping an item opens
 * its replay, and the back button finishes the screen through SingleClickAspect.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.LiveReplyAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeacherReplyActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Describes onViewClicked for SingleClickAspect. It is built once in the static block and
     * reused for every back-button click.
     */
    private static final JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        Factory factory = new Factory("TeacherReplyActivity.java", TeacherReplyActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.TeacherReplyActivity", "", "", "", "void"), 261);
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_reply)
    RecyclerView rcvReply;
    private LiveReplyAdapter liveReplyAdapter;
    /**
     * Next page to request: 1 before any data arrives, then one higher after each successful page,
     * so after two pages of 10 it is 3.
     */
    private int pageNum = 1;
    /**
     * Bumped by each reload so load-more responses requested before it are ignored.
     */
    private int requestGeneration;
    /**
     * Page size sent as size; a page shorter than this is taken as the last one.
     */
    private int mLoadCount = 10;
    private LiveHuifangBean liveHuifangBean;
    private String userId;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    private CommonDialog commonDialog;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_reply;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initData() {
        // Without a userId nothing is requested, and the loading view set in initView stays shown.
        userId = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(userId)) {
            getAllData();
        }
    }

    /**
     * Uses liveReplyAdapter, so initView must already have run. Load more stays off until this
     * request ends, so the adapter cannot ask for the next page of the old list meanwhile.
     */
    private void getAllData() {
        pageNum = 1;
        requestGeneration++;
        liveReplyAdapter.setEnableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("userId", userId);
        params.put("size", mLoadCount + "");
        Http.getHttpService()
                .getLiveReplayList(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeans) {
                        // Only a non-empty first page turns load more back on. An empty one clears
                        // the list, shows the empty view, leaves pageNum at 1 and keeps load more
                        // off.
                        if (liveHuifangBeans != null && liveHuifangBeans.size() > 0) {
                            showSuccess(true, liveHuifangBeans);
                            liveReplyAdapter.setEnableLoadMore(true);
                        } else {
                            liveReplyAdapter.setNewData(null);
                            liveReplyAdapter.setEmptyView(LayoutInflater.from(TeacherReplyActivity.this).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The old rows stay, but pageNum is already back at 1. The next load more
                        // therefore asks for page 1, and loadMore then replaces the list with it.
                        liveReplyAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        liveReplyAdapter.setEnableLoadMore(true);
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

    /**
     * 完成获取数据成功
     *
     * @param reload 是否替换现有数据
     * @param data   本页获取到的数据
     */
    private void showSuccess(boolean reload, List<LiveHuifangBean> data) {
        // Raised first, so a reload of 10 items leaves pageNum at 2 and the next loadMore asks for
        // page 2.
        pageNum++;
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        if (reload) {//下拉刷新
            liveReplyAdapter.setNewData(data);
        } else {
            if (size > 0) {
                liveReplyAdapter.addData(data);
            }
        }
        // With mLoadCount 10, 7 items end paging while 10 items allow another request, and a null
        // list counts as 0. In this adapter library, loadMoreEnd(true) hides the footer, so a
        // short first page shows no end marker.
        if (size < mLoadCount) {
            //数据全部加载完毕
            liveReplyAdapter.loadMoreEnd(reload);
        } else {
            //成功获取更多数据
            liveReplyAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)//导航
                .statusBarDarkFont(true, 1.0f)//设置状态栏黑色字体为true
                .init();

    }

    @Override
    protected void initView() {
        tvTitle.setText("TA的回放");
        commonDialog = new CommonDialog(this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // Sets the spinner's end offset to 24dp, converted to pixels for the screen's density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);


        rcvReply.setHasFixedSize(true);
        rcvReply.setFocusableInTouchMode(false);

        rcvReply.setLayoutManager(new CusGridLayoutManager(this, 2));


        liveReplyAdapter = new LiveReplyAdapter();
        // The loading view stays until the first response replaces it with data or with the empty
        // view.
        liveReplyAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        liveReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that NoDoubleClickUtils reports as repeats are ignored, so one tap opens
                // only one replay screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                liveHuifangBean = (LiveHuifangBean) adapter.getData().get(position);
                Intent intent = new Intent(TeacherReplyActivity.this, NewHuiFangActivity.class);
                intent.putExtra("huifangId", liveHuifangBean.getId() + "");
                startActivity(intent);
            }
        });

        // Passing rcvReply lets the adapter watch that list and call loadMore when its end is
        // reached.
        liveReplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvReply);
        rcvReply.setAdapter(liveReplyAdapter);
        rcvReply.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When the list has no children, firstChild keeps the view from the previous
                // scroll, and position and offset are read from it.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                int childLayoutPosition = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);

                // Pull-down is enabled only while item 0 is at the top and fully shown. For
                // example, item 0 with a top of -30 disables it, so a downward drag scrolls the
                // list instead of reloading.
                mRefreshLayout.setEnabled(childLayoutPosition == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }
        });
    }


    /**
     * 加载更多
     */
    private void loadMore() {

        // Captured when the request starts; a reload begun before the response arrives raises
        // requestGeneration, and every callback below then returns without effect.
        final int generation = requestGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("userId", userId);
        params.put("size", mLoadCount + "");

        Http.getHttpService()
                .getLiveReplayList(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeans) {

                        if (generation != requestGeneration) {
                            return;
                        }
                        boolean refresh = false;
                        // pageNum is 1 here only after a reload that has not yet succeeded, so
                        // this page is treated as the first and replaces the list.
                        if (pageNum == 1) {
                            refresh = true;
                        }
                        showSuccess(refresh, liveHuifangBeans);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        // pageNum is unchanged, so a retry from the failed footer asks for the
                        // same page.
                        liveReplyAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        liveReplyAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * Runs only if SingleClickAspect lets the click proceed through the closure.
     */
    static final void onViewClickedBody(TeacherReplyActivity activity, JoinPoint point) {
        activity.finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // 点击先交给 SingleClickAspect 处理，再执行 onViewClickedBody
        try {
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order, activity then join point, must match the indexes TeacherReplyActivity$OnViewClickedClosure.run
            // reads.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new TeacherReplyActivity$OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so an error from the aspect reaches the caller as it was.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onRefresh() {
        getAllData();
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns.
        throw (T) thrown;
    }
}
