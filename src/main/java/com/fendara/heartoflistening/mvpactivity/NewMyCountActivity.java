/*
 * Shows the user's account screen: a banner, the current balance, a list of preset recharge
 * amounts and a field for a custom amount. initData fires three independent requests whose
 * callbacks fill the banner, the balance text and the adapter. The banner and balance callbacks
 * check the bound view for null first, since unbind may have cleared it. Tapping a preset row or
 * the recharge button opens the recharge dialog through showChargeDialog, and the dialog's
 * listener later calls gotoPay. gotoPay reads chargeBean or the custom text, posts an order and
 * hands the response to the Alipay or WeChat helper. Header and recharge clicks pass through
 * SingleClickAspect before onViewClickedImpl runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.IncomeBalanceResponse;
import com.fendara.heartoflistening.bean.RechargeOrderResponse;
import com.fendara.heartoflistening.bean.VipAmountBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.VipAmountsAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.PayUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的账户 VIP
 */

public class NewMyCountActivity extends BaseActivity2 {
    /**
     * Static description of onViewClicked's execution; it is created once and reused for every
     * click join point.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_xiaofei)
    TextView tvXiaofei;
    @Bind(R.id.banner)
    BGABanner bgaBanner;
    @Bind(R.id.tv_my_yue)
    TextView tvMyYue;
    @Bind(R.id.rcv_bi)
    RecyclerView rcvBi;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.et_qita)
    EditText etQita;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.tv_lingtingbi)
    TextView tvLingtingbi;
    @Bind(R.id.iv_chongzhi)
    ImageView ivChongzhi;
    /**
     * getAmounts' success callback calls setNewData on this, so initView must have created it
     * before that response arrives.
     */
    private VipAmountsAdapter adapter;
    /**
     * The preset row tapped last. gotoPay reads its vip id and price when type is 1. It stays null
     * until a row is tapped.
     */
    private VipAmountBean.ResultListBean chargeBean;

    static {
        initStaticParts();
    }

    /**
     * Runs from the static block, so the static part exists before any instance can receive a
     * click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("NewMyCountActivity.java", NewMyCountActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.NewMyCountActivity",
                        "android.view.View", "view", "", "void"), 275);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initData() {
        // The three requests run independently, and their callbacks may arrive in any order.
        getBanner();
        getBalance();
        getAmounts();
    }

    private void getAmounts() {
        Http.getHttpService()
                .getVipAmounts()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<VipAmountBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(VipAmountBean vipAmountBean) {
                        // Replaces the adapter's rows with the server's list of preset amounts.
                        adapter.setNewData(vipAmountBean.getResultList());
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Replaces the bar set up by the superclass. The second init applies the white bar color
        // with dark status icons.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected void initListener() {
        // Every edit of the custom amount sends a request and nothing cancels earlier ones, so
        // a response is shown only if its amount still matches the current text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that surrounding spaces neither change the request nor break the
                // comparison in onSuccess.
                final String amount = s.toString().trim();
                // Clearing the field sends nothing, so tvLingtingbi keeps its last converted
                // value.
                if (!TextUtils.isEmpty(amount)) {
                    Http.getHttpService()
                            .getRechangeAmount(amount)
                            .compose(CommonTransformer.compose())
                            .subscribe(new BaseObserver<String>(ProApplication.getAppContext()) {
                                @Override
                                protected void onSuccess(String s) {
                                    // After unbind both views are null, so a response arriving
                                    // then is dropped.
                                    if (tvLingtingbi == null || etQita == null
                                            || !amount.equals(etQita.getText().toString().trim())) {
                                        return;
                                    }
                                    tvLingtingbi.setText(s);
                                }

                                @Override
                                protected void onError(ApiException e) {

                                }

                                @Override
                                protected void onFinish() {

                                }

                                @Override
                                protected void onFail(int errCode, String errMsg) {

                                }
                            });
                }
            }
        };
        etQita.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initView() {
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rcvBi.setHasFixedSize(true);
        rcvBi.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipAmountsAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A quick second tap is ignored before chargeBean can be overwritten.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                chargeBean = (VipAmountBean.ResultListBean) adapter.getData().get(position);
                // Preset rows use type 1, with the gift price as the cost text and the price as
                // the charge text. For example, a row with giftPrice 50 and price 30 opens the
                // dialog with "50" and "30".
                showChargeDialog(chargeBean.getGiftPrice() + "", chargeBean.getPrice() + "", 1);
            }
        });
        rcvBi.setAdapter(adapter);
    }

    /**
     * @param type 1:预设充值 2:其他金额充值
     */
    private void showChargeDialog(String cost, String charge, int type) {
        // The listener keeps this activity and the type, so the dialog's pay buttons can call
        // gotoPay with the right source for the amount.
        MyUtils.showRechargeDialog(this, cost, charge, new ChargeDialogClickListener(this, type));
    }

