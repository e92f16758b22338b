/*
 * Shows the user's collected records as a pull-to-refresh list, grouped under headers by creation
 * time string, with paging, tap-to-open and long-press delete. All requests send ctype "2".
 * initView builds the adapter over list and wires the listeners, so getAllData and loadMore can
 * only run after it. initData, pull-to-refresh and a successful delete all call getAllData, which
 * reloads page 1 and rebuilds list. The adapter's load-more callback calls loadMore for the next
 * page. Both paths feed showSuccess, which appends sections and advances page. loadGeneration lets
 * a reload discard load-more replies that are still in flight.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.fendara.heartoflistening.fragment.adapter.MyCollectSection;
import com.fendara.heartoflistening.fragment.adapter.MyCollectVideoAdapter;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectFragment1 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG ="HistoryFragment" ;
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;

    private MyCollectVideoAdapter myCollectVideoAdapter;
    private View emptyView;

    private MyCollectSection myCollectSection;
    private MyCollectBean.RecordsBean replayDetail;
    /**
     * Header keys already in list. showSuccess adds a header only for a creation time string it
     * has not seen, so records on different pages that share a time string fall under one header.
     */
    private List<String> keyList = new ArrayList<>();
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Rows of the list, mixing header sections and item sections. It is passed to the adapter at
     * construction and again after each batch. The click listeners index it by adapter position.
     */
    List<MyCollectSection> list = new ArrayList<>();
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_video;
    }
    /**
     * An event with code "271" empties the adapter and shows the empty view. Other codes only get
     * the base class handling.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if(enity.getCode().equals("271")){
            myCollectVideoAdapter.setNewData(null);
            myCollectVideoAdapter.setEmptyView(emptyView);
        }
    }
    @Override
    protected void initData() {
        getAllData();
    }
    @Override
    protected void lazyLoad() {
    }

    /**
     * Next page to request. getAllData's reply resets it to 1, and showSuccess moves it on after
     * each batch, so loadMore asks for the page after the last one shown.
     */
    private int page = 1;
    /**
     * This is the page size sent as "size". A reply with fewer records than this is treated as the
     * last page.
     */
    private int mLoadCount = 20;
    /**
     * Bumped by getAllData so that a load-more reply requested before the reload is ignored.
     */
    private int loadGeneration = 0;
    /**
     * Appends one batch to list, inserting a header before the first record of each new creation
     * time string. For example, records with times A, A, B and an empty keyList give: header A,
     * item, item, header B, item. page advances even when the batch is empty. A batch shorter than
     * mLoadCount ends load more and passes firstPage on. A full batch marks loading complete, so
     * the next scroll can request more.
     */
    private void showSuccess(boolean firstPage, List<MyCollectBean.RecordsBean> newData) {
        page++;
        for (int i = 0; i < newData.size(); i++) {
            if (!keyList.contains(newData.get(i).getCreateTimeStr())){
                list.add(new MyCollectSection(true,newData.get(i).getCreateTimeStr(),false));
                keyList.add(newData.get(i).getCreateTimeStr());
            }
            list.add(new MyCollectSection(newData.get(i)));
        }

        myCollectVideoAdapter.setNewData(list);

        if (newData.size() < mLoadCount) {
            myCollectVideoAdapter.loadMoreEnd(firstPage);//true is gone,false is visible
        } else {
            myCollectVideoAdapter.loadMoreComplete();
        }
    }
    /**
     * Reloads from page 1. Load more is turned off while the request runs and turned back on in
     * each success, error and failure path. loadGeneration is bumped first, so a loadMore reply
     * that captured the old value is dropped.
     */
    private void getAllData() {

        myCollectVideoAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        loadGeneration++;
        final Map map = new HashMap<>();
        map.put("ctype", "2");
        map.put("page", "1");
        map.put("size", "" + mLoadCount);
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().getMyCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.<MyCollectBean>compose())
                .subscribe(new BaseObserver<MyCollectBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyCollectBean myBugBean) {
                        //第一页如果不够一页就不显示没有更多数据布局
                        myCollectVideoAdapter.setEnableLoadMore(true);
                        // page is reset here and showSuccess moves it to 2, so the next loadMore
                        // asks for page 2.
                        page = 1;
                        // With no records, the adapter is given null data and the empty view, and
                        // showSuccess is not called.
                        if (myBugBean.getRecords().size()!=0) {
                            final List<MyCollectBean.RecordsBean> records = myBugBean.getRecords();
                            if (keyList.size()!=0||keyList!=null){
                                // Clearing keyList and list before the batch makes the reload
                                // start without headers. Stale keys would otherwise suppress the
                                // headers of the new rows.
                                keyList.clear();
                            }
                            if (list.size() != 0 || list != null){
                                list.clear();
                            }
                            showSuccess(true, records);
                            myCollectVideoAdapter.setEnableLoadMore(true);
                        } else {
                            myCollectVideoAdapter.setNewData(null);
                            myCollectVideoAdapter.setEmptyView(emptyView);
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        myCollectVideoAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    protected void onFail(int code, String error) {
                        myCollectVideoAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    protected void onFinish() {
                        // The spinner is stopped here as well as in onError and onFail. The null
                        // check covers the fields being cleared by the view binder's unbind.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }
    /**
     * Requests the page held in page, with the same ctype, size and uid as getAllData. The
     * generation is captured when the request is made. If getAllData has run since, the reply is
     * ignored, so stale rows are not appended to the reloaded list. Errors and failures mark load
     * more as failed on the adapter.
     */
    private void loadMore() {
        final int generation = loadGeneration;
        final Map map = new HashMap<>();
        map.put("ctype", "2");
        map.put("page", "" + page);
        map.put("size", "" + mLoadCount);
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().getMyCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.<MyCollectBean>compose())
                .subscribe(new BaseObserver<MyCollectBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyCollectBean myBugBean) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        boolean firstPage;
                        // firstPage is true only while no batch has been shown yet. After a
                        // getAllData reply, page is 2, so a load-more reply passes false.
                        if (page == 1) {
                            firstPage = true;
                        } else {
                            firstPage = false;
                        }
                        List<MyCollectBean.RecordsBean> newData = myBugBean.getRecords();
                        showSuccess(firstPage, newData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        myCollectVideoAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int code, String error) {
                        myCollectVideoAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        // Any exception from stopping the spinner is swallowed here.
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
     * Builds the empty view, whose button uses MyCollectFragment1$3, and styles the refresh
     * spinner. It then creates the sectioned adapter over list, with a loading view as the first
     * empty view; getAllData later replaces it. The load-more listener is bound to mRvRecycler,
     * and the adapter is attached last.
     */
    @Override
    protected void initView() {
        //设置空页面
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ImageView iv_bg = (ImageView) emptyView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.image_empty_liulan);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂无收藏记录哦~");
        tv_goto_home.setText("去首页");
        tv_goto_home.setOnClickListener(new MyCollectFragment1$3(this));
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // applyDimension converts 24dp into pixels for this screen. At a density of 2.0, for
        // example, the spinner's end offset is 48px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvRecycler.setLayoutManager(mLinearLayoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);

        myCollectVideoAdapter = new MyCollectVideoAdapter(R.layout.item_my_history_video_list, R.layout.my_buy_section_head, list);
        myCollectVideoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        //开启动画这里是设置item的进入动画，默认是渐显效
        myCollectVideoAdapter.openLoadAnimation();
        myCollectVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                myCollectSection = list.get(position);
                // Header rows ignore taps. An item row opens NewHuiFangActivity, with the record's
                // product id as the string extra "huifangId".
                if (!myCollectSection.isHeader) {
                    replayDetail = myCollectSection.t;
                    startActivity(new Intent(getActivity(), NewHuiFangActivity.class)
                            .putExtra("huifangId", "" + replayDetail.getProductId()));


                }
            }
        });
        myCollectVideoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Returning true marks the long press as handled, so it does not go any further.
                showDeleteItem(position);
                return true;
            }
        });
        myCollectVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(myCollectVideoAdapter);
    }
    private void showDeleteItem(final int position) {
        // MyCollectFragment1$7 handles the dialog's buttons. It keeps position and calls
        // deleteItem back on confirm.
        MyUtils.showDeleteHistoryDiolog(getActivity(), new MyCollectFragment1$7(this, position));
    }
    /**
     * Sends the record's product name and id, with ctype "2", to addCollect. On success it reloads
     * everything through getAllData. Errors and failures leave the list as it is.
     */
    final void deleteItem(final MyCollectBean.RecordsBean item) {
        final Map map = new HashMap<>();
        map.put("productName", "" + item.getProductName());
        map.put("productId", "" + item.getProductId());
        map.put("ctype", "2");
        Http.getHttpService().addCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean appViewModel) {
                        getAllData();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String error) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onRefresh() {
        getAllData();
    }
}
