/*
 * Shows a pageable list of notice records with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped record. initView builds the list, refresh spinner and adapter, and
 * initListener then attaches the item click, so it relies on initView having created mAdapter.
 * loadDatas fetches page 1 on resume, on pull-to-refresh and on scan code "339"; loadMore fetches
 * the current pageNumber when the adapter asks for more. Both hand successful replies to
 * showSuccess, which advances pageNumber and tells the adapter whether more pages remain. Clicks
 * on back and publish pass through SingleClickAspect before onViewClickedBody acts on them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.NoticeResponce;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.LiveBroadRecyAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveBroadCastActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LiveBroadCastActivity";
    /**
     * Set once in the static initializer; onViewClicked needs it to be non-null to build each
     * click's join point.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;

    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Next page to request: reset to 1 by loadDatas and raised by showSuccess after each accepted
     * reply, so it reads 2 after the first page lands.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size ("rows") and also used as the threshold: a reply with fewer records
     * than this marks the last page.
     */
    private int mLoadCount = 10;
    /**
     * Stays null until initView runs, and every request callback uses it.
     */
    private LiveBroadRecyAdapter mAdapter;

    static {
        // Runs when the class loads, before any click can reach onViewClicked.
        initJoinPoints();
    }

    // Static join point describing onViewClicked for SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("LiveBroadCastActivity.java", LiveBroadCastActivity.class);
        // Describes the method execution of public void onViewClicked(View) on this class.
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.LiveBroadCastActivity", "android.view.View", "view", "", "void"),
                242);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // With no presenter, this screen calls Http directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livebroadcast_activity;
    }


    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap that comes too soon after the first is ignored, so the detail screen
            // does not open twice.
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // The cast assumes the adapter holds only Records; the record is passed whole to the
            // detail screen under the "data" extra.
            NoticeResponce.Records item = (NoticeResponce.Records) adapter.getData().get(position);
            Intent intent = new Intent(this, YuGaoXQActivity.class);
            intent.putExtra("data",item);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner's end offset is 24dp in pixels, for example 48 px at a density of 2.
        mRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new LiveBroadRecyAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view when it has no data, for example after page 1 comes back
        // empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty1, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
    }

    private void loadMore() {
        // The page is captured when the request is sent, so onSuccess can tell whether a refresh
        // has started since.
        final int requestedPage = pageNumber;
        Map<String,String> map = new HashMap<>();
        map.put("id",(String) SpUtils.get("id",""));
        map.put("pageNum",pageNumber+"");
        map.put("rows",mLoadCount+"");
        Http.getHttpService()
                .getNoticeList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<NoticeResponce>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // pageNumber is left unchanged, so a retry asks for the same page again.
                        mAdapter.loadMoreFail();

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(NoticeResponce result) {
                        // A reply for a page other than the one now expected is stale and is
                        // dropped. Page 1 counts as a refresh, so the list is replaced rather
                        // than appended.
                        if (requestedPage != pageNumber) {
                            // Example: page 3 is in flight and a pull-to-refresh resets pageNumber
                            // to 1. When the page-3 reply arrives, 3 differs from 1, so it is
                            // dropped.
                            return;
                        }
                        boolean isRefresh = requestedPage == 1;
                        List<NoticeResponce.Records> records = result.getRecords();

                        showSuccess(isRefresh,records);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.loadMoreFail();

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list is current after coming back from the
        // detail or publish screen.
        loadDatas();
    }

    private void loadDatas() {
        pageNumber = 1;
        // Load-more stays off while page 1 is in flight, so loadMore cannot run alongside it.
        // onError, onSuccess and onFail each switch it back on.
        mAdapter.setEnableLoadMore(false);
        Map<String,String> map = new HashMap<>();
        map.put("id",(String) SpUtils.get("id",""));
        map.put("pageNum",pageNumber+"");
        map.put("rows",mLoadCount+"");
        Http.getHttpService()
                .getNoticeList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<NoticeResponce>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        mAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(NoticeResponce result) {
                        // An empty or missing first page clears the list so the empty view shows.
                        showSuccess(true,result.getRecords());

                        // This is switched back on only after showSuccess has set the adapter's
                        // end or complete state for page 1.
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.setEnableLoadMore(true);

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void showSuccess(boolean isRefresh, List<NoticeResponce.Records> records) {
        // The page advances for every accepted reply, even a short one, so after page 1 the next
        // loadMore asks for page 2.
        pageNumber++;
        // A null record list counts as zero records.
        int size = records == null ? 0 : records.size();
        if (isRefresh) {
            // The list is replaced even when the reply is empty, which lets the empty view show.
            mAdapter.setNewData(records);
        } else {
            if (size > 0) {
                mAdapter.addData(records);
            }
        }
        // Example: with a page size of 10, a reply of 7 records ends loading, while a reply of 10
        // marks it complete so the next scroll requests the next page.
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    @Override
    protected void receiveScancode(String result) {
        // Only this code triggers a reload and other codes are ignored. result must not be null.
        if (result.equals("339")) {
            Log.e(TAG, "receiveScancode ---刷新");
            loadDatas();
        }
    }

    /**
     * The actual click handling, reached through LiveBroadCastActivity$OnViewClickedClosure once SingleClickAspect lets
     * the click through. joinPoint is not read here.
     */
    static void onViewClickedBody(LiveBroadCastActivity activity, View view, JoinPoint joinPoint) {
        // A view id that matches neither case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_publish:
                activity.startActivity(new Intent(activity, PublishLiveActivity.class));
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        // The click is handed to SingleClickAspect, which runs onViewClickedBody
        try {
            // The runtime join point joins the static description with this activity as caller and
            // target and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array holds the activity, the view and the join point, in the same order as
            // onViewClickedBody's parameters.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveBroadCastActivity$OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect, checked or not, is passed up unchanged instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down gesture reloads from page 1, just like a resume.
        loadDatas();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
