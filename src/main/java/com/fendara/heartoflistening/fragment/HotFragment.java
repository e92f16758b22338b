/*
 * Shows a pull-to-refresh, two-column grid of live, notice and reply items for one label, paging
 * through the live list endpoint ten rows at a time. The label comes from the arguments set by
 * getInstance; "hotTag" selects a query by a fixed state value, and any other label is sent as the
 * label id. getAllData and loadMore each pick the hot or label request. All four request methods
 * merge the three response lists into one and pass it to showSuccess, which fills the adapter and
 * advances pageNum. The adapter is created in initView, so that has to run before any request is
 * made, and tapping an item opens one of three screens by its type.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HomeResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeAdapter;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 热门
 */

public class HotFragment extends BaseFragment2 implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HotFragment";
    @Bind(R.id.rv)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    private HomeAdapter adapter;

    /**
     * Stays empty until lazyLoad reads the argument, and while it is empty no request is made.
     */
    private String labelId = "";
    /**
     * Number of the next page to request: reset to 1 by each first-page load and raised by one in
     * showSuccess, so after the first page arrives it is 2.
     */
    private int pageNum = 1;
    /**
     * Page size, sent as the rows value and also used by showSuccess to decide whether more pages
     * remain.
     */
    private int mLoadCount = 10;

    /**
     * Only filled in onItemClick, from the adapter's current data.
     */
    private List<HomeResponse.LiveListBean> dataList;

    /**
     * The label is kept in the arguments bundle rather than a field, so lazyLoad can read it back
     * later.
     */
    public static HotFragment getInstance(String labelId) {
        HotFragment f = new HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelId = bundle.getString("labelId", "");
        }

        if (!TextUtils.isEmpty(labelId)) {
            getAllData();
        }
    }

    private void getAllData() {
        // The string "hotTag" is the one label that switches to the state-based query instead of a
        // label id.
        if ("hotTag".equals(labelId)) {
            getHotData();
        } else {
            getOtherData();
        }
    }

    //获取其他标签的数据
    private void getOtherData() {
        // A fresh load always starts at page 1, and load-more is turned off until the response is
        // in so the footer cannot ask for page 2 meanwhile.
        pageNum = 1;
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        // The key is spelled "lableId", as the request map sends it.
        map.put("lableId", labelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getLiveList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeResponse bean) {
                        // Live, notice and reply entries are joined in that order into one list,
                        // so the grid shows all live items first.
                        List<HomeResponse.LiveListBean> list = new ArrayList<>();
                        list.addAll(bean.getLiveList());
                        list.addAll(bean.getNoticesList());
                        list.addAll(bean.getReplyList());
                        showSuccess(true, list);
                        // Only a successful response turns load-more back on in this method.
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // mRefreshLayout can be null here because the view binder's unbind clears
                        // it and the response may arrive after that.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // onFinish stops the spinner once more whatever the outcome; any exception
                        // thrown while doing so is ignored.
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void getHotData() {
        pageNum = 1;
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        // The hot list is requested by a fixed state value instead of a label id; the rest of the
        // request matches getOtherData.
        map.put("state", "9");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getLiveList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeResponse bean) {
                        List<HomeResponse.LiveListBean> list = new ArrayList<>();
                        list.addAll(bean.getLiveList());
                        list.addAll(bean.getNoticesList());
                        list.addAll(bean.getReplyList());
                        showSuccess(true, list);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Unlike getOtherData, a failed first page still turns load-more back on.
                        adapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        adapter.setEnableLoadMore(true);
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
     * Advances pageNum on every call, even for an empty list. On a refresh the adapter's data is
     * replaced, and otherwise a non-empty list is appended. A page shorter than mLoadCount ends
     * paging: e.g. a first page of 7 items gives 7 < 10, so loadMoreEnd(true) is called; a full
     * page of 10 calls loadMoreComplete so the next scroll can ask for page pageNum.
     */
    private void showSuccess(boolean isRefresh, List<HomeResponse.LiveListBean> list) {
        pageNum++;
        int length = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (length > 0) {
                adapter.addData(list);
            }
        }
        if (length < mLoadCount) {
            // isRefresh is passed on, so a short first page ends paging differently from a short
            // later page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end position is 24dp turned into pixels, e.g. 48px on a screen with
        // density 2.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        // The grid itself is not focusable, which keeps focus changes from scrolling it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new CusGridLayoutManager(getContext(), 2));
        adapter = new HomeAdapter();
        // The loading layout is used as the empty view, so it shows whenever the adapter has no
        // items, including after an empty response.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        adapter.setOnItemClickListener(this);
        // Scrolling to the footer calls loadMore with the RecyclerView this adapter is attached
        // to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    //事件通知刷新
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Only a code of "400" reloads, and only while this fragment is the visible page, so
        // hidden tabs skip the request.
        if (enity.getCode().equals("400") && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * Chooses the next-page request the same way getAllData chooses the first-page one.
     */
    private void loadMore() {
        if ("hotTag".equals(labelId)) {
            loadMoreHot();
        } else {
            loadMoreOther();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment while it is visible reloads page 1.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    //热门加载更多
    private void loadMoreHot() {
        // The page is captured when the request is made so onSuccess can compare it with pageNum
        // then: if a refresh has reset pageNum to 1 while page 3 was loading, 3 != 1 and the
        // result is discarded.
        final int requestPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("state", "9");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getLiveList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeResponse bean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // A request made for page 1 replaces the list instead of appending to it.
                        boolean isRefresh = pageNum == 1;
                        List<HomeResponse.LiveListBean> list = new ArrayList<>();
                        list.addAll(bean.getLiveList());
                        list.addAll(bean.getNoticesList());
                        list.addAll(bean.getReplyList());
                        showSuccess(isRefresh, list);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Marks the footer as failed so the adapter can offer another try; pageNum
                        // is unchanged, so the same page is asked for again.
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        adapter.loadMoreFail();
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

    //其他标签加载更多
    private void loadMoreOther() {
        // Same page capture as in loadMoreHot, for the label-based query.
        final int requestPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("lableId", labelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getLiveList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeResponse bean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // As in loadMoreHot, a page-1 result replaces the data.
                        boolean isRefresh = pageNum == 1;
                        List<HomeResponse.LiveListBean> list = new ArrayList<>();
                        list.addAll(bean.getLiveList());
                        list.addAll(bean.getNoticesList());
                        list.addAll(bean.getReplyList());
                        showSuccess(isRefresh, list);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // pageNum is not advanced on failure, so the retry repeats the same page.
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        adapter.loadMoreFail();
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that NoDoubleClickUtils reports as a double click is ignored, so one item does not
        // open two screens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dataList = adapter.getData();
        if (dataList.get(position) != null) {
            // Type 1 opens LiveDecActivity with the item id, type 2 opens NewHuiFangActivity with
            // the id as a string, and type 3 opens YuGaoActivity with the notice id; any other
            // type does nothing.
            if (dataList.get(position).getType() == 1) {
                Intent intent = new Intent(getContext(), LiveDecActivity.class);
                intent.putExtra("liveId", dataList.get(position).getId());
                startActivity(intent);

            } else if (dataList.get(position).getType() == 2) {
                Intent intent = new Intent(getContext(), NewHuiFangActivity.class);
                intent.putExtra("huifangId", "" + dataList.get(position).getId());
                startActivity(intent);
            } else if (dataList.get(position).getType() == 3) {
                Intent intent = new Intent(getActivity(), YuGaoActivity.class);
                intent.putExtra("yugaoNoticeId", dataList.get(position).getNoticeId());
                startActivity(intent);
            }
        }
    }


    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ScanEnity("499"));
        getAllData();
    }

}
