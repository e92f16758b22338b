/*
 * Shows the user's read-article collection as a sectioned, paged list with pull-to-refresh,
 * load-more, tap to open details and long-press to delete. getAllData requests page 1 and, on
 * reply, clears and rebuilds list and keyList. loadMore requests the current page and appends
 * through showSuccess, which inserts a header section the first time each creation-time string is
 * seen. A reload bumps loadGeneration so an older load-more reply is dropped. A confirmed delete
 * calls deleteItem, whose success triggers a full reload, and an empty first page swaps in an
 * empty view whose button finishes the activity.
 */
package com.fendara.heartoflistening.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.MyCollectReadAdapter;
import com.fendara.heartoflistening.fragment.adapter.MyCollectSection;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:我的阅读收藏
 */

public class MyCollectFragment3 extends BaseFragment2
        implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "HistoryFragment";
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Creation-time strings that already have a header in list; it is cleared together with list
     * on reload so headers are not repeated across pages.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * This is package-private because MyCollectFragment3$8 reads it; the adapter is built over
     * this list.
     */
    List<MyCollectSection> list = new ArrayList<>();
    private MyCollectReadAdapter myCollectReadAdapter;
    private MyCollectSection myCollectSection;
    private MyCollectBean.RecordsBean replayDetail;
    /**
     * Next page to request. It is reset to 1 when getAllData's reply arrives and advanced after
     * every successful page, empty ones included.
     */
    private int page = 1;
    /**
     * Bumped by getAllData so that a load-more reply requested before the reload is ignored.
     */
    private int loadGeneration = 0;
    /**
     * Sent as the page size; a reply with fewer records than this marks the last page.
     */
    private int mLoadCount = 20;
    /**
     * Built once in initView and swapped in when a reply or event leaves nothing to show; the
     * adapter starts with a loading view instead.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_video;
    }

    @Override
    protected void initView() {
        //初始化空布局
        emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_empty_my_buy, null);
        ImageView image = (ImageView) emptyView.findViewById(R.id.iv_bg);
        image.setImageResource(R.drawable.image_empty_liulan);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂无收藏记录哦~");
        tv_goto_home.setText("去首页");
        //去首页
        tv_goto_home.setOnClickListener(new MyCollectFragment3$3(this));

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels with the screen density, e.g. 72 px
        // at density 3.0.
        mRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                                .getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setNestedScrollingEnabled(false);
        myCollectReadAdapter = new MyCollectReadAdapter(R.layout.item_my_history_read_list,
                R.layout.my_buy_section_head, list);
        // This loading view stays until a reply arrives; emptyView replaces it only when a first
        // page has no records.
        myCollectReadAdapter.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.view_loading, null));
        myCollectReadAdapter.openLoadAnimation();
        myCollectReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap inside NoDoubleClickUtils' repeat window is dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                myCollectSection = list.get(position);
                // Header rows carry no record, so only item rows open ReadDetailNewActivity, with
                // the product id passed as a string extra.
                if (!myCollectSection.isHeader) {//不是分组头
                    replayDetail = myCollectSection.t;
                    //查收藏阅读详情
                    Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
                    intent.putExtra("articleId", "" + replayDetail.getProductId());
                    startActivity(intent);

                }
            }
        });
        //长按delete
        myCollectReadAdapter.setOnItemLongClickListener(
                new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //item删除dialog，分组头不可删除
                if (!list.get(position).isHeader) {
                    showDeleteItem(position);
                }
                return true;
            }
        });
        //设置加载更多的监听
        myCollectReadAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //获取列表数据的逻辑
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(myCollectReadAdapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; requests go straight through Http.
        return null;
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Only the one code compared here clears the adapter and shows emptyView; the next
        // getAllData reply rebuilds list and keyList.
        if (enity.getCode().equals("271")) {
            //把数据都清空-显示空布局
            myCollectReadAdapter.setNewData(null);
            myCollectReadAdapter.setEmptyView(emptyView);
        }
    }


    @Override
    protected void initData() {
        // The first load uses the same path as pull-to-refresh.
        getAllData();
    }

    private void showSuccess(boolean isFirstPage, List<MyCollectBean.RecordsBean> records) {
        // page is advanced before rows are added, so after the page-1 reply the next loadMore asks
        // for page 2.
        page++;
        for (int i = 0; i < records.size(); i++) {
            //按创建时间区分
            if (!keyList.contains(records.get(i).getCreateTimeStr())) {
                list.add(new MyCollectSection(true, records.get(i).getCreateTimeStr(),
                        false));
                keyList.add(records.get(i).getCreateTimeStr());

            }
            list.add(new MyCollectSection(records.get(i)));
        }
        // The whole accumulated list is handed back to the adapter on every page.
        myCollectReadAdapter.setNewData(list);
        //默认一页加载数量是20，如果返回不够20，说明是最后一页
        if (records.size() < mLoadCount) {
            myCollectReadAdapter.loadMoreEnd(isFirstPage);
        } else {
            myCollectReadAdapter.loadMoreComplete();
        }
    }

    private void getAllData() {
        // Load-more stays off while page 1 is in flight; onError, onSuccess and onFail each turn
        // it back on.
        myCollectReadAdapter.setEnableLoadMore(false);
        // The generation is bumped before the request, so any load-more still in flight is
        // invalidated even if this reload fails.
        loadGeneration++;
        Map map = new HashMap<>();
        map.put("ctype", "4");
        // The page is always 1 here, independent of the page field.
        map.put("page", "1");
        map.put("size", mLoadCount + "");
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().getMyCollect(MyUtils.getBody(map)).compose(CommonTransformer
                .compose()).subscribe(new BaseObserver<MyCollectBean>(ProApplication
                .getAppContext()) {
            @Override
            protected void onError(ApiException e) {
                myCollectReadAdapter.setEnableLoadMore(true);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(MyCollectBean responseBean) {
                myCollectReadAdapter.setEnableLoadMore(true);
                // page is reset only when a reply arrives; showSuccess then advances it to 2.
                page = 1;
                if (responseBean.getRecords().size() != 0) {
                    List<MyCollectBean.RecordsBean> records = responseBean.getRecords();
                    // Both collections are emptied so headers and rows are rebuilt from this reply
                    // alone.
                    if (keyList.size() != 0 || keyList != null) {
                        keyList.clear();
                    }
                    if (list.size() != 0 || list != null) {
                        list.clear();
                    }
                    showSuccess(true, records);
                    myCollectReadAdapter.setEnableLoadMore(true);
                } else {
                    // An empty first page replaces the adapter's data and shows emptyView.
                    myCollectReadAdapter.setNewData(null);
                    myCollectReadAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                myCollectReadAdapter.setEnableLoadMore(true);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFinish() {
                // This stops the refresh spinner whatever the outcome.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // The generation is captured at request time; onSuccess compares it with the current
        // value.
        final int generation = loadGeneration;
        Map map = new HashMap<>();
        map.put("ctype", "4");
        // The current page is requested; it is advanced only in showSuccess, so a failed page is
        // asked for again on retry.
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().getMyCollect(MyUtils.getBody(map)).compose(CommonTransformer
                .compose()).subscribe(new BaseObserver<MyCollectBean>(ProApplication
                .getAppContext()) {
            @Override
            protected void onError(ApiException e) {
                // loadMoreFail leaves page unchanged and lets the adapter offer another attempt.
                myCollectReadAdapter.loadMoreFail();
            }

            @Override
            protected void onSuccess(MyCollectBean responseBean) {
                // For example, generation 3 is captured, a refresh bumps it to 4, and this reply
                // is ignored.
                if (generation != loadGeneration) {
                    return;
                }
                // isRefresh is true only while page is still 1, that is, before any page-1 reply
                // has been applied.
                boolean isRefresh = page == 1;
                showSuccess(isRefresh, responseBean.getRecords());
            }

            @Override
            protected void onFail(int code, String msg) {
                myCollectReadAdapter.loadMoreFail();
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

    /**
     * 取消收藏
     */
    final void deleteItem(MyCollectBean.RecordsBean collectBean) {
        // Removal is requested through addCollect with the record's product name and id.
        Map map = new HashMap<>();
        map.put("productName", "" + collectBean.getProductName());
        map.put("productId", "" + collectBean.getProductId());
        map.put("ctype", "4");
        Http.getHttpService().addCollect(MyUtils.getBody(map)).compose(CommonTransformer
                .compose()).subscribe(new BaseObserver<Boolean>(ProApplication
                .getAppContext()) {
            @Override
            protected void onSuccess(Boolean bean) {
                // On success the list is reloaded from page 1 instead of removing the row locally.
                getAllData();
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            protected void onFail(int code, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * item删除dialog
     */
    private void showDeleteItem(final int position) {
        // The listener keeps the position so that confirm deletes that row's record.
        MyUtils.showDeleteHistoryDiolog(getActivity(), new MyCollectFragment3$8(this, position));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1; getAllData's callbacks stop the spinner.
        getAllData();

    }
}