    /**
     * @param payType 1:支付宝 2:微信支付
     * @param type    1:预设充值 2:其他金额
     */
    final void gotoPay(int payType, int type) {
        Map<String, String> map = new HashMap<>();
        // Both user fields come from the stored user data, which SpUtils reads separately for
        // each.
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("nickname", SpUtils.getUserData(this).getNickname());
        // Type 1 takes the grade and amount from chargeBean. Type 2 sends grade "0" and the
        // trimmed custom text. Any other type sends neither key.
        if (type == 1) {
            map.put("vipGrade", String.valueOf(chargeBean.getVipId()));
            map.put("amount", String.valueOf(chargeBean.getPrice()));
        } else if (type == 2) {
            map.put("vipGrade", "0");
            map.put("amount", etQita.getText().toString().trim());
        }

        // For example, paying for a preset row through WeChat sends paymentType "2" together with
        // that row's vipId and price.
        map.put("paymentType", String.valueOf(payType));
        // The matching hideLoading is in onFinish.
        showLoading();
        Http.getHttpService()
                .addRechargeOrderNew(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<RechargeOrderResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(RechargeOrderResponse response) {
                        // Alipay needs only the key from the order response, while WeChat takes
                        // the whole response.
                        if (payType == 1) {
                            PayUtils.alipay(response.getKey(), NewMyCountActivity.this);
                        } else if (payType == 2) {
                            PayUtils.wxPay(response, NewMyCountActivity.this);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_count_new;
    }

    static final void onViewClickedImpl(NewMyCountActivity activity, View view, JoinPoint point) {
        // Ids other than the three bound by @OnClick are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_xiaofei:
                // Opens the spending history screen; this activity is not finished, so it stays on
                // the back stack.
                activity.startActivity(new Intent(activity, MySpendingActivity.class));
                break;
            case R.id.iv_chongzhi:
                // A custom recharge uses the amount field's text as the charge and tvLingtingbi's
                // current text as the cost, with type 2.
                String money = activity.etQita.getText().toString().trim();
                if (!TextUtils.isEmpty(money)) {
                    activity.showChargeDialog(activity.tvLingtingbi.getText().toString(), money,2);
                } else {
                    // Empty input shows a toast instead of opening the dialog.
                    activity.toast("请输入正确的充值金额");
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_xiaofei, R.id.iv_chongzhi})
    public void onViewClicked(View view) {
        // the click body runs through SingleClickAspect
        try {
            // Each click builds a fresh join point from the shared static part, with this activity
            // as both this and target.
            JoinPoint point = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // SingleClickAspect decides whether the closure runs. When it does, ViewClickedClosure
            // calls onViewClickedImpl with the same activity and view.
            aspect.aroundJoinPoint(new ViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged through the generic rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Banner广告
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("bannerType", "5");
        Http.getHttpService()
                .getBannerList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(BannerListResponse response) {
                        // An empty list hides the banner; otherwise MyUtils.getHeadView fills it
                        // from the response.
                        if (response.getBannerList().size() == 0) {
                            if (bgaBanner != null) {
                                bgaBanner.setVisibility(View.GONE);
                            }
                        } else {
                            if (bgaBanner != null) {
                                bgaBanner.setVisibility(View.VISIBLE);
                                MyUtils.getHeadView(NewMyCountActivity.this, bgaBanner,
                                        response);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        Map<String, String> map = new HashMap<>();
        // The balance request is keyed only by the stored user id.
        map.put("uid", SpUtils.getUserData(this).getId());
        Http.getHttpService()
                .getCustomerBalance(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IncomeBalanceResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(IncomeBalanceResponse bean) {
                        if (tvMyYue != null) {
                            // The balance is shown as returned, with no formatting.
                            tvMyYue.setText(String.valueOf(bean.getBalance()));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
