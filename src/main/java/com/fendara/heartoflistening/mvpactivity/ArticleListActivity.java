/*
 * Shows a paged, pull-to-refresh list of articles for one label type passed in the Intent, and
 * lets the user open an article or toggle its like. initView builds the adapter and wires the
 * listeners, and initData reads the extras and starts the first load. loadData (refresh) and
 * loadMore (next page) send the same request and both end in showSuccess, which replaces or
 * appends rows and advances pageNum. The back button's click is wrapped in an
 * ArticleListClickClosure and handed to SingleClickAspect, and handleClick is reached only through
 * that closure. A scan event with one of two codes reloads the list from page one.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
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

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ArticleListResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.ReaderChildAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.LogUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class ArticleListActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static description of onClick, built once when the class loads; each onClick pairs it with
     * this activity and the clicked view to make the join point given to the aspect.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Sent as the type parameter of every list request; when it is null or empty, initData starts
     * no load, so the loading layout stays up.
     */
    private String labelType;
    /**
     * Used only as the screen title; it is never sent with a request.
     */
    private String labelName;

    private ReaderChildAdapter mAdapter;
    /**
     * Next page to request, counting from 1. loadData resets it to 1 and each page passed to
     * showSuccess adds one, so after the first page it is 2 and loadMore asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; a page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 20;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Must run in the static block before any onClick, since makeJP there reads
        // clickJoinPoint.
        Factory factory = new Factory("ArticleListActivity.java", ArticleListActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ArticleListActivity",
                        "android.view.View", "view", "", "void"), 266);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void receiveScancode(String barcode) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Uses tvTitle and, through loadData, mAdapter, so initView must already have bound the
        // views and created the adapter.
        Intent i = getIntent();
        labelType = i.getStringExtra("labelType");
        labelName = i.getStringExtra("labelName");
        tvTitle.setText(labelName);
        if (!TextUtils.isEmpty(labelType)) {
            loadData();
        }
    }

    /**
     * Restarts from page 1. Load more is switched off until this response arrives, so loadMore
     * cannot run during the refresh.
     */
    private void loadData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(false);

        Map<String, String> param = new HashMap<>();
        param.put("type", labelType); // 文章标签类型
        param.put("pageNum", String.valueOf(pageNum)); // 当前页
        param.put("rows", String.valueOf(pageSize)); // 每页数
        Http.getHttpService().getArticleListByType(MyUtils.getBody(param))
                .compose(CommonTransformer.<ArticleListResponse>compose())
                .subscribe(new BaseObserver<ArticleListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ArticleListResponse bean) {
                        mAdapter.setEnableLoadMore(true);

                        // An empty first page clears the rows and shows the empty layout instead;
                        // showSuccess is not called, so pageNum stays 1.
                        if (bean.getRecords().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(LayoutInflater.from(ArticleListActivity.this).inflate(R.layout.view_empty1, null));
                        } else {
                            showSuccess(true, bean.getRecords());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // On failure only load more and the refresh spinner are reset; rows
                        // already shown are kept.
                        mAdapter.setEnableLoadMore(true);
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        mAdapter.setEnableLoadMore(true);
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the pull-to-refresh spinner whatever the outcome; any exception
                        // thrown here is swallowed.
                        try {
                            if (swipe != null && swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Common end of both requests: isRefresh replaces the rows, otherwise non-empty data is
     * appended. With pageSize 20, a page of 20 rows leads to loadMoreComplete, so another page may
     * be requested, while 7 rows (or null) lead to loadMoreEnd, which marks the list finished;
     * pageNum goes up by one in every case.
     */
    private void showSuccess(boolean isRefresh, List<ArticleDetailResponse> data) {
        pageNum++;

        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            // With isRefresh true the adapter hides its end-of-list footer, so a single short
            // first page shows no end marker; after a later page the marker is shown.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    protected void initView() {
        ivBack.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every load and click handler uses this adapter, so no request may start before initView.
        mAdapter = new ReaderChildAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Loading layout shown while the list has no rows, until the first response supplies data
        // or swaps in the empty layout.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // The adapter calls this when the user scrolls to the end of mRecyclerView while load more
        // is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe.setColorSchemeResources(R.color.newColor);
        // Puts the spinner's end position 24dp below the top, converted to pixels for the screen
        // density (72px at a density of 3).
        swipe.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        swipe.setOnRefreshListener(this);

    }

    private void loadMore() {
        // Captures the page this request is for. A refresh started in the meantime resets pageNum
        // to 1, and the check in onSuccess then drops this stale page.
        final int requestPage = pageNum;
        Map<String, String> param = new HashMap<>();
        param.put("type", labelType); // 文章标签类型
        param.put("pageNum", String.valueOf(pageNum)); // 当前页
        param.put("rows", String.valueOf(pageSize)); // 每页数
        Http.getHttpService().getArticleListByType(MyUtils.getBody(param))
                .compose(CommonTransformer.<ArticleListResponse>compose())
                .subscribe(new BaseObserver<ArticleListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ArticleListResponse bean) {
                        if (requestPage != pageNum) {
                            return;
                        }
                        // True only when the page asked for is the first, for example after a
                        // refresh that returned no rows and left pageNum at 1; the rows are then
                        // replaced rather than appended.
                        boolean isRefresh = pageNum == 1;

                        List<ArticleDetailResponse> data = bean.getRecords();

                        showSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Marks the load-more footer as failed. pageNum is left unchanged, so the
                        // next attempt asks for the same page.
                        mAdapter.loadMoreFail();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        mAdapter.loadMoreFail();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (swipe != null && swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The click's actual work, closing the screen; it runs only when SingleClickAspect lets the
     * call proceed through ArticleListClickClosure.
     */
    static final void handleClick(ArticleListActivity activity, View view, JoinPoint point) {
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        // the click goes through SingleClickAspect, which decides whether handleClick runs
        try {
            // The activity is both the executing object and the target, and v is the join point's
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: ArticleListClickClosure reads the activity, the view and the join
            // point from positions 0, 1 and 2 of this array.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ArticleListClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // A second tap that comes too soon after the last one is ignored, so only one detail
        // screen opens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The tapped article goes to ReaderDetailActivity as a Serializable extra under
        // readerBean.
        ArticleDetailResponse dataBean = (ArticleDetailResponse) adapter.getData().get(position);
        Intent intent = new Intent(this, ReaderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("readerBean", dataBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity refresh) {
        super.onReceiveBillcodeEvent(refresh);
        // Only these two event codes reload the list from page one; all other codes get only the
        // base class handling above.
        if (refresh.getCode().equals("3") || refresh.getCode().equals("0x02")) {
            LogUtils.e("kevin", "接收到回调2");
            loadData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        final ArticleDetailResponse dataBean = (ArticleDetailResponse) adapter.getData().get(position);
        Map<String, String> param = new HashMap<>();
        // A click on any child view of a row sends that article's id to the like endpoint, and the
        // server's answer decides the new state.
        param.put("articleId", dataBean.getArticleId() + "");
        Http.getHttpService().addArticleLike(MyUtils.getBody(param))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        // Posted after every successful answer, before the row is updated.
                        EventBus.getDefault().post(new ScanEnity("50"));
                        // true means the article is now liked: the flag is set and the count goes
                        // up by one (12 becomes 13). false clears the flag and lowers the count by
                        // one. Only that row is redrawn.
                        if (bean) {
                            dataBean.setMyLike(true);
                            dataBean.setLikeNumber(dataBean.getLikeNumber() + 1);
                            adapter.notifyItemChanged(position);
                        } else {
                            dataBean.setMyLike(false);
                            dataBean.setLikeNumber(dataBean.getLikeNumber() - 1);
                            adapter.notifyItemChanged(position);
                        }
                    }

                    // Failures leave the row and its count as they were.
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull to refresh starts over from page 1 through loadData.
        loadData();
    }

    /**
     * Casts the Throwable to the inferred unchecked type parameter, so a checked exception from
     * aroundJoinPoint leaves onClick unwrapped even though onClick declares none. It always
     * throws; the RuntimeException return type exists only so callers can write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
