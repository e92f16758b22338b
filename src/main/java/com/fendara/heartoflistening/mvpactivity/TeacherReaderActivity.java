/*
 * Shows a paged list of articles for the user whose id arrives in the "userId" intent extra, with
 * pull-to-refresh and load-more. initView sets up the refresh layout, list and adapter, and
 * initData then requests page 1 through getAllData. The adapter's load-more callback calls
 * loadMore for later pages. Both requests pass their results to showSuccess, which replaces or
 * appends rows and advances the shared page counter. Tapping a row opens ReadDetailNewActivity,
 * and the back button finishes the activity through SingleClickAspect.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchReadAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeacherReaderActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Built once in the static block and reused for the JoinPoint of every back click.
     */
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;

    static {
        // Join point describing the execution of onViewClicked, used by SingleClickAspect
        Factory factory = new Factory("TeacherReaderActivity.java", TeacherReaderActivity.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.TeacherReaderActivity", "", "", "", "void"), 257);
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_reply)
    RecyclerView rcvRead;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    private HomeSearchReadAdapter homeSearchReadAdapter;
    private String userId;
    /**
     * Sent as "size" with each request; a page with fewer records than this ends load-more.
     */
    private int mLoadCount = 10;
    /**
     * Next page to request: getAllData resets it to 1, and showSuccess increments it each time a
     * result is applied.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_reply;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true,1.0f).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("TA的文章");
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner's end offset is 24dp in pixels, so on a density-3 screen it is 72px.
        mRefreshLayout.setProgressViewOffset(false, 0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        rcvRead.setHasFixedSize(true);
        rcvRead.setFocusableInTouchMode(false);
        rcvRead.setLayoutManager(new LinearLayoutManager(this));
        homeSearchReadAdapter = new HomeSearchReadAdapter();
        // The loading view stays as the empty view until page 1 comes back empty and is swapped
        // for view_empty1, or until data arrives.
        homeSearchReadAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        homeSearchReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps are dropped so one tap opens only one detail screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ArticleDetailResponse data = (ArticleDetailResponse) adapter.getData().get(position);
                Intent intent = new Intent(TeacherReaderActivity.this, ReadDetailNewActivity.class);
                intent.putExtra("articleId", data.getArticleId());
                startActivity(intent);
            }
        });
        homeSearchReadAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },rcvRead);
        rcvRead.setAdapter(homeSearchReadAdapter);
        rcvRead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept between scroll events, so when the list has no children the child seen last is
            // still used.
            View firstChild;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                int firstVisibleItem = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                // Pull-to-refresh is allowed only when position 0 is the first child and its top
                // is not scrolled above the list. For example, a top of -5 disables it and 0
                // enables it.
                boolean enable = firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() >= 0);
                mRefreshLayout.setEnabled(enable);
            }
        });
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        // With no userId no request is made, and the loading view stays in place.
        if (!TextUtils.isEmpty(userId)){
            getAllData();
        }
    }

    @Override
    protected void receiveScancode(String number) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * 第一页数据
     */
    private void getAllData() {
        // Load-more is off while page 1 loads so loadMore can't run at the same time and move
        // page. All three result callbacks turn it back on.
        homeSearchReadAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        Http.getHttpService().getHomeSeachRead(MyUtils.getBody(map))
                .compose(CommonTransformer.<HomeSearchResult.AritPageBean>compose())
                .subscribe(new BaseObserver<HomeSearchResult.AritPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        // On either failure path the list stays unchanged, load-more is turned
                        // back on and the spinner stops.
                        homeSearchReadAdapter.setEnableLoadMore(true);//恢复上拉加载
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                            mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.AritPageBean dataEntity) {
                        homeSearchReadAdapter.setEnableLoadMore(true);
                        // Records go through showSuccess as a refresh, which replaces the list and
                        // moves page from 1 to 2.
                        if (dataEntity.getRecords()!=null&&dataEntity.getRecords().size()>0){
                            showSuccess(true,dataEntity.getRecords());
                        }else{
                            // With no records the list is cleared and showSuccess is skipped, so
                            // page stays 1.
                            homeSearchReadAdapter.setNewData(null);
                            homeSearchReadAdapter.setEmptyView(LayoutInflater.from(TeacherReaderActivity.this).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        homeSearchReadAdapter.setEnableLoadMore(true);//恢复上拉加载
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                            mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the spinner however the request ended.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                            mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 下一页
     */
    private void loadMore() {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        // Keeps the page this request asked for, so onSuccess can compare it with page when the
        // response arrives.
        final int requestPage = page;
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        Http.getHttpService().getHomeSeachRead(MyUtils.getBody(map))
                .compose(CommonTransformer.<HomeSearchResult.AritPageBean>compose())
                .subscribe(new BaseObserver<HomeSearchResult.AritPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        // The page isn't advanced, so the next load-more asks for the same page
                        // again.
                        homeSearchReadAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.AritPageBean dataEntity) {
                        // A response for a page other than the current one is out of date.
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 only if page 1 was never applied, so the rows replace
                        // the list instead of being appended.
                        boolean isRefresh = page==1;
                        showSuccess(isRefresh,dataEntity.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        homeSearchReadAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSuccess(boolean isRefresh, List<ArticleDetailResponse> data) {
        // Incremented before the rows are applied, so after page 1 the next request asks for page
        // 2.
        page++;
        // A null record list counts as zero rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            homeSearchReadAdapter.setNewData(data);
        } else {
            if (size > 0) {
                homeSearchReadAdapter.addData(data);
            }
        }
        // Seven records against a size of 10 ends load-more. Exactly 10 completes this load and
        // lets another page be requested.
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            homeSearchReadAdapter.loadMoreEnd(isRefresh);
        } else {
            homeSearchReadAdapter.loadMoreComplete();
        }
    }

    /**
     * Pull-to-refresh starts over from page 1 through getAllData.
     */
    @Override
    public void onRefresh() {
        getAllData();
    }

    /**
     * The back-click body, reached through TeacherReaderActivity$AjcClosure1 when
     * SingleClickAspect lets the click proceed.
     */
    static final void onViewClickedAround(TeacherReaderActivity target, JoinPoint joinPoint) {
        target.finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        try {
            // The click body runs through SingleClickAspect
            JoinPoint point = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // The aspect decides whether the closure runs, and so whether finish is called.
            aspect.aroundJoinPoint(new TeacherReaderActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect is passed on unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast lets a checked Throwable leave without being declared. The RuntimeException
     * return type only lets callers write throw, and the method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
