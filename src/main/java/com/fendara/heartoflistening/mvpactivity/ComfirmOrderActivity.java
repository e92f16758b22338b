/*
 * Fills the confirmation screen from one of two sources, holds the order's fields, lets the user
 * switch payment method, and submits the order. initView sets orderId, cuid, type, hours, money
 * and appointTime. showPayType reflects payType in the two option backgrounds. pay builds the
 * request from body() and calls one endpoint or the other depending on payType. After a successful
 * 聆听币 payment, orderId is replaced by the id the server returns, so any later request carries it.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.bean.PayBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.PayUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms a video or voice appointment and pays it. A new booking comes from the slot sheets as
 * string extras (orderDate, orderMoney, orderType, id "", selectSize, minHour, dateNyr) with the
 * consultant cached in SpUtils (userId, userName, userHead); an unpaid order from the order list
 * comes as "payOrderBean". Paying with 聆听币 (paymentType 3) goes through lingtingOrder and opens
 * PaySuccessActivity; WeChat Pay (paymentType 2) goes through appointOrder and PayUtils.wxPay2.
 */
public class ComfirmOrderActivity extends BaseActivity2 {
    /**
     * Sent as the paymentType field by body(); the same constants are the selection state held in
     * payType.
     */
    static final int PAY_WECHAT = 2;
    static final int PAY_LINGTING = 3;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_lingtingbi)
    TextView tvLingtingbi;
    @Bind(R.id.tv_wechat_pay)
    TextView tvWechatPay;

    /** The order's id: empty for a new booking, set once the server has stored it. */
    String orderId;
    String cuid;
    /** 2 video, 3 voice. */
    int type;
    int hours;
    String money;
    /** "yyyy-MM-dd HH:mm:ss" of the first booked hour. */
    String appointTime;
    /**
     * Starts on 聆听币, so that option shows as selected when the screen opens.
     */
    int payType = PAY_LINGTING;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        Intent intent = getIntent();
        // When payOrderBean is present it takes precedence, and the booking extras are not read at
        // all.
        OrderListBean.RecordsBean bean = (OrderListBean.RecordsBean) intent.getSerializableExtra("payOrderBean");
        String name;
        String icon;
        String time;
        if (bean != null) {
            orderId = bean.getId();
            cuid = bean.getCuid();
            type = bean.getType();
            hours = bean.getHours();
            money = bean.getLastPay();
            // The stored time is formatted with seconds for the request, while the screen text
            // below shows only minutes.
            appointTime = DateUtil.date2Str(bean.getAppointTime(), "yyyy-MM-dd HH:mm:ss");
            name = bean.getCnickname();
            icon = bean.getCicon();
            // Same span text as the order list: start, then start time plus hours.
            time = DateUtil.date2Str(bean.getAppointTime(), "yyyy-MM-dd HH:mm") + "-"
                    + DateUtil.endTime(bean.getAppointTime(), hours);
        } else {
            // For a new booking the caller passes id as an empty string, which body() sends as it
            // is.
            orderId = intent.getStringExtra("id");
            cuid = SpUtils.getString(this, "userId", "");
            // The video-consultation sheet sends "video" instead of a number.
            type = "3".equals(intent.getStringExtra("orderType")) ? 3 : 2;
            // selectSize must be a decimal integer string; a missing or non-numeric value makes
            // parseInt throw NumberFormatException here.
            hours = Integer.parseInt(intent.getStringExtra("selectSize"));
            money = intent.getStringExtra("orderMoney");
            // Combines the booking day with its earliest hour to get the start time of the slot.
            appointTime = startTime(intent.getStringExtra("dateNyr"), intent.getStringExtra("minHour"));
            name = SpUtils.getString(this, "userName", "");
            icon = SpUtils.getString(this, "userHead", "");
            time = intent.getStringExtra("orderDate");
        }
        tvName.setText(name);
        GlideUtils.loadCircleImg(this, icon, ivHead, R.drawable.face_defalt, R.drawable.face_defalt);
        tvTime.setText(time);
        // Any type other than 2 is labelled as a voice consultation.
        tvType.setText(type == 2 ? "视频咨询" : "语音咨询");
        tvDuration.setText(hours + "小时");
        tvMoney.setText("￥" + money);
        // Called last so that the default payType is highlighted once all the views are filled.
        showPayType();
    }

    /** "2024年05月06日" and "9" give "2024-05-06 09:00:00". */
    static String startTime(String dateNyr, String minHour) {
        try {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(dateNyr));
            // %02d pads a one-digit hour to two digits; an hour of "14" gives 14:00:00.
            return String.format(Locale.CHINA, "%s %02d:00:00", day, Integer.parseInt(minHour));
        } catch (ParseException e) {
            // Only ParseException is caught: an unparseable date is returned unchanged, so
            // appointTime then keeps the 年月日 form instead of dashes.
            return dateNyr;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White bar with dark status-bar icons so the icons stay visible against it.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {
    }

    @OnClick({R.id.iv_back, R.id.rl_lingting, R.id.rl_wechat_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Handles the four ids bound in the ViewBinder; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_lingting:
                // Choosing a method only changes payType and the highlight; nothing is sent until
                // tv_pay is tapped.
                payType = PAY_LINGTING;
                showPayType();
                break;
            case R.id.rl_wechat_pay:
                payType = PAY_WECHAT;
                showPayType();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void showPayType() {
        // Exactly one option gets shape_vip_check, because payType always holds one of the two
        // constants.
        tvLingtingbi.setBackgroundResource(payType == PAY_LINGTING ? R.drawable.shape_vip_check : R.drawable.shape_vip_uncheck);
        tvWechatPay.setBackgroundResource(payType == PAY_WECHAT ? R.drawable.shape_vip_check : R.drawable.shape_vip_uncheck);
    }

    /** The order as saveAppoint takes it; id is empty for a new booking. */
    Map<String, String> body() {
        Map<String, String> map = new HashMap<>();
        // A null orderId is sent as an empty string, so the map never carries null for id.
        map.put("id", orderId == null ? "" : orderId);
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("cuid", cuid);
        map.put("type", type + "");
        map.put("appointTime", appointTime);
        map.put("hours", hours + "");
        map.put("lastPay", money);
        // paymentType follows the current selection, so switching method before tapping pay
        // changes the request.
        map.put("paymentType", payType + "");
        return map;
    }

    private void pay() {
        // For a new booking cuid comes from SpUtils with "" as its default, so a missing cached
        // consultant stops here before any request or loading indicator.
        if (TextUtils.isEmpty(cuid)) {
            toast("咨询师信息有误，请重新预约");
            return;
        }
        // Each request's onFinish calls hideLoading to balance this call.
        showLoading();
        if (payType == PAY_WECHAT) {
            Http.getHttpService().appointOrder(MyUtils.getBody(body()))
                    .compose(CommonTransformer.<PayBean>compose())
                    .subscribe(new BaseObserver<PayBean>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(PayBean payBean) {
                            // The server's PayBean goes to PayUtils.wxPay2; this branch posts no
                            // event and opens no success screen itself.
                            PayUtils.wxPay2(payBean, ComfirmOrderActivity.this);
                        }

                        @Override
                        protected void onError(ApiException e) {
                        }

                        @Override
                        protected void onFail(int code, String msg) {
                        }

                        @Override
                        protected void onFinish() {
                            hideLoading();
                        }
                    });
            // Returns so that the 聆听币 request below is not sent as well.
            return;
        }
        Http.getHttpService().lingtingOrder(MyUtils.getBody(body()))
                .compose(CommonTransformer.<String>compose())
                .subscribe(new BaseObserver<String>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(String id) {
                        // A second tap then pays this same order, which the server refuses.
                        orderId = id;
                        // "9" makes MainActivity reload the user, whose balance has dropped.
                        EventBus.getDefault().post(new ScanEnity("9"));
                        startActivity(new Intent(ComfirmOrderActivity.this, PaySuccessActivity.class));
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // 12000 is the only failure code handled here; it shows a dialog whose
                        // notMeney callback opens NewMyCountActivity.
                        if (code == 12000) {
                            MyUtils.showNotMoneyDiolog(ComfirmOrderActivity.this, new MyUtils.OnNotMoneyListener() {
                                @Override
                                public void notMeney() {
                                    startActivity(new Intent(ComfirmOrderActivity.this, NewMyCountActivity.class));
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Dismisses the loading indicator shown at the start of pay.
                        hideLoading();
                    }
                });
    }
}
