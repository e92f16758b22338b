/*
 * Confirms a VIP recharge before payment. initView fills the title, level, gift and price from a
 * serialized "vip" extra and the stored user data. The two payment rows switch payType between 1
 * and 2 and set matching highlight backgrounds. Pressing pay posts a recharge order and, on
 * success, starts Alipay or WeChat Pay with the server's response. Clicks reach
 * onClickViewed_aroundBody0 only through SingleClickAspect, using the join point prepared when the
 * class loads and SureOrderActivity$AjcClosure1.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllVipResponse;
import com.fendara.heartoflistening.bean.RechargeOrderResponse;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.PayUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SureOrderActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_vip_title)
    TextView tvVipTitle;
    @Bind(R.id.tv_money)
    TextView tvPrice;
    @Bind(R.id.tv_ali)
    TextView tvAli;
    @Bind(R.id.tv_wechat_pay)
    TextView tvWechatPay;

    /**
     * Loaded in initView from SpUtils; its id and nickname go into the order request.
     */
    private UserData userData;
    /**
     * The VIP plan taken from the "vip" extra; it supplies grade, gift amount and price both for
     * display and for the order.
     */
    private AllVipResponse.ResultListBean resultListBean;
    private static final String TAG = "SureOrderActivity";
    /**
     * 1 selects Alipay and 2 selects WeChat Pay. It starts at 1, so paying without tapping a row
     * uses Alipay. The value is sent as paymentType and read again when the order response
     * arrives.
     */
    int payType = 1;

    // Join point describing onClickViewed for SingleClickAspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SureOrderActivity.java", SureOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.SureOrderActivity",
                        "android.view.View", "view", "", "void"), 99);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_order;
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        userData = SpUtils.getUserData(this);

        Intent intent = getIntent();
        // initView needs the "vip" extra: if it is missing, the cast yields null and the next line
        // throws a NullPointerException.
        resultListBean = (AllVipResponse.ResultListBean) intent.getSerializableExtra("vip");
        tvLevel.setText("VIP" + resultListBean.getVipGrade());
        tvVipTitle.setText("送" + resultListBean.getGiftPrice() + "聆听币");
        // Example: a price of 30 shows as "¥ 30".
        tvPrice.setText("¥ " + resultListBean.getPrice());
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String result) {

    }

    // Runs the click handling through SingleClickAspect
    @OnClick({R.id.rl_ali, R.id.rl_wechat_pay, R.id.tv_pay})
    public void onClickViewed(View view) {
        // Follows the same path as the image viewer's listener: the join point and closure carry
        // this activity and view, and the body runs only when the aspect invokes the closure.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new SureOrderActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Holds the real click handling. It is called only from SureOrderActivity$AjcClosure1.run with
     * the activity passed in, which is why every field is reached through activity.
     */
    static final void onClickViewed_aroundBody0(SureOrderActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.rl_ali:
                activity.payType = 1;
                // The chosen row's label gets the checked background and the other label the
                // unchecked one, so exactly one looks selected.
                activity.tvAli.setBackgroundResource(R.drawable.shape_vip_check);
                activity.tvWechatPay.setBackgroundResource(R.drawable.shape_vip_uncheck);
                break;
            case R.id.rl_wechat_pay:
                activity.payType = 2;
                activity.tvWechatPay.setBackgroundResource(R.drawable.shape_vip_check);
                activity.tvAli.setBackgroundResource(R.drawable.shape_vip_uncheck);
                break;
            case R.id.tv_pay:
                // All five values are sent as strings. For example, VIP grade 3 and amount 30
                // become "3" and "30", with paymentType "1" or "2".
                Map<String, String> map = new HashMap<>();
                map.put("uid", activity.userData.getId());
                map.put("nickname", activity.userData.getNickname());
                map.put("vipGrade", String.valueOf(activity.resultListBean.getVipGrade()));
                map.put("amount", String.valueOf(activity.resultListBean.getPrice()));
                map.put("paymentType", String.valueOf(activity.payType));


                // MyUtils.getBody turns the map into the request body, and the call passes through
                // CommonTransformer. BaseObserver then dispatches the outcome to onSuccess,
                // onError, onFail and onFinish.
                Http.getHttpService().addRechargeOrder(MyUtils.getBody(map))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<RechargeOrderResponse>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(RechargeOrderResponse rechargeOrderResponse) {
                                Log.e(TAG, "onSuccess rechargeOrderResponse==" + rechargeOrderResponse.toString() + "paytype===" + activity.payType);
                                // payType is read here when the response arrives, not when pay was
                                // pressed, so a row tapped in between decides which PayUtils
                                // method runs.
                                if (activity.payType == 1) { //支付宝支付
                                    PayUtils.alipay(rechargeOrderResponse.getKey(), activity);
                                } else if (activity.payType == 2) { //微信支付
                                    Log.e(TAG, "onSuccess rechargeOrderResponse==" + rechargeOrderResponse.toString());
                                    PayUtils.wxPay(rechargeOrderResponse, activity);
                                }
                            }

                            // Errors and failures show nothing to the user here.
                            @Override
                            protected void onError(ApiException ex) {
                            }

                            @Override
                            protected void onFail(int code, String msg) {
                            }

                            @Override
                            protected void onFinish() {
                                activity.hideLoading();
                            }
                        });
                break;
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
