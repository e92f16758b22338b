/*
 * Lists the orders of the user stored by SpUtils for one order state in a paged RecyclerView with
 * pull-to-refresh, and shows a bottom dialog for a tapped order. lazyLoad turns the int argument
 * into a state code and calls loadDatas, which fetches page 1; loadMore fetches later pages. Both
 * pass results to showSuccess, which advances the shared page counter and tells the adapter
 * whether more pages remain. Tagged buttons inside a row open the cancel dialog or another
 * activity. The cancel dialog is kept in cancleDialog so its listeners and canOrder can close it
 * once the cancel request succeeds.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.CancleSucActivity;
import com.fendara.heartoflistening.mvpactivity.ComfirmOrderActivity;
import com.fendara.heartoflistening.mvpactivity.EvaluateActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.mvpactivity.live.OnetoOneVideoActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrderFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "UserOrderFragment";
    /**
     * Both views are assigned by UserOrderFragment$$ViewBinder and set to null by its unbind,
     * hence the null checks on swipe in the request callbacks.
     */
    @Bind(R.id.rv)
    RecyclerView recyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Most recent cancel dialog; reassigned by every showCancleDialg call and read by
     * UserOrderFragment$7 and canOrder, which dismiss it.
     */
    Dialog cancleDialog;
    private UserOrderAdapter adapter;
    /**
     * Next page to request; loadDatas resets it to 1 and each showSuccess call advances it by one.
     */
    private int page = 1;
    /**
     * Page size sent to the server, also used by showSuccess to decide whether another page can
     * exist.
     */
    private int mLoadCount = 10;
    /**
     * Inflated once in initView and reused whenever page 1 comes back empty.
     */
    private View emptyView;
    /**
     * Tab number from the type argument; -1 when none was given.
     */
    private int type;
    /**
     * State code sent to the server; equals type for 1 to 4, and 9 when type is 5.
     */
    private int loadType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Stores the tab number under the key type; lazyLoad reads it back, with -1 meaning absent.
     */
    public static UserOrderFragment getInstance(int from) {
        UserOrderFragment sFragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", from);
        sFragment.setArguments(bundle);
        return sFragment;
    }

    /**
     * Does nothing without arguments or when type is -1. A type outside 1 to 5 keeps the current
     * loadType, which starts at 0, and still triggers loadDatas. For example getInstance(5) gives
     * type 5, loadType 9, and the request sends state 9.
     */
    @Override
    protected void lazyLoad() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", -1);
            if (type != -1) {
                if (type == 1) {
                    //待付款
                    loadType = 1;
                }
                if (type == 2) {
                    //待开始
                    loadType = 2;
                }
                if (type == 3) {
                    //进行中
                    loadType = 3;
                }
                if (type == 4) {
                    //已完成
                    loadType = 4;
                }
                if (type==5){
                    //已取消
                    loadType = 9;
                }
                loadDatas();
            }
        }
    }

    /**
     * Reloads from page 1 and needs the adapter that initView creates. Load-more stays switched
     * off until a success, failure or error callback, so a scroll cannot request a later page
     * while page 1 is loading.
     */
    private void loadDatas() {
        page = 1;
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("state", loadType + "");
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        // The request body is built from a map of strings: state, page, size and the stored user's
        // id.
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().orderList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<OrderListBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        adapter.setEnableLoadMore(true);
                        // A non-empty first page replaces the list; an empty one clears it and
                        // swaps in emptyView, replacing the loading view set in initView.
                        if (orderListBean.getRecords().size()!=0){
                            showSuccess(true, orderListBean.getRecords());
                        }else {
                                adapter.setNewData(null);
                                adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // On failure or error load-more is re-enabled and the spinner stopped,
                        // leaving the current list as it was.
                        adapter.setEnableLoadMore(true);
                        hideLoading();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        adapter.setEnableLoadMore(true);
                        hideLoading();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    // Hides loading and stops the refresh spinner; the null check and the empty
                    // catch keep this from throwing if the view is gone.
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
     * Advances page before looking at the data, so the next loadMore asks for the following page.
     * A batch shorter than mLoadCount ends paging: with 10 per page, 7 records call loadMoreEnd,
     * while exactly 10 call loadMoreComplete and allow another request. Passing reset to
     * loadMoreEnd hides the end footer when the very first page is already short.
     */
    private void showSuccess(boolean reset, List<OrderListBean.RecordsBean> records) {
        ++page;
        int count = records == null ? 0 : records.size();
        if (reset) {
            adapter.setNewData(records);
        } else {
            if (count > 0) {
                adapter.addData(records);
            }
        }
        if (count < mLoadCount) {
            adapter.loadMoreEnd(reset);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        loadDatas();
    }

    @Override
    protected void initData() {

    }

    /**
     * Refreshes only the completed-orders list, and only when the event code is 1366 and this
     * fragment's user-visible hint is set.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if (enity.getCode().equals("1366") && loadType == 4 && getUserVisibleHint()) {
            loadDatas();
        }
    }

    @Override
    protected void initView() {
        // Empty-state view with its image, message and button text set here; its button starts
        // OnetoOneActivity through UserOrderFragment$2.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ImageView iv_bg = (ImageView) emptyView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.image_order_empty);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，你还没有相关订单哦~");
        tv_goto_home.setText("去下单");

        tv_goto_home.setOnClickListener(new UserOrderFragment$2(this));
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe.setColorSchemeResources(R.color.appColor);
        // The spinner's resting position is 24 dp from the top, converted to pixels for the
        // current display.
        swipe.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        swipe.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonItemDecoration itemDecoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new UserOrderAdapter();
        recyclerView.setAdapter(adapter);
        // Child clicks are dispatched by the string tag of the tapped view; each tag is tested
        // separately, and an unknown or missing tag does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when NoDoubleClickUtils.isDoubleClick reports true, before the
                // record is looked up.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                OrderListBean.RecordsBean recordsBean = (OrderListBean.RecordsBean) adapter.getData().get(position);
                String tag = (String) view.getTag();
                if ("cancle".equals(tag)) {
                    //取消订单
                    showCancleDialg(recordsBean);
                }
                if ("gotopay".equals(tag)) {
                    //去支付
                    startActivity(new Intent(getActivity(), ComfirmOrderActivity.class).putExtra("payOrderBean", recordsBean));
                }
                if ("dingdan".equals(tag)) {
                    startActivity(new Intent(getActivity(), OnetoOneVideoActivity.class).putExtra("onetooneVideo", recordsBean));
                }
                if ("yuyue".equals(tag)) {
                    //再次预约
                    Intent intent = new Intent(getActivity(), TeacherDetailInfo.class);
                    // The teacher id is passed as a string built from getCuid.
                    intent.putExtra("id", recordsBean.getCuid() + "");
                    startActivity(intent);
                }
                if ("pingjia".equals(tag)) {
                    //评价老师
                    startActivity(new Intent(getActivity(), EvaluateActivity.class).putExtra("onetooneVideo", recordsBean));
                }
            }
        });
        // Tapping elsewhere on a row opens the details dialog built by showDialg for that record.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                OrderListBean.RecordsBean recordsBean = (OrderListBean.RecordsBean) adapter.getData().get(position);
                showDialg(recordsBean);
            }
        });

        // Loading view shown until the first response replaces it with the list or with emptyView.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        // Registered with recyclerView so the adapter asks for loadMore as the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    /**
     * Requests the page held in page, normally 2 or later because showSuccess has already advanced
     * it. An empty batch ends paging without changing page, and failures call loadMoreFail so the
     * adapter can retry the same page, since page only advances on success.
     */
    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("state", loadType + "");
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        Http.getHttpService().orderList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<OrderListBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        if (orderListBean.getRecords().size()!=0){
                            // reset is true only if no earlier page has succeeded, in which case
                            // the batch replaces the list instead of being appended.
                            boolean reset = page == 1;
                            showSuccess(reset, orderListBean.getRecords());
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        adapter.loadMoreFail();
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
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

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    /**
     * Builds the cancel dialog for an order, stores it in cancleDialog and shows it at the bottom
     * of the screen at full width. The time range runs from appointTime to the end time
     * DateUtil.endTime derives from it and getHours.
     */
    private void showCancleDialg(OrderListBean.RecordsBean bean) {

        Date appointTime = bean.getAppointTime();
        String time = DateUtil.date2Str(appointTime, "yyyy-MM-dd HH:mm");
        final String time2 = DateUtil.endTime(appointTime, bean.getHours());
        cancleDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_order_cancle_layout, null);
        //设置Content显示
        TextView tv_orderId = (TextView) contentView.findViewById(R.id.tv_orderId);
        tv_orderId.setText("订单编号：" + bean.getId());
        ImageView iv_copy = (ImageView) contentView.findViewById(R.id.iv_copy);
        RelativeLayout rl_copy = (RelativeLayout) contentView.findViewById(R.id.rl_copy);
        TextView tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        tv_time.setText("预约日期：" + time + "-" + time2);
        TextView tv_type = (TextView) contentView.findViewById(R.id.tv_type);
        // Type 2 is shown as video; every other type value as audio.
        if (bean.getType() == 2) {
            tv_type.setText("订单类型：视频");
        } else {
            tv_type.setText("订单类型：音频");
        }
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        tv_money.setText("订单金额：￥" + bean.getLastPay());
        TextView tv_status = (TextView) contentView.findViewById(R.id.tv_status);
        // Same state codes as loadType; a state outside 1, 2, 3, 4 and 9 leaves the layout's own
        // status text.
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
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);

        TextView tv_contact_customer = (TextView) contentView.findViewById(R.id.tv_contact_customer);
        // The contact listener reads cancleDialog when clicked, while the confirm and copy
        // listeners receive this bean.
        tv_contact_customer.setOnClickListener(new UserOrderFragment$7(this));
        tv_sure.setOnClickListener(new UserOrderFragment$8(this, bean));

        //复制按钮
        rl_copy.setOnClickListener(new UserOrderFragment$9(this, bean));
        //设置Content视图
        cancleDialog.setContentView(contentView);
        // Window settings go after setContentView and before show: bottom gravity, match-parent
        // width and wrap-content height make the dialog sit as a sheet along the bottom edge.
        Window dialogWindow = cancleDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancleDialog.show();
    }

    /**
     * Package-private so UserOrderFragment$8 can call it. On success it toasts, starts
     * CancleSucActivity, finishes the host activity and dismisses cancleDialog; the failure, error
     * and finish callbacks are empty, so on failure the dialog stays open and this code shows no
     * message.
     */
    final void canOrder(OrderListBean.RecordsBean bean) {
        Http.getHttpService().cancelOrder(bean.getId()).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        toast("取消成功");
                        startActivity(new Intent(getActivity(), CancleSucActivity.class));
                        getActivity().finish();
                        cancleDialog.dismiss();
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * Builds the order details dialog. Unlike the cancel dialog it stays in a local final
     * variable, which UserOrderFragment$11 and $12 capture, so each dismisses exactly the dialog
     * it was created with. Status and type text follow the same rules as showCancleDialg, but the
     * time line is labelled as the order date.
     */
    private void showDialg(OrderListBean.RecordsBean bean) {
        Date appointTime = bean.getAppointTime();
        String time = DateUtil.date2Str(appointTime, "yyyy-MM-dd HH:mm");
        final String time2 = DateUtil.endTime(appointTime, bean.getHours());
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_layout, null);
        //设置Content显示
        TextView tv_orderId = (TextView) contentView.findViewById(R.id.tv_orderId);
        tv_orderId.setText("订单编号：" + bean.getId());
        ImageView iv_copy = (ImageView) contentView.findViewById(R.id.iv_copy);
        RelativeLayout rl_copy = (RelativeLayout) contentView.findViewById(R.id.rl_copy);
        TextView tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        TextView tv_status = (TextView) contentView.findViewById(R.id.tv_status);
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
        tv_time.setText("订单日期：" + time + "-" + time2);
        TextView tv_type = (TextView) contentView.findViewById(R.id.tv_type);
        if (bean.getType() == 2) {
            tv_type.setText("订单类型：视频");
        } else {
            tv_type.setText("订单类型：音频");
        }
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        tv_money.setText("订单金额：￥" + bean.getLastPay());
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);

        TextView tv_contact_customer = (TextView) contentView.findViewById(R.id.tv_contact_customer);
        tv_contact_customer.setOnClickListener(new UserOrderFragment$11(this, dialog));
        tv_sure.setOnClickListener(new UserOrderFragment$12(this, dialog));

        //复制按钮
        rl_copy.setOnClickListener(new UserOrderFragment$13(this, bean));
        //设置Content视图
        dialog.setContentView(contentView);
        // Same bottom-sheet window setup as the cancel dialog, applied before show.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
