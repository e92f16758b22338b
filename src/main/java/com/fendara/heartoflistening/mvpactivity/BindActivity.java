/*
 * Binds a phone account. The user enters a phone number, requests a verification code, types a
 * password twice, keeps the agreement box ticked and submits. A successful submit stores the token
 * and user data, initializes the Zego SDK, opens MainActivity, and closes LoginActivity and this
 * screen. Each click goes through onClickViewed into SingleClickAspect, which holds a
 * BindActivityClickClosure whose run calls the static handleClickViewed. The handler reads the
 * agreement flag kept by the checkbox listener, the channel read in initData and the uid read in
 * initView.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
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
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.utils.ToastUtil;
import com.fendara.heartoflistening.utils.ZegoApiManager;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindActivity extends BaseActivity {
    /**
     * Both static parts are built once in the static initializer. They must exist before any
     * click, because the click methods pass them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickViewedPart = null;
    private static JoinPoint.StaticPart viewClickedPart = null;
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
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.check)
    CheckBox checkBox;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Starts true, so the agreement check passes unless the user unticks the box. The listener in
     * initListener keeps this flag in step with the checkbox.
     */
    private boolean checked=true;
    /**
     * Read in initData with an empty-string default and sent as "channelno" when registering.
     */
    private String qudao;
    /**
     * Taken from the "uid" intent extra; it is null if the extra is absent, and it is sent as
     * "id".
     */
    private String uid;

    static {
        preClinit();
    }

    // Join point descriptors used by SingleClickAspect
    private static void preClinit() {
        Factory factory = new Factory("BindActivity.java", BindActivity.class);
        // Each signature records the method name, declaring class, parameter type and name, and
        // return type. onClickViewed takes one View named view, and onViewClicked takes none.
        clickViewedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.BindActivity",
                "android.view.View", "view", "", "void"), 108);
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.BindActivity", "",
                "", "", "void"), 242);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected BasePresenter loadPresenter() {
        // With no presenter, the network requests are made directly in handleClickViewed.
        return null;
    }

    public static final String TAG ="kevin";
    /*
     * 获取渠道
     * */
    @Override
    protected void initData() {
        // Read from SpUtils2 rather than SpUtils, the store that receives the token later.
        qudao = SpUtils2.getString(this, "qudao", "");
        Log.e(TAG, "initData qudao---"+qudao );

    }


    //监听事件
    @Override
    protected void initListener() {
        // Without this listener, unticking the box would never reach the register check, which
        // reads only the checked flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checked=b;
            }
        });

    }


    /**
     * tv_xieyi is listed both here and on onViewClicked, so one tap on it triggers both methods.
     */
    @OnClick({R.id.tv_register,R.id.iv_return, R.id.tv_get_code,R.id.tv_xieyi})
    public void onClickViewed(View view){
        // Dispatched through SingleClickAspect, which runs handleClickViewed
        try {
            // The activity is recorded as both the executing object and the target, and view is
            // the single argument.
            JoinPoint point = Factory.makeJP(clickViewedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The state order {activity, view, point} must match the casts in
            // BindActivityClickClosure.run. The handler runs only if the aspect proceeds into the
            // closure.
            aspect.aroundJoinPoint(new BindActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the activity taken from its state array. It still
     * reaches the activity's private fields and getters because it is declared in the same class.
     */
    static final void handleClickViewed(final BindActivity activity, View view, JoinPoint point){
        switch (view.getId()){
            case R.id.tv_xieyi:
                Intent intent=new Intent(activity,ProtocolsActivity.class);
                intent.putExtra("xieyiType","5");
                activity.startActivity(intent);
                break;

            case R.id.iv_return:
                activity.finish();
                break;

            case R.id.tv_get_code:
                // Input is trimmed, so a phone field holding only spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(activity.getEditPhone())) {
                    activity.toast("手机号码不能为空");
                    return;
                }

                // The code request body holds only the account; MyUtils.getBody turns the map into
                // the request body.
                Map<String, String> map = new HashMap<>();
                map.put("account",activity.getEditPhone());
                // The observer gets the application context rather than the activity.
                Context context = ProApplication.getAppContext();
                Http.getHttpService().getBindCode(MyUtils.getBody(map))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            protected void onSuccess(Object o) {
                                // On success the countdown is started on the get-code text view.
                                // The view is passed through a WeakReference, so the timer's
                                // reference does not keep it reachable.
                                MyUtils.startTimer(activity, new WeakReference<>(activity.mTvGetCode),"发送验证码", 60, 1);
                            }

                            @Override
                            protected void onError(ApiException ex) {

                            }

                            @Override
                            protected void onFinish() {

                            }

                            @Override
                            protected void onFail(int errno, String errmsg) {
                                // Server-side failures are shown as a toast of the message the
                                // server returned.
                                ToastUtil.setToast(errmsg);
                            }
                        });

                break;

            case R.id.tv_register:
                // Checks run in order: phone, code, password, match and agreement. The first
                // failure shows a toast and returns without a request. For example, phone and code
                // filled, password "abc" and confirmation "abd" stops at the mismatch toast.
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
                // Both values are trimmed first, so "abc " and "abc" count as equal.
                if (!activity.getEditPsd().equals(activity.getEditSurePsd())) {
                    activity.toast("两次密码不一致");
                    return;
                }
                if (!activity.checked){
                    activity.toast("请同意阅读协议");
                    return;
                }
                Map<String, String> map2 = new HashMap<>();
                map2.put("account",activity.getEditPhone());
                // uid and qudao may be null or empty here; they are put into the map as they are.
                map2.put("id",activity.uid);
                map2.put("code",activity.getEditCode());
                map2.put("password",activity.getEditPsd());
                map2.put("channelno",activity.qudao);
                Context context2 =ProApplication.getAppContext();
                Http.getHttpService().bind(MyUtils.getBody(map2))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<LoginResponse>(context2) {
                            @Override
                            protected void onSuccess(LoginResponse response) {
                                // The token and user data are saved before the SDK is initialized
                                // and before MainActivity starts.
                                SpUtils.put("token",response.getToken());
                                SpUtils.saveUserData(response.getUserData());
                                // The callback is set before initSDK so that the initialization
                                // result code gets logged.
                                ZegoApiManager.getInstance().setZegoInitSDKCompletionCallback(new IZegoInitSDKCompletionCallback() {
                                    @Override
                                    public void onInitSDK(int i) {
                                        Log.e("zs", "即构sdk初始化返回码" + i);
                                    }
                                });
                                ZegoApiManager.getInstance().initSDK();
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                // Closes LoginActivity through ProApplication and then this
                                // activity, leaving MainActivity as the screen started here.
                                ProApplication.finishActivity(LoginActivity.class);
                                activity.finish();
                            }

                            @Override
                            protected void onError(ApiException ex) {

                            }

                            @Override
                            protected void onFinish() {

                            }

                            @Override
                            protected void onFail(int errno, String errmsg) {
                                ToastUtil.setToast(errmsg);
                            }


                        });
                break;
        }

    }

    @Override
    protected void initView() {
        checkBox.setVisibility(View.VISIBLE);
        // Read here, after the views are bound, and used only when register is tapped.
        uid = getIntent().getStringExtra("uid");
    }

    private String getEditPhone() {
        // Each getter reads the widget again on every call and trims it, so validation and the
        // request body see the same trimmed text.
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


    @Override
    protected void receiveScancode(String code) {

    }


    @OnClick(R.id.tv_xieyi)
    public void onViewClicked() {
        try {
            // No view argument is recorded, matching the signature of onViewClicked, which takes
            // no parameters.
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // Same dispatch as onClickViewed; the state {activity, point} must match the casts in
            // BindActivityViewClickedClosure.run.
            aspect.aroundJoinPoint(new BindActivityViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The body is empty; the work for a tv_xieyi tap happens in handleClickViewed.
     */
    static final void handleViewClicked(BindActivity activity, JoinPoint point) {
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked throwable passes
        // through without a throws clause. The declared return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
