/*
 * Shows a paged list of records fetched through getMyCollect, grouped under date headers, with
 * pull-to-refresh, load-more, tap-to-open and long-press removal. getAllData reloads from page 1
 * and replaces list and keyList, loadMore appends the next page, and showSuccess does the grouping
 * and page counting for both. A long press opens a dialog whose confirm button calls deleteItem,
 * which posts to addCollect and reloads on success. getAllData and every callback use the adapter
 * that initView builds, so initView has to run before any load.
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
import com.fendara.heartoflistening.fragment.adapter.MyCollectLingAdapter;
import com.fendara.heartoflistening.fragment.adapter.MyCollectSection;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectFragment2 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HistoryFragment";
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * createTimeStr values that already have a header section in list; it is cleared together with
     * list on each successful reload.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Sections the adapter shows, with header and record rows mixed. It is package-private so
     * MyCollectFragment2$7 can read a record by position, and the adapter is built over this same
     * list instance.
     */
    List<MyCollectSection> list = new ArrayList<>();
    private MyCollectLingAdapter myCollectLingAdapter;
    private MyCollectBean.RecordsBean replayDetail;
    private MyCollectSection myCollectSection;
    /**
     * Next page number loadMore will request: it starts at 1, is reset to 1 by a successful reload
     * and is advanced by showSuccess.
     */
    private int page = 1;
    /**
     * Page size sent as size, and also the threshold below which a page counts as the last one.
     */
    private int mLoadCount = 20;
    private View emptyView;
    /**
     * Bumped by getAllData so that a load-more reply requested before the reload is ignored.
     */
    private int loadGeneration = 0;

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if (enity.getCode().equals("271")) {
            myCollectLingAdapter.setNewData(null);
            myCollectLingAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void lazyLoad() {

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
        getAllData();
    }

    /**
     * Appends one page to list, turning flat records into sections: a header is added the first
     * time a createTimeStr value is seen (tracked in keyList, which persists across pages), then
     * the record itself. For example, times A, A, B give header A, record, record, header B,
     * record; if the next page starts with B, no second B header appears. page is incremented even
     * when the page is empty.
     */
    private void showSuccess(boolean isFresh, List<MyCollectBean.RecordsBean> arrayList) {
        //advance to the next page for the following load
        page++;
        for (int i = 0; i < arrayList.size(); i++) {
            if (!keyList.contains(arrayList.get(i).getCreateTimeStr())) {
                list.add(new MyCollectSection(true, arrayList.get(i).getCreateTimeStr(), false));
                keyList.add(arrayList.get(i).getCreateTimeStr());
            }
            list.add(new MyCollectSection(arrayList.get(i)));
        }
        myCollectLingAdapter.setNewData(list);
        // A short page means there is nothing more to load. With mLoadCount 20, a page of 7 ends
        // loading, while a full page of 20 keeps load-more armed. A total of exactly 20 records
        // therefore costs one extra request that returns none and then ends it.
        if (arrayList.size() < mLoadCount) {
            myCollectLingAdapter.loadMoreEnd(isFresh);
        } else {
            myCollectLingAdapter.loadMoreComplete();
        }
    }


    private void getAllData() {
        // Load-more is turned off while the reload is in flight so that a page request cannot run
        // alongside it; onSuccess and onError turn it back on.
        myCollectLingAdapter.setEnableLoadMore(false);
        loadGeneration++;
        Map hashMap = new HashMap<String, String>();
        hashMap.put("ctype", "1");
        // Always asks for page 1 of mLoadCount records; the page field is not read here.
        hashMap.put("page", "1");
        hashMap.put("size", "" + mLoadCount);
        hashMap.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().getMyCollect(MyUtils.getBody(hashMap))//
                .compose(CommonTransformer.compose())//
                .subscribe(new BaseObserver<MyCollectBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        myCollectLingAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(MyCollectBean myCollectBean) {
                        myCollectLingAdapter.setEnableLoadMore(true);
                        // Reset before showSuccess increments it, so after a non-empty reload page
                        // is 2 and the next loadMore asks for the second page.
                        page = 1;
                        // If the first page is empty, the adapter is cleared and shows emptyView,
                        // and page stays 1, so a later loadMore asks for page 1 again.
                        if (myCollectBean.getRecords().size() != 0) {
                            List<MyCollectBean.RecordsBean> arrayList = myCollectBean.getRecords();
                            // Both collections are emptied before the new first page is grouped,
                            // so headers are rebuilt from scratch and a stale date key cannot
                            // suppress a header.
                            if (keyList.size() != 0 || keyList != null) {
                                keyList.clear();
                            }
                            if (list.size() != 0 || list != null) {
                                list.clear();
                            }
                            showSuccess(true, arrayList);
                            myCollectLingAdapter.setEnableLoadMore(true);
                        } else {
                            myCollectLingAdapter.setNewData(null);
                            myCollectLingAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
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
     * Requests the page held in page, which showSuccess has already moved past the last loaded
     * one, and appends the reply through showSuccess; errors and failures mark the adapter's
     * load-more as failed.
     */
    private void loadMore() {
        // Captured now so that onSuccess can tell whether getAllData ran while this request was
        // pending.
        final int generation = loadGeneration;
        Map hashMap = new HashMap<>();
        hashMap.put("ctype", "1");
        hashMap.put("page", page + "");
        hashMap.put("size", "" + mLoadCount);
        hashMap.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().getMyCollect(MyUtils.getBody(hashMap))//
                .compose(CommonTransformer.compose())//
                .subscribe(new BaseObserver<MyCollectBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        myCollectLingAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(MyCollectBean t) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // page is still 1 only when no showSuccess has run since the last reload
                        // reset it, for example after an empty first page; that case is reported
                        // as a fresh load.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, t.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        myCollectLingAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ImageView ivBg = (ImageView) emptyView.findViewById(R.id.iv_bg);
        ivBg.setImageResource(R.drawable.image_empty_liulan);
        TextView tvDec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tvGotoHome = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tvDec.setText("亲，暂无收藏记录哦~");
        tvGotoHome.setText("去首页");
        // MyCollectFragment2$3 finishes the host activity and posts an event when this button is
        // tapped.
        tvGotoHome.setOnClickListener(new MyCollectFragment2$3(this));
        //下拉刷新
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉刷新按钮的颜色
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        //设置刷新指示器的位置
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        //设置下拉刷新监听器
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(linearLayoutManager);

        mRvRecycler.setNestedScrollingEnabled(false);
        myCollectLingAdapter = new MyCollectLingAdapter(R.layout.item_my_history_ling_list, R.layout.my_buy_section_head, list);
        // Until the first reply arrives, the adapter shows a loading view as its empty view; the
        // empty-result paths later swap in emptyView.
        myCollectLingAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        myCollectLingAdapter.openLoadAnimation();
        myCollectLingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped so the detail screen does not open twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                myCollectSection = list.get(position);
                // Header rows are date labels only; a record row opens QingSuDetailActivity with
                // its productId passed as the string extra qingsuId.
                if (!myCollectSection.isHeader) {
                    replayDetail = myCollectSection.t;
                    startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", replayDetail.getProductId() + ""));
                }
            }
        });

        myCollectLingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // date headers carry no record to delete
                if (list.get(position).isHeader) {
                    return false;
                }
                // The long press is consumed only for record rows, and position goes to
                // MyCollectFragment2$7, which reads list at that index when confirm is pressed.
                showDeleteItem(position);
                return true;
            }
        });
        //默认上拉加载
        myCollectLingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(myCollectLingAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_video;
    }

    private void showDeleteItem(int position) {
        // MyCollectFragment2$7 handles the dialog's buttons: it dismisses the dialog and, on
        // confirm, calls deleteItem with the record at position.
        MyUtils.showDeleteHistoryDiolog(getActivity(), new MyCollectFragment2$7(this, position));
    }


    /**
     * Sends the record's productName and productId with ctype 1 to addCollect. On success it
     * reloads everything through getAllData instead of removing the row in place, so date headers
     * and paging are rebuilt. The error and failure callbacks do nothing, so the list stays as it
     * was. The method is package-private so that MyCollectFragment2$7 can call it.
     */
    final void deleteItem(MyCollectBean.RecordsBean payBugVideo) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("productName", payBugVideo.getProductName() + "");
        hashMap.put("productId", payBugVideo.getProductId() + "");
        hashMap.put("ctype", "1");
        Http.getHttpService().addCollect(MyUtils.getBody(hashMap))//
                .compose(CommonTransformer.compose())//
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean a) {
                        getAllData();
                    }

                    @Override
                    protected void onError(ApiException e) {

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
        getAllData();
    }
}
