/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list. lazyLoad turns the type
 * argument into a state code and calls loadDatas, which fetches page 1. Scrolling to the end calls
 * loadMore for the next page, and both feed showSuccess, which advances page and tells the adapter
 * whether more remains. Tapping an item opens a bottom dialog of order details whose buttons use
 * OrderFragment$6, $7 and $8. Child buttons tagged start, go or check open the video or comment
 * screens. loadDatas uses the adapter that initView creates, so initView must run first.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.OrderAdapter;
import com.fendara.heartoflistening.mvpactivity.MyCommentActivity;
import com.fendara.heartoflistening.mvpactivity.live.OnetoOneVideoActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "OrderFragment";
    private boolean isPrepared = false;
    /**
     * -1 means no type argument was found; lazyLoad then requests nothing.
     */
    private int type = -1;

    @Bind(R.id.rv)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private OrderAdapter adapter;
    /**
     * Next page to request. loadDatas resets it to 1 and each showSuccess adds one, so after a
     * full first page it is 2.
     */
    private int page = 1;
    private int size = 20;
    private boolean isLoadEnd = false;
    private List<OrderListBean.RecordsBean> dataList = new ArrayList<>();
    /**
     * Shown when the first page comes back empty; until then the adapter shows a loading layout.
     */
    private View emptyView;
    /**
     * State code sent to the server. Tab types 1, 2, 3 and 4 map to 2, 3, 4 and 9, the codes the
     * dialog labels as to start, in progress, completed and cancelled.
     */
    private int loadType = -1;
    /**
     * Sent as the page size, and used in showSuccess to decide the end: a page with fewer than 10
     * records stops load-more.
     */
    private int mLoadCount = 10;


    /**
     * Stores type in the arguments bundle, where lazyLoad reads it back.
     */
    public static OrderFragment getInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this fragment calls the HTTP service itself.
        return null;
    }

    @Override
    protected void lazyLoad() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", -1);
            // A type outside 1 to 4 still triggers a load, with loadType left at its previous
            // value, -1 at first.
            if (type != -1) {
                if (type == 1) {
                    loadType = 2;
                }
                if (type == 2) {
                    loadType = 3;
                }
                if (type == 3) {
                    loadType = 4;
                }
                if (type == 4) {
                    loadType = 9;
                }
                Log.e(TAG, "lazyLoad ");
                loadDatas();
            }
        }
    }

    /**
     * Reloads from page 1 with load-more disabled, so reaching the list end cannot start loadMore
     * during the refresh. Error, failure and a non-empty result turn load-more back on; the
     * empty-result branch leaves it off.
     */
    private void loadDatas() {
        page = 1;
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("state", loadType + "");
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        // SpUtils.getUserData must return a stored user here, whose id is sent as uid.
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().orderList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<OrderListBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        adapter.setEnableLoadMore(true);
                        hideLoading();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(OrderListBean bean) {
                        // getRecords() must not be null. A non-empty page goes through showSuccess
                        // with refresh true, which replaces the list and moves page to 2.
                        if (bean.getRecords().size() != 0) {
                            List<OrderListBean.RecordsBean> records = bean.getRecords();
                            showSuccess(true, records);
                            adapter.setEnableLoadMore(true);

                        } else {
                            // An empty first page clears the list and shows emptyView; page stays
                            // 1 and load-more stays disabled.
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        adapter.setEnableLoadMore(true);
                        hideLoading();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // The swipe null check covers replies that arrive after the views were
                        // unbound, and any error from stopping the spinner is ignored.
                        hideLoading();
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
     * Worked example with mLoadCount 10: a refresh returning 10 records sets the data, page
     * becomes 2, and loadMoreComplete allows another page. A later load-more returning 4 records
     * appends them, page becomes 3, and loadMoreEnd(false) stops further loads.
     */
    private void showSuccess(boolean refresh, List<OrderListBean.RecordsBean> records) {
        // page advances even for an empty list, but both callers only call this with at least one
        // record.
        page++;
        int count = records == null ? 0 : records.size();
        if (refresh) {
            adapter.setNewData(records);
        } else {
            if (count > 0) {
                adapter.addData(records);
            }
        }
        if (count < mLoadCount) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        this.emptyView = view;
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        ivBg.setImageResource(R.drawable.image_order_empty);
        TextView tvDec = (TextView) view.findViewById(R.id.tv_dec);
        TextView tvGotoHome = (TextView) view.findViewById(R.id.tv_goto_home);
        tvDec.setText("亲，你还没有相关订单哦~");
        tvGotoHome.setVisibility(View.GONE);

        isPrepared = true;
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels for this screen, for example 72 px
        // at density 3.
        swipe.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        swipe.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonItemDecoration decoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        recyclerView.addItemDecoration(decoration);
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that NoDoubleClickUtils reports as a double click is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each clickable child's tag picks the action; the tag must be a String or null
                // for this cast.
                String tag = (String) view.getTag();
                OrderListBean.RecordsBean bean = (OrderListBean.RecordsBean) adapter.getData().get(position);
                if ("start".equals(tag)) {
                    Date startTime = bean.getStartTime();
                    Date date = new Date();
                    Log.e(TAG, "onItemChildClick ===" + (startTime.getTime() - date.getTime()));
                    // Starting is allowed once the start time is at most five minutes away or already
                    // past, which gives a negative difference. getStartTime() must not be null.
                    // For example, 4 min before the start passes and 6 min before shows the toast.
                    if (startTime.getTime() - date.getTime() <= (5 * 60 * 1000)) {
                        adapter.remove(position);
                        adapter.notifyItemChanged(position);
                        startActivity(new Intent(getActivity(), OnetoOneVideoActivity.class).putExtra("onetooneVideo", bean));
                    }else {
                        toast("只能提前五分钟开始！");
                    }
                }
                // go opens the video screen without the five-minute check that start applies.
                if ("go".equals(tag)) {
                    startActivity(new Intent(getActivity(), OnetoOneVideoActivity.class).putExtra("onetooneVideo", bean));

                }
                // check opens MyCommentActivity, passing the record under the same extra key.
                if ("check".equals(tag)) {
                    startActivity(new Intent(getActivity(), MyCommentActivity.class).putExtra("onetooneVideo", bean));

                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                OrderListBean.RecordsBean bean = (OrderListBean.RecordsBean) adapter.getData().get(position);
                showDialg(bean);
            }
        });
        // Shows a loading layout until the first reply; loadDatas puts in emptyView only when that
        // first page is empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        // Passing recyclerView lets the adapter call loadMore once the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    private void loadMore() {
        // requestPage is captured when the request is made. If loadDatas resets page before the
        // reply arrives, the two no longer match and the reply is dropped.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("state", loadType + "");
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().orderList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<OrderListBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // loadMoreFail leaves page unchanged, so the next load-more asks for the
                        // same page again.
                        adapter.loadMoreFail();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(OrderListBean bean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // An empty reply leaves page the same and ends load-more.
                        if (bean.getRecords().size() != 0) {
                            // page is still 1 here when the first-page load failed and turned
                            // load-more back on, so this reply replaces the list instead of
                            // appending.
                            boolean refresh = page == 1;
                            showSuccess(refresh, bean.getRecords());
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        adapter.loadMoreFail();

                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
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
     * Builds a bottom dialog from dialog_order_layout, fills it with the order's id, time range,
     * type, amount and state, then wires its three click targets and shows it. getActivity() must
     * be non-null.
     */
    private void showDialg(OrderListBean.RecordsBean bean) {
        Date appointTime = bean.getAppointTime();//拿到年月日和时间
        String appointDate = DateUtil.date2Str(appointTime, "yyyy-MM-dd HH:mm");

        // The end text is the appointment time plus getHours(), keeping the minutes.
        String endTime = DateUtil.endTime(appointTime, bean.getHours());

        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_layout, null);
        TextView tvOrderId = (TextView) inflate.findViewById(R.id.tv_orderId);
        tvOrderId.setText("订单编号：" + bean.getId());
        ImageView iv_copy = (ImageView) inflate.findViewById(R.id.iv_copy);
        RelativeLayout rl_copy = (RelativeLayout) inflate.findViewById(R.id.rl_copy);
        TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        //结束时间
        Date endTime1 = bean.getEndTime();
        String endDate = DateUtil.date2Str(endTime1, "HH:mm");
        tv_time.setText("订单日期：" + appointDate + "-" + endTime);
        TextView tv_type = (TextView) inflate.findViewById(R.id.tv_type);
        // Type 2 is labelled video; every other type is labelled audio.
        if (bean.getType() == 2) {
            tv_type.setText("订单类型：视频");
        } else {
            tv_type.setText("订单类型：音频");
        }
        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
        tv_money.setText("订单金额：￥" + bean.getLastPay());

        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        TextView tv_contact_customer = (TextView) inflate.findViewById(R.id.tv_contact_customer);

        TextView tv_status = (TextView) inflate.findViewById(R.id.tv_status);

        // States other than 1, 2, 3, 4 and 9 leave the status text as the layout defines it.
        if (bean.getState() == 1) {
            tv_status.setText("订单状态：待付款");

        }
        if (bean.getState() == 2) {
            tv_status.setText("订单状态：待开始");

        }
        if (bean.getState() == 3) {
            tv_status.setText("订单状态：进行中");

        }
        if (bean.getState() == 4) {
            tv_status.setText("订单状态：已完成");

        }
        if (bean.getState() == 9) {
            tv_status.setText("订单状态：已取消");

        }

        // Contact-customer opens the service screen and closes the dialog, sure only closes it,
        // and the copy row copies the order id. Each goes through SingleClickAspect.
        tv_contact_customer.setOnClickListener(new OrderFragment$6(this, dialog));
        tv_sure.setOnClickListener(new OrderFragment$7(this, dialog));
        rl_copy.setOnClickListener(new OrderFragment$8(this, bean));
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with full width and wrapped height makes the dialog sit along the bottom
        // edge as a sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1. A loadMore reply still in flight is dropped if
        // page has changed by the time it arrives.
        loadDatas();
    }
}
