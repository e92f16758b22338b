/*
 * Password-recovery screen where the user enters a phone number, a verification code and a new
 * password. Taps on the get-code text and on the find-password button enter onClickViewed, which
 * wraps the call in a JoinPoint and a closure for SingleClickAspect. If the aspect proceeds,
 * onClickViewedAround checks the trimmed inputs and sends a request through Http's service.
 * ForgetPsdSendCodeObserver handles the get-code reply and ForgetPsdResetObserver the reset reply;
 * each toasts failures.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.FindPsdCodeRequest;
import com.fendara.heartoflistening.bean.FindPsdRequest;
import com.fendara.heartoflistening.transformer.CommonTransformer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPsdActivity extends BaseActivity {
    /**
     * Built once in the static block, before any click can reach makeJP.
     */
    private static JoinPoint.StaticPart onClickViewedPart = null;

    @Bind(R.id.edit_phone)
    EditText mEtPhone;
    @Bind(R.id.et_psd)
    EditText mEtPsd;
    @Bind(R.id.et_code)
    EditText mEtCode;
    /**
     * Package-private so ForgetPsdSendCodeObserver can pass it to the timer.
     */
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.iv_return)
    ImageView ivReturn;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ForgetPsdActivity.java", ForgetPsdActivity.class);
        onClickViewedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.ForgetPsdActivity",
                        "android.view.View", "view", "", "void"), 77);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initListener() {
        // The return icon is bound as a field only, so its finish handler is set here rather than
        // through @OnClick.
        ivReturn.setOnClickListener(v -> finish());
    }

    @OnClick({R.id.tv_find_psd, R.id.tv_get_code})
    public void onClickViewed(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickViewedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The single-click aspect decides whether the click body below runs
            aspect.aroundJoinPoint(new ForgetPsdActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only when the aspect lets the click through; the point argument is unused.
     */
    static final void onClickViewedAround(ForgetPsdActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_find_psd:
                // The fields are checked in the order phone, code, password, and only the first
                // empty one gets a toast. For example, an empty phone stops here even if the code
                // is also empty.
                if (TextUtils.isEmpty(activity.getEditPhone())) {
                    activity.toast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity.getEditCode())) {
                    activity.toast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity.getEditPsd())) {
                    activity.toast("密码不能为空");
                    return;
                }
                // The getters re-read the fields, so the request carries the trimmed texts that
                // were just checked. The observer keeps the activity so it can finish or toast
                // when the reply comes.
                Http.getHttpService().findPsd(new FindPsdRequest(activity.getEditPhone(), activity.getEditCode(), activity.getEditPsd()))
                        .compose(CommonTransformer.compose())
                        .subscribe(new ForgetPsdResetObserver(activity, ProApplication.getAppContext()));
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(activity.getEditPhone())) {
                    activity.toast("手机号码不能为空");
                    return;
                }
                // Sending a code needs only the phone, so the code and password may still be empty
                // here.
                Http.getHttpService().getFindPsdCode(new FindPsdCodeRequest(activity.getEditPhone()))
                        .compose(CommonTransformer.compose())
                        .subscribe(new ForgetPsdSendCodeObserver(activity, ProApplication.getAppContext()));
                break;
        }
    }

    private String getEditPhone() {
        // Trimmed, so input made only of spaces counts as empty in the checks.
        return mEtPhone.getText().toString().trim();
    }

    private String getEditCode() {
        return mEtCode.getText().toString().trim();
    }

    private String getEditPsd() {
        return mEtPsd.getText().toString().trim();
    }

    /**
     * T is inferred as RuntimeException, so a checked Throwable is rethrown without being wrapped.
     * The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
