/*
 * Shows one user's articles as a paged, pull-to-refresh list. lazyLoad reads the user id from the
 * arguments and loads page 1 through getAllData; pull-to-refresh and some broadcast events reload
 * page 1 the same way, and scrolling to the end runs loadMore for the next page. The two share
 * pageNum: getAllData resets it to 1, and showSuccess raises it after each page it shows, so it
 * then names the next page to ask for. Tapping a row opens that article, and tapping a view inside
 * a row sends a like request and updates the row from the reply.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ArticleListResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.ReaderChildAdapter;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is itself the adapter's item and child click listener and the refresh listener;
 * initView registers it for all three.
 */
public class UserFragment3 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the view binder and set to null on unbind, which is why the network callbacks
     * check it for null.
     */
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    private ReaderChildAdapter mAdapter;
    /**
     * Stays empty until lazyLoad reads the argument; while it is null or empty nothing is loaded.
     */
    private String userId = "";
    /**
     * One-based page to request next; only getAllData and showSuccess change it.
     */
    private int pageNum = 1;
    /**
     * Rows per request, and also the threshold below which showSuccess treats a page as the last.
     */
    private int pageSize = 10;

    /**
     * Puts the id under "userId", the key lazyLoad reads back.
     */
    public static UserFragment3 getInstance(String userId) {
        UserFragment3 fragment = new UserFragment3();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
        }
        // isEmpty covers both a missing argument, which gives null, and an empty id.
        if (!TextUtils.isEmpty(userId)) {
            getAllData();
        }
    }

    /**
     * Resets to page 1 before the request, so any loadMore reply still in flight is dropped when
     * it arrives.
     */
    private void getAllData() {
        pageNum = 1;
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", String.valueOf(pageSize));

        Http.getHttpService().articleListUid(MyUtils.getBody(map))
                .compose(CommonTransformer.<ArticleListResponse>compose())
                .subscribe(new BaseObserver<ArticleListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Each outcome stops the spinner, and onFinish stops it again; the null
                        // check covers a reply that arrives after the views are unbound.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ArticleListResponse data) {
                        // An empty first page clears the list and ends load-more.
                        if (data.getRecords().size() != 0) {
                            showSuccess(true, data.getRecords());
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            // Setting null data empties the list, so the empty view set in
                            // initView shows.
                            mAdapter.setNewData(null);
                            mAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Exceptions thrown while stopping the spinner here are ignored.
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
     * Raises pageNum before anything else, so it counts pages shown, not pages requested. A
     * refresh replaces the data, while a later page is appended only if it has rows. With pageSize
     * 10, a page of 7 rows ends load-more and a page of 10 completes it, so scrolling can ask for
     * another.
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
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Reloads page 1 only for event codes "3" or "0x02", and only while the fragment is marked
     * visible to the user.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity registerEvent) {
        super.onReceiveBillcodeEvent(registerEvent);
        if (registerEvent.getCode().equals("3") || registerEvent.getCode().equals("0x02"))
        {
            if (getUserVisibleHint()) {
                getAllData();
            }
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        // The linear manager set just below replaces this grid one, so the list shows as a single
        // column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置刷新控件背景色
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置刷新控件主题色
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // A pull runs onRefresh, which calls getAllData.
        mRefreshLayout.setOnRefreshListener(this);
        //设置刷新控件的起始偏移量和结束偏移量
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        // mAdapter is first assigned here, and the load callbacks use it.
        mAdapter = new ReaderChildAdapter();
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        // Passing the recycler view lets the adapter call loadMore when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void loadMore() {
        // Keeps the page this request asked for, because pageNum may change before the reply comes
        // back. For example, a request for page 3 followed by a pull-to-refresh finds pageNum at 1
        // or 2 and is dropped.
        final int requestedPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", String.valueOf(pageSize));
        Http.getHttpService().articleListUid(MyUtils.getBody(map))
                .compose(CommonTransformer.<ArticleListResponse>compose())
                .subscribe(new BaseObserver<ArticleListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Marks the load-more footer as failed, so the next page is not taken as
                        // loaded.
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }


                    }

                    @Override
                    protected void onSuccess(ArticleListResponse data) {
                        // A reply for a page other than the current one is dropped, since a
                        // reload started meanwhile. Page 1 here means no page has been shown yet,
                        // so this result replaces the list instead of being appended.
                        if (pageNum != requestedPage) {
                            return;
                        }
                        boolean isRefresh = requestedPage == 1;

                        showSuccess(isRefresh, data.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {
                        mAdapter.loadMoreFail();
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

    @Override
    protected void initListener() {

    }

    /**
     * Reads the article at the tapped position from the adapter's data and opens the detail screen
     * with its id under "articleId".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleDetailResponse item = (ArticleDetailResponse) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
        intent.putExtra("articleId", item.getArticleId());
        startActivity(intent);
    }

    /**
     * Any child click in a row sends a like request for that row's article. A true reply marks it
     * liked and adds one, so 5 likes becomes 6; a false reply unmarks it and takes one away, so 5
     * becomes 4. Only that row is then redrawn.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        final ArticleDetailResponse article = (ArticleDetailResponse) adapter.getData().get(position);
        Map map = new HashMap<>();
        // The id is turned into a string by concatenation before the body is built.
        map.put("articleId", "" + article.getArticleId());
        Http.getHttpService().addArticleLike(MyUtils.getBody(map))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        if (data) {
                            article.setMyLike(true);
                            article.setLikeNumber(article.getLikeNumber() + 1);
                            adapter.notifyItemChanged(position);
                        } else {
                            article.setMyLike(false);
                            article.setLikeNumber(article.getLikeNumber() - 1);
                            adapter.notifyItemChanged(position);
                        }
                    }

                    // Errors and failures leave the row as it was.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // This fragment uses no presenter, so it returns null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds the rv and refresh views the binder looks up.
        return R.layout.fragment_user;
    }

    @Override
    public void onRefresh() {
        getAllData();
    }
}
