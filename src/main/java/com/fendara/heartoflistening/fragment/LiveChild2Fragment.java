/*
 * Shows two lists for one label: live rooms in recyclerView and paged notices in recyclerView2,
 * both fetched over HTTP through BaseObserver callbacks. lazyLoad reads the labelId argument and,
 * when it is non-empty, calls loadAllData. loadAllData also runs on pull-to-refresh, on onResume
 * while the fragment is visible, and on a scan event with code 402. The notice list starts at page
 * 1 and pages through loadMore, with pageNum shared by the first load, showSuccess and loadMore.
 * Tapping a live room checks its price: a free room goes straight to isCanPay, while a paid one
 * first shows a confirm dialog whose listener calls isCanPay.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.bean.LiveOnLineResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LiveOnline2Adapter;
import com.fendara.heartoflistening.fragment.adapter.LiveYuGaoAdapter;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播列表与直播预告的子fragment
 */
public class LiveChild2Fragment extends BaseFragment2 implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LiveChildFragment";
    @Bind(R.id.rv)
    RecyclerView recyclerView;
    @Bind(R.id.rv2)
    RecyclerView recyclerView2;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.scrollView)
    NestedScrollView mScrollView;
    @Bind(R.id.tv_dec)
    TextView tv_dec;
    @Bind(R.id.tv_none)
    TextView tv_none;
    private LiveOnline2Adapter adapter;
    private LiveYuGaoAdapter yuGaoAdapter;
    /**
     * Holds the notice last tapped; it is set just before its detail screen opens.
     */
    private LiveNoticeList.ListBean clickData;
    /**
     * Set from the arguments in lazyLoad. The value "hotTag" is replaced by null before each
     * request, so the lableId key is then sent as null.
     */
    private String labelId = "";
    /**
     * Next notice page to request. loadYugaoData resets it to 1, and showSuccess advances it after
     * each page is shown.
     */
    private int pageNum = 1;
    /**
     * Notice page size; a page shorter than this ends load-more.
     */
    private int mLoadCount = 10;
    /**
     * lastClickTime is static, so the one-second gap checked in isCanPay is shared by every
     * instance of this fragment.
     */
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * Live-room records last loaded. Item clicks index into this list by adapter position, so it
     * must hold the same records as the adapter.
     */
    List<LiveOnLineResponse.RecordsBean> dataList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The label id travels in the arguments bundle, so it survives fragment re-creation; lazyLoad
     * reads it back.
     */
    public static LiveChild2Fragment getInstance(String labelId) {
        LiveChild2Fragment fragment = new LiveChild2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used: every request is made directly in this fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_item;
    }


    @Override
    protected void lazyLoad() {
        // A missing bundle or key leaves labelId as "", and then nothing is loaded.
        Bundle argment = getArguments();
        if (argment != null) {
            labelId = argment.getString("labelId", "");
        }
        if (!TextUtils.isEmpty(labelId)) {
            loadAllData();

        }
    }


    /**
     * Both requests run at once and can finish in either order. Both set tv_none, so with an empty
     * notice list and a non-empty live list the reply that arrives last decides whether tv_none
     * shows.
     */
    private void loadAllData() {
        loadYugaoData();
        loadLiveData();

    }

    private void loadLiveData() {
        if ("hotTag".equals(labelId)) {
            labelId = null;
        }
        // Live rooms come back as a single page of up to 100 rows; this list has no load-more.
        Map<String, String> map = new HashMap<>();
        map.put("lableId", labelId);
        map.put("pageNum", "1");
        map.put("rows", "100");
        Http.getHttpService().getLiveOnline(MyUtils.getBody(map))
                .compose(CommonTransformer.<LiveOnLineResponse>compose())
                .subscribe(new BaseObserver<LiveOnLineResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LiveOnLineResponse data) {
                        hideLoading();
                        if (dataList.size() != 0 || dataList != null) {
                            dataList.clear();
                        }
                        // An empty result only hides the live list and leaves tv_none as the
                        // notice request set it.
                        if (data.getRecords().size() == 0) {
                            Log.e(TAG, "onSuccess ----size==111.");
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            Log.e(TAG, "onSuccess ----size==2222!=0");
                            tv_none.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // dataList and the adapter receive the same records, so a click
                            // position maps to the same room in both.
                            dataList.addAll(data.getRecords());
                            adapter.setNewData(data.getRecords());
                        }


                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });


    }


    private void loadYugaoData() {

        // A fresh load restarts at page 1 and turns load-more off, so scrolling cannot fire
        // loadMore while this first page is in flight.
        pageNum = 1;
        yuGaoAdapter.setEnableLoadMore(false);

        if ("hotTag".equals(labelId)) {
            labelId = null;
        }
        Map map = new HashMap();
        map.put("lableId", labelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", "" + mLoadCount);

        Http.getHttpService().getLiveNoticeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<LiveNoticeList>compose())
                .subscribe(new BaseObserver<LiveNoticeList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LiveNoticeList data) {
                        hideLoading();
                        List<LiveNoticeList.ListBean> dataList = data.getList();
                        // With no notices, the list and its heading tv_dec are hidden and tv_none
                        // is shown; otherwise the reverse.
                        if (data.getList().size() == 0) {
                            recyclerView2.setVisibility(View.GONE);
                            tv_none.setVisibility(View.VISIBLE);
                            tv_dec.setVisibility(View.GONE);
                        } else {
                            recyclerView2.setVisibility(View.VISIBLE);
                            tv_none.setVisibility(View.GONE);
                            tv_dec.setVisibility(View.VISIBLE);

                            // showSuccess with isRefresh true replaces the adapter data and
                            // advances pageNum from 1 to 2, so the next loadMore asks for page 2.
                            pageNum = 1;
                            showSuccess(true, dataList);
                            yuGaoAdapter.setEnableLoadMore(true);


                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {

                        // On failure, load-more is turned back on and the refresh spinner is
                        // stopped, so the user can retry by pulling or scrolling.
                        yuGaoAdapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        yuGaoAdapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // onFinish stops the spinner as well; any exception thrown by the view
                        // here is ignored.
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });


    }


    /**
     * Shows one notice page and sets the adapter's load-more state. Example with mLoadCount 10: a
     * first page of 10 items replaces the data, pageNum becomes 2, and loadMoreComplete allows
     * more pages. A later page of 4 items is appended, and loadMoreEnd marks the end of the list.
     * A null list counts as size 0, but on refresh it is still passed to setNewData.
     */
    private void showSuccess(boolean isRefresh, List<LiveNoticeList.ListBean> data) {
        pageNum++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            yuGaoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                yuGaoAdapter.addData(data);
            }
        }
        if (size < mLoadCount) {
            yuGaoAdapter.loadMoreEnd(isRefresh);
        } else {
            yuGaoAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onReceiveBillcodeEvent(ScanEnity result) {
        super.onReceiveBillcodeEvent(result);
        if (result.getCode().equals("402")) {
            if (getUserVisibleHint()) {
                loadAllData();
            }
        }

    }


    @Override

    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {

            loadAllData();
        }
    }



    @Override
    protected void initView() {
        // Puts 15 dp between items. Nested scrolling is off for both lists so they scroll together
        // with mScrollView.
        CommonItemDecoration itemDecoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new LiveOnline2Adapter();
        adapter.setOnItemClickListener(new PriceItemClickListener(this));
        recyclerView.setAdapter(adapter);

        //预告
        yuGaoAdapter = new LiveYuGaoAdapter(this);
        //预告详情
        yuGaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                clickData = (LiveNoticeList.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), YuGaoActivity.class);
                intent.putExtra("yugaoNoticeId", clickData.getNoticeId());
                startActivity(intent);

            }
        });

        CommonItemDecoration itemDecoration2 = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        recyclerView2.addItemDecoration(itemDecoration2);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setAdapter(yuGaoAdapter);

        // This setter takes the place of the listener registered above, so taps on a live room
        // reach onItemClick in this class.
        adapter.setOnItemClickListener(this);


        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the refresh spinner's end position 24 dp from the top, converted to pixels for
        // this screen.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        // Load-more for notices is bound to recyclerView2 and calls loadMore as the user nears the
        // end of that list.
        yuGaoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView2);

    }

    //加载更多的数据
    private void loadMore() {

        if ("hotTag".equals(labelId)) {
            labelId = null;
        }

        // Records which page this request is for. If pageNum has changed by the time the reply
        // arrives, onSuccess drops the reply.
        final int requestPage = pageNum;
        Map map = new HashMap();
        map.put("lableId", labelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("rows", "" + mLoadCount);

        Http.getHttpService().getLiveNoticeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<LiveNoticeList>compose())
                .subscribe(new BaseObserver<LiveNoticeList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LiveNoticeList data) {
                        if (pageNum != requestPage) {
                            return;
                        }
                        // isRefresh is true only when pageNum is 1, so a reply for page 1 replaces
                        // the list instead of appending to it.
                        boolean isRefresh = pageNum == 1;
                        List<LiveNoticeList.ListBean> dataList = data.getList();
                        showSuccess(isRefresh, dataList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // loadMoreFail lets the adapter offer a retry. pageNum is not advanced, so
                        // the retry asks for the same page.
                        yuGaoAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        yuGaoAdapter.loadMoreFail();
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

        // With an empty list the tap is ignored; otherwise position must be a valid index into
        // dataList.
        if (dataList.size() == 0) {
            return;
        }
        if (dataList.get(position) != null) {
            String price = dataList.get(position).getPrice();
            if (!TextUtils.isEmpty(price)) {
                if ((int) Double.parseDouble(price) == 0) {
                    isCanPay(position);
                } else {
                    MyUtils.showCardDiolog(getContext(), "观看直播需要花费" + dataList.get(position).getPrice() + "聆听币/分钟", "取消", "确认", new PayDialogClickListener(this, position));

                }
            }

        }
    }


    /**
     * Asks the server whether this room may be entered. A true reply opens LivePlayNewActivity
     * with the room id, false shows a dialog whose action opens VipManangeActivity, and a null
     * reply shows a refusal toast. A reply less than a second after the last accepted one is
     * ignored, so a double tap does not open two rooms. The method is package-private so the
     * dialog listeners in this package can call it.
     */
    final void isCanPay(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", dataList.get(position).getId());
        Http.getHttpService().liveCanPayLive(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (data != null) {
                            long currentTime = Calendar.getInstance().getTimeInMillis();
                            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                                return;
                            }
                            lastClickTime = currentTime;

                            if ((Boolean) data) {
                                Intent intent = new Intent(getContext(), LivePlayNewActivity.class);
                                intent.putExtra("roomid", dataList.get(position).getId());
                                startActivity(intent);
                            } else {
                                try {
                                    LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                    loginOutDialog.show();
                                    loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                        @Override
                                        public void loginOut() {
                                            startActivity(new Intent(getContext(), VipManangeActivity.class));
                                            loginOutDialog.dismiss();
                                        }
                                    });
                                } catch (Exception e) {

                                }
                            }


                        } else {
                            toast("限制进入该直播间");
                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        toast(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    public void onRefresh() {

        loadAllData();
    }

}
