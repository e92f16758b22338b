/*
 * Lists the questions a given user has posted, fetched page by page from the comment-list service,
 * with pull-to-refresh and load-more. initView sets up the refresh layout, the list and its
 * adapter; initData then reads "uid" from the intent and, when it is non-empty, calls getAllData.
 * getAllData resets paging to page 1 and bumps refreshCount; loadMore requests the current page
 * and drops its answer if a refresh began meanwhile. Both hand records to showSuccess, which
 * advances page and tells the adapter whether more pages remain. The back button's finish() goes
 * through SingleClickAspect via TeacherQuestionActivity$AjcClosure1.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.TeachInfoQuestionAdapter2;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @describe 老师发的所有提问
 * @org com.fendara.heartoflistening.mvpactivity
 */
public class TeacherQuestionActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_question)
    RecyclerView rcv_question;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    private TeachInfoQuestionAdapter2 quesAdapter;
    private String uid;
    /**
     * Page size, sent as "size" and compared with each response's length to detect the last page.
     */
    private int mLoadCount = 10;//默认每页10条
    /**
     * Next page to request; getAllData resets it to 1 and showSuccess increments it after each
     * page it receives.
     */
    private int page = 1;//默认从第1页开始
    /**
     * Counts refreshes; loadMore captures it so that an answer arriving after a newer refresh is
     * ignored.
     */
    private int refreshCount;

    static {
        ajc$preClinit();
    }

    // join point for the single-click aspect around onViewClicked
    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherQuestionActivity.java", TeacherQuestionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.TeacherQuestionActivity", "", "", "", "void"), 258);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_question;
    }

    @Override
    protected void initData() {
        uid = getIntent().getStringExtra("uid");
        // With no uid no request is sent, so the list keeps the loading view set in initView.
        if (!TextUtils.isEmpty(uid)) {
            getAllData();
        }
    }

    @Override
    protected void initListener() {

    }

    private void getAllData() {
        page = 1;
        refreshCount++;
        // Load-more is switched off while page 1 is being fetched, so it cannot fire with the
        // freshly reset page.
        quesAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("type", "1");
        Http.getHttpService()
                .resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // On error, load-more is turned back on and any running refresh spinner is
                        // stopped.
                        quesAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ResCommentList result) {
                        // An empty result clears the list and shows the empty view; load-more
                        // stays off in this branch because only the else branch turns it back on.
                        if (result == null || result.getRecords().size() == 0) {
                            quesAdapter.setNewData(null);
                            View inflate = LayoutInflater.from(TeacherQuestionActivity.this).inflate(R.layout.view_empty1, null);
                            quesAdapter.setEmptyView(inflate);
                        } else {
                            List<ResCommentList.RecordsBean> records = result.getRecords();
                            // Replaces the list with the first page; for example, 10 records move
                            // page from 1 to 2 and mark loading complete, while 4 records end
                            // loading.
                            showSuccess(true, records);
                            quesAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {
                        quesAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the spinner once the request finishes, whatever the outcome.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void initView() {

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner ends 24dp from the top, converted to pixels; at a density of 3 that is 72px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_question.setLayoutManager(linearLayoutManager);
        rcv_question.setNestedScrollingEnabled(false);
        rcv_question.setHasFixedSize(true);
        quesAdapter = new TeachInfoQuestionAdapter2();
        // This loading view stays until the first response replaces it with data or the empty
        // view.
        quesAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // The adapter calls loadMore when the user scrolls near the end of rcv_question.
        quesAdapter.setOnLoadMoreListener(this::loadMore, rcv_question);
        quesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that come too soon after the last one are ignored, so the detail screen is not
            // opened twice.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                List<ResCommentList.RecordsBean> dateList = quesAdapter.getData();
                ResCommentList.RecordsBean resArtcomsBean = dateList.get(position);
                // The tapped record is passed whole in the intent under "artcomsbean".
                startActivity(new Intent(TeacherQuestionActivity.this, QuestionDetailActivity.class)
                        .putExtra("artcomsbean", resArtcomsBean));
            }
        });
        rcv_question.setAdapter(quesAdapter);
        rcv_question.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept across scroll events, so when the list has no children the last child seen is
            // reused.
            View firstChildView;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChildView = recyclerView.getChildAt(0);
                }
                int firstItemPosition = firstChildView == null ? 0 : recyclerView.getChildLayoutPosition(firstChildView);
                //第一个条目的y坐标大于等于0并且是第一项才可以刷新
                mRefreshLayout.setEnabled(firstItemPosition == 0 && (firstChildView == null || firstChildView.getTop() >= 0));
            }
        });
    }

    private void loadMore() {
        // Snapshot of the refresh counter at the moment this request is made.
        final int requestRefreshCount = refreshCount;
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        // Requests the current page without incrementing it; showSuccess increments it only after
        // a successful response.
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("type", "1");
        Http.getHttpService()
                .resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        quesAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(ResCommentList result) {
                        // A refresh started after this request has already reset the list, so this
                        // stale page is dropped.
                        if (requestRefreshCount != refreshCount) {
                            return;
                        }
                        // page is 1 only when no page has loaded since the last reset, and then
                        // the result replaces the list instead of being appended.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, result.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {
                        // Marks the load as failed so the adapter can offer a retry, and shows the
                        // server's message.
                        quesAdapter.loadMoreFail();
                        toast(errMessage);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    private void showSuccess(boolean isRefresh, List<ResCommentList.RecordsBean> data) {
        // page advances on every successful call, even when the page came back empty.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            quesAdapter.setNewData(data);
        } else {
            if (size > 0) {
                quesAdapter.addData(data);
            }
        }
        // Fewer rows than the page size means the last page: 7 of 10 ends loading, while exactly
        // 10 allows another request, which may come back empty.
        if (size < mLoadCount) {
            quesAdapter.loadMoreEnd(isRefresh);
        } else {
            quesAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; the network calls are made directly in this activity.
        return null;
    }

    /**
     * Back-button body, reached only through the closure after SingleClickAspect lets the click
     * through.
     */
    static final void onViewClicked_aroundBody0(TeacherQuestionActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // finish() runs through SingleClickAspect, which filters repeated clicks
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // If the aspect proceeds, the closure's run calls onViewClicked_aroundBody0 with this
            // activity.
            aspect.aroundJoinPoint(new TeacherQuestionActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on anything the aspect threw, unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Called by the swipe layout on pull-down; reloads from page 1 and invalidates any load-more
     * still in flight.
     */
    public void onRefresh() {
        getAllData();
    }

    /**
     * The erased unchecked cast throws the given throwable unchanged while the compiler treats it
     * as unchecked; callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
