/*
 * Lets the user withdraw earnings. initData loads the balance for the stored user id into tvMoney,
 * the user picks a payment type and fills in the account fields, and withdraw posts the request,
 * opening the success screen when it succeeds. Each click on a bound button goes to onViewClicked,
 * which hands it to SingleClickAspect's around advice. The closure runs onViewClickedBody only
 * when the advice proceeds, and the body switches on the view id. payType is the state shared
 * between the radio-button cases and withdraw.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fendara.heartoflistening.bean.IncomeBalanceResponse;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：收益提现
 */
public class WithdrawActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.edit_num)
    EditText editNum;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.rb_ali)
    AppCompatRadioButton rbAli;
    @Bind(R.id.rb_wechat)
    AppCompatRadioButton rbWechat;
    @Bind(R.id.rb_card)
    AppCompatRadioButton rbCard;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_account_type)
    TextView tvAccountType;
    @Bind(R.id.edit_account)
    EditText editAccount;
    @Bind(R.id.edit_bank)
    EditText editBank;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.edit_bank_card)
    EditText editBankCard;
    @Bind(R.id.ll_card)
    LinearLayout llCard;
    /**
     * ALI_TYPE is a compile-time constant, so using it before its declaration is legal and yields
     * 0. payType should stay one of the three constants, because withdraw derives accountType from
     * it.
     */
    private int payType = ALI_TYPE;
    public static final int ALI_TYPE = 0;
    public static final int WX_TYPE = 1;
    public static final int CARD_TYPE = 2;

    // join point of onViewClicked, advised by SingleClickAspect
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        // The static part is built once at class load, before any click can reach onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory records the method's signature (modifiers, name, declaring type, parameter
        // type and name, return type) for the join point the aspect receives.
        Factory factory = new Factory("WithdrawActivity.java", WithdrawActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.WithdrawActivity",
                        "android.view.View", "view", "", "void"), 94);
    }


    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The request body is built from the stored user's id by MyUtils.getBody, and the result
        // is passed through CommonTransformer.
        Map<String, String> map = new HashMap<>();
        map.put("uid", SpUtils.getUserData(this).getId());
        Http.getHttpService().getCustomerBalance(MyUtils.getBody(map))
                .compose(CommonTransformer.<IncomeBalanceResponse>compose())
                .subscribe(new BaseObserver<IncomeBalanceResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(IncomeBalanceResponse o) {
                        // A failure or error leaves the balance text unchanged. The text set here
                        // is what tv_all later copies into the amount field.
                        tvMoney.setText(String.valueOf(o.getEarnings()));
                    }

                    @Override
                    protected void onFail(int errCode, String errDesc) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /** Sends the amount to the account of the chosen kind (accountType 1 Alipay, 2 WeChat, 3 card, with its bank and number). */
    private void withdraw() {
        // Every value is sent trimmed, as entered. An empty field is sent as an empty string.
        UserData userData = SpUtils.getUserData(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", userData.getId());
        map.put("nickname", userData.getNickname());
        map.put("account", editAccount.getText().toString().trim());
        map.put("number", editNum.getText().toString().trim());
        // For example, payType CARD_TYPE (2) is sent as "3".
        map.put("accountType", (payType + 1) + "");
        // Bank name and card number are added only for cards. For the other types those keys are
        // absent, not empty.
        if (payType == CARD_TYPE) {
            map.put("bank", editBank.getText().toString().trim());
            map.put("bankCard", editBankCard.getText().toString().trim());
        }
        Http.getHttpService().userWithdraw(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // Success opens the success screen but leaves this activity open. onFail
                        // shows the server's message, and onError shows nothing.
                        startActivity(new Intent(WithdrawActivity.this, WithdrawSucActivity.class));
                        toast("提现成功");
                    }

                    @Override
                    protected void onFail(int errCode, String errDesc) {
                        toast(errDesc);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    protected void initView() {
        // Both bank rows start hidden to match the default payType.
        tvTitle.setText("收益提现");
        llBank.setVisibility(View.GONE);
        llCard.setVisibility(View.GONE);


    }

    /**
     * Static and given the activity explicitly, so the closure can call it. Each radio case checks
     * exactly one button, records payType, sets the account label, and shows the bank rows only
     * for cards. The join point argument is not read.
     */
    static final void onViewClickedBody(WithdrawActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.rb_ali:
                activity.rbWechat.setChecked(false);
                activity.rbCard.setChecked(false);
                activity.rbAli.setChecked(true);
                activity.payType = ALI_TYPE;
                activity.tvAccountType.setText("支付宝账户 ：");
                activity.llBank.setVisibility(View.GONE);
                activity.llCard.setVisibility(View.GONE);
                break;
            case R.id.rb_wechat:
                activity.rbWechat.setChecked(true);
                activity.rbCard.setChecked(false);
                activity.rbAli.setChecked(false);
                activity.payType = WX_TYPE;
                activity.tvAccountType.setText("微信账户  ：");
                activity.llBank.setVisibility(View.GONE);
                activity.llCard.setVisibility(View.GONE);
                break;
            case R.id.rb_card:
                activity.rbWechat.setChecked(false);
                activity.rbCard.setChecked(true);
                activity.rbAli.setChecked(false);
                activity.payType = CARD_TYPE;
                activity.tvAccountType.setText("持卡人姓名 ：");
                activity.llBank.setVisibility(View.VISIBLE);
                activity.llCard.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_all:
                // Copies the balance text as shown: the last fetched earnings, or the layout's
                // initial text if no fetch has succeeded.
                activity.editNum.setText(activity.tvMoney.getText());
                break;
            case R.id.tv_submit:
                activity.withdraw();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.rb_ali, R.id.rb_wechat, R.id.rb_card, R.id.tv_submit})
    public void onViewClicked(View view) {
        try {
            // Builds the runtime join point, with this as both this and target and the view as its
            // argument. SingleClickAspect then receives a closure and decides whether to proceed,
            // and so whether onViewClickedBody runs for this click.
            JoinPoint point = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new WithdrawActivity$ViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
