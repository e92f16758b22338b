/*
 * Lets the account stored in user data request a verification code and then set a new password
 * with that code. initData keeps the raw account in phone and shows a masked form. The binder
 * routes clicks to onViewClicked, which wraps the call in a join point and closure for
 * SingleClickAspect. When the closure runs, onViewClicked_aroundBody0 dispatches by view id to
 * finish, comfirm or getCode. Both requests pass through Http's service, CommonTransformer and a
 * BaseObserver. On success one starts a timer on the get-code view and the other closes the
 * screen; on failure both toast the server's message.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.FindPsdCodeRequest;
import com.fendara.heartoflistening.bean.FindPsdRequest;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChangePasswordActivity extends BaseActivity2{
    /**
     * Filled once by ajc$preClinit from the static initializer, before any click can build a join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_comfirm)
    ImageView ivComfirm;
    /**
     * The unmasked account; it is sent as-is in both the code request and the password request.
     */
    private String phone;

    static {
        ajc$preClinit();
    }

    // Join point describing onViewClicked for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChangePasswordActivity.java", ChangePasswordActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.ChangePasswordActivity", "android.view.View", "view", "",
                        "void"), 96);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void initData() {
        phone = SpUtils.getUserData(this).getAccount();
        // Only the display gets the getStarMobile result; phone keeps the raw value for the
        // requests.
        String starMobile = MyUtils.getStarMobile(phone);
        tvPhone.setText(starMobile);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The chained call reconfigures the same instance with a white bar and dark status font,
        // then applies it again.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true,1f).init();

    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returns null, so this screen supplies no presenter and makes its requests directly.
        return null;
    }

    @Override
    protected void initView() {
        // The title text reads "change login password".
        tvTitle.setText("修改登录密码");
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    // Actual click handling, invoked through the aspect's closure
    static final void onViewClicked_aroundBody0(ChangePasswordActivity activity, View view, JoinPoint point) {
        // Ids other than the three bound views fall through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_comfirm:
                activity.comfirm();
                break;
            case R.id.tv_get_code:
                activity.getCode();
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.iv_comfirm})
    public void onViewClicked(View view) {
        try {
            // A fresh join point is built for each click, with this as target and view as
            // argument. The same values go into the state array the closure unpacks. The switch
            // runs only if the aspect proceeds through the closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ChangePasswordActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private void getCode() {
        // The code is requested for the stored account, not for anything the user types.
        FindPsdCodeRequest findPsdCodeRequest = new FindPsdCodeRequest(phone);
        Http.getHttpService().getFindPsdCode(findPsdCodeRequest)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The view is passed through a WeakReference, so the timer does not hold
                        // it strongly after the activity goes away.
                        MyUtils.startTimer(ChangePasswordActivity.this,new WeakReference<>(tvGetCode),"发送验证码",60,1);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // On failure the timer is not started, so the get-code view stays as it
                        // was.
                        toast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void comfirm() {
        // Input is trimmed first, so whitespace-only text counts as empty. For example, "  "
        // becomes "" and stops here with the "enter verification code" toast.
        String etcode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(etcode)){
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String etpassword = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(etpassword)){
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when both the code and the password are non-empty after trimming.
        FindPsdRequest findPsdRequest = new FindPsdRequest(phone, etcode, etpassword);
        Http.getHttpService().findPsd(findPsdRequest)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The screen closes only after the server reports success; on failure the
                        // user stays with their input in place.
                        toast("密码修改成功");
                    finish();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow$(...), so Java treats that
        // path as ending.
        throw (T) thrown;
    }
}
