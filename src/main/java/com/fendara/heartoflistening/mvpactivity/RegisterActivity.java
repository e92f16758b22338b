/*
 * Registration screen. initData reads the stored qudao value and requests company data, and
 * initListener keeps checked in step with the agreement check box. Every click enters
 * onClickViewed, which wraps it in a join point and hands it to SingleClickAspect. The aspect runs
 * RegisterActivity$AjcClosure1, which calls onClickViewed_aroundBody0. There the view id picks the
 * action: close the screen, request a verification code, validate and submit the form, or open the
 * agreement page. The bound view fields must be set by the view binder before initListener or any
 * click runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.fendara.heartoflistening.bean.CompanyBean;
import com.fendara.heartoflistening.bean.RegisterCodeRequest;
import com.fendara.heartoflistening.bean.RegisterRequest;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RegisterActivity extends BaseActivity {
    public static final String TAG = "kevin";
    /**
     * Static join point for onClickViewed, built once in the static initializer and reused by
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.edit_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.et_psd)
    EditText mEtPsd;
    @Bind(R.id.et_sure_psd)
    EditText mEtSurePsd;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_register)
    TextView tvRegiseter;
    @Bind(R.id.check)
    CheckBox checkBox;
    /**
     * Starts as true whatever the check box shows, and only the check box listener changes it, so
     * registration passes this check until the box is unchecked.
     */
    private boolean checked=true;
    /**
     * Read from SpUtils2 in initData, an empty string when nothing is stored, and sent with the
     * register request.
     */
    private String qudao;

    static {
        ajc$preClinit();
    }

    // Static join point describing onClickViewed for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.RegisterActivity",
                "android.view.View", "view", "", "void"), 137);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; the requests in this class call Http directly.
        return null;
    }

    @Override
    protected void initData() {
      qudao=  SpUtils2.getString(this,"qudao","");
        Log.e(TAG, "initData qudao---"+qudao );
        getCompany();
    }

    private void getCompany() {
        // Of the callbacks, only onFinish acts, hiding the loading indicator once the request
        // ends.
        Http.getHttpService().getCompanyByid("5").compose(CommonTransformer.compose()).subscribe(new BaseObserver<CompanyBean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(CompanyBean companyBean) {

            }

            @Override
            protected void onFail(int code, String msg) {

            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void initListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checked=b;
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("注册");
        tvRegiseter.setText("立即注册");
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    /**
     * Click body, reached only through the closure the aspect runs; activity and view come from
     * the closure state, not from this.
     */
    static final void onClickViewed_aroundBody0(final RegisterActivity activity, final View view, JoinPoint point) {
        switch (view.getId()){
            case R.id.iv_return:
                activity.finish();
                break;
            case R.id.tv_get_code:
                // Only emptiness of the trimmed phone is tested before the code request is sent.
                if (TextUtils.isEmpty(activity.getEditPhone())){
                    activity.toast("请输入正确的手机号");
                    return;
                }
                Http.getHttpService().getRegisterCode(new RegisterCodeRequest(activity.getEditPhone())).compose(CommonTransformer.compose()).subscribe(new BaseObserver<Object>(ProApplication. getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // On success, MyUtils.startTimer gets the code view only through a
                        // WeakReference, with 60 and 1 as arguments.
                        MyUtils.startTimer(activity, new WeakReference<TextView>(activity.mTvGetCode),
                                "发送验证码", 60, 1);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.setToast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
                break;
            case R.id.tv_register:
                // Checks run in order and stop at the first failure: phone, code, password,
                // matching confirmation, then the agreement flag. For example, with phone and code
                // filled but the password empty, only the password toast appears.
                if (TextUtils.isEmpty(activity.getEditPhone())){
                    activity.toast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity.getEditCode())){
                    activity.toast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity.getEditPsd())){
                    activity.toast("密码不能为空");
                    return;
                }
                // Both sides are trimmed, so " 1a" and "1a " count as equal.
                if (!activity.getEditPsd().equals(activity.getEditSurePsd())){
                    activity.toast("两次密码不一致");
                    return;
                }
                if (!activity.checked){
                    activity.toast("请阅读并同意用户协议");
                    return;
                }

                // qudao may be an empty string here; on success the screen closes.
                Http.getHttpService().register(new RegisterRequest(activity.getEditPhone(),activity.getEditCode(),activity.getEditPsd(),activity.qudao)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<Object>(ProApplication. getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        activity.finish();
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });



                break;

            case R.id.tv_xieyi:
                Intent intent=new Intent(activity,ProtocolsActivity.class);
                // The agreement page receives "5" under the extra xieyiType.
                intent.putExtra("xieyiType", "5");
                activity.startActivity(intent);

                break;
        }
    }

    // Clicks are routed through SingleClickAspect to suppress repeated taps
    @OnClick({R.id.tv_get_code,R.id.iv_return,R.id.tv_register,R.id.tv_xieyi})
    public void  onClickViewed(View view){
        try {
            // The state array order (activity, view, point) must match the casts in
            // RegisterActivity$AjcClosure1.run.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new RegisterActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the aspect is rethrown unchanged through rethrow$, because
            // onClickViewed declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each getter trims the field text, so input of only spaces counts as empty in the checks
     * above.
     */
    private String getEditPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getEditCode() {
        return mEtCode.getText().toString().trim();
    }

    private String getEditPsd() {
        return mEtPsd.getText().toString().trim();
    }

    private String getEditSurePsd() {
        return mEtSurePsd.getText().toString().trim();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
