/*
 * Runs the login screen: a phone and password login, three third-party logins, and links to the
 * password-reset, register and protocol screens. Every click goes through onViewClicked, which
 * hands a closure to SingleClickAspect. If the aspect runs the closure, onViewClicked_aroundBody0
 * switches on the view id. A successful login of either kind stores the token and user data in
 * SpUtils, starts the Zego SDK, and calls gotoMain. A third-party login whose response carries a
 * uid goes to BindActivity instead. onActivityResult must forward results to UMShareAPI, or the
 * third-party auth listeners are never called.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.annotation.LayoutId;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LoginRequest;
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.service.CheckVersionService;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.LogUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@LayoutId(id = R.layout.activity_login_main)
public class LoginActivity extends BaseActivity {
    /**
     * Set once by ajc$preClinit when the class loads, and reused for every click to build that
     * click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * These fields are package-private so the binder in the same package can assign them. They are
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.edit_phone)
    EditText mEtPhone;
    @Bind(R.id.edit_psd)
    EditText mEtPsd;
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;
    @Bind(R.id.tv_xieyi2)
    TextView tv_xieyi2;
    /**
     * Filled from the launching intent and read only by gotoMain. It decides whether a successful
     * login opens MainActivity or simply closes this screen.
     */
    private boolean fromMain;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any click can reach onViewClicked.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        // The signature names onViewClicked, its View parameter called view and its void return,
        // so the aspect can inspect the intercepted method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.LoginActivity",
                        "android.view.View", "view", "", "void"), 125);
    }

    @Override
    protected void initData() {
        // The extra defaults to false, so a launch without "fromMain" leads gotoMain to start
        // MainActivity.
        fromMain = getIntent().getBooleanExtra("fromMain", false);
    }

    @Override
    protected int getLayoutId() {
        // Reads the @LayoutId on the runtime class, which for this class gives
        // R.layout.activity_login_main.
        LayoutId annotation = getClass().getAnnotation(LayoutId.class);
        return annotation.id();
    }

    @Override
    protected void receiveScancode(String result) {
        // Scan results are only logged on this screen.
        LogUtils.e("zs", result);
    }

    /**
     * No listeners or view setup are needed beyond what ButterKnife attaches in onCreate.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners. Until this runs, mEtPhone,
        // mEtPsd and check are null and no click reaches onViewClicked.
        ButterKnife.bind(this);
    }

    // Clicks are routed through SingleClickAspect, which then runs onViewClicked_aroundBody0
    @OnClick({R.id.tv_wechat, R.id.tv_sina, R.id.tv_qq, R.id.tv_login, R.id.tv_forget_psd, R.id.ll_register, R.id.tv_xieyi,R.id.tv_xieyi2})
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both caller and target, with the clicked
            // view as its only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure reads this array by position, so the order activity, view, join point
            // must stay in step with LoginActivity$AjcClosure1.run.
            Object[] args = {this, view, point};
            // The aspect decides whether the closure runs. If it proceeds, the switch in
            // onViewClicked_aroundBody0 runs; if it drops the click, nothing happens.
            aspect.aroundJoinPoint(new LoginActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundJoinPoint may throw any Throwable. sneakyThrow rethrows it unchanged without
            // wrapping it, and never returns. The throw keyword is there only so the method needs
            // no return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static, so it reaches the activity's fields and methods through the activity parameter, not
     * through this. A view id with no case does nothing.
     */
    static final void onViewClicked_aroundBody0(final LoginActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {

            case R.id.tv_forget_psd:
                activity.startActivity(new Intent(activity, ForgetPsdActivity.class));
                break;
            case R.id.tv_login://登录
                // The checks run in order: agreement checkbox, then phone, then password. The
                // first one that fails shows its toast and returns, so no request is sent and
                // stored preferences are left alone.
                if (!activity.check.isChecked()) {
                    activity.toast("请先勾选用户协议");
                    return;
                }
                // getEditPhone trims the text, so an entry of "  " becomes "" and counts as empty.
                if (TextUtils.isEmpty(activity.getEditPhone())) {
                    activity.toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(activity.getEditPsd())) {
                    activity.toast("请输入密码");
                    return;
                }
                // Stored preferences are cleared only once every check has passed, just before the
                // request is sent.
                SpUtils.clear();
                // Phone and password are read and trimmed again here. The request therefore
                // carries the same trimmed values that were just checked.
                Http.getHttpService().login(new LoginRequest(activity.getEditPhone(), activity.getEditPsd()))
                        .compose(CommonTransformer.<LoginResponse>compose())
                        .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(LoginResponse data) {
                                Log.e("kevin", "onSuccess");
                                // The token and user data are saved before the SDK starts and
                                // before gotoMain, which may finish this activity.
                                SpUtils.put("token", data.getToken());
                                SpUtils.saveUserData(data.getUserData());
                                ZegoApiManager.getInstance().setZegoInitSDKCompletionCallback(
                                        new IZegoInitSDKCompletionCallback() {
                                            @Override
                                            public void onInitSDK(int i) {
                                            }
                                        });
                                ZegoApiManager.getInstance().initSDK();
                                activity.gotoMain();
                            }

                            @Override
                            protected void onFail(int code, String message) {
                                // On a failed login the server's message is shown as a toast, and
                                // the entered phone and password stay in place.
                                activity.toast(message);
                            }

                            @Override
                            protected void onFinish() {

                            }

                            @Override
                            protected void onError(ApiException e) {

                            }
                        });
                break;
            case R.id.ll_register:
                // Opens registration and leaves this screen on the back stack.
                Intent intent = new Intent(activity, RegisterActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_qq:
                // Asks UMShareAPI for the QQ user's profile. The answer comes back asynchronously
                // to onComplete, with the profile fields in a map.
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("kevin", "onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // A key missing from the map gives null, and that null is sent as the
                        // parameter's value.
                        String openId = map.get("openid");
                        String name = map.get("name");
                        String headUrl = map.get("iconurl");
                        Map<String, String> param = new HashMap<>();
                        param.put("platform", "1");
                        param.put("openid", openId);
                        param.put("name", name);
                        param.put("iconurl", headUrl);
                        // MyUtils.getBody turns the parameter map into the request body for the
                        // third-party login call.
                        Http.getHttpService().getLoginThird(MyUtils.getBody(param))
                                .compose(CommonTransformer.<LoginResponse>compose())
                                .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                                    @Override
                                    protected void onSuccess(LoginResponse data) {
                                        // A non-empty uid sends the user to BindActivity with that
                                        // uid. No token is stored and this screen stays open. An
                                        // empty or null uid is handled as a finished login.
                                        if (!TextUtils.isEmpty(data.getUid())) {
                                            Intent intent = new Intent(activity, BindActivity.class);
                                            intent.putExtra("uid", data.getUid());
                                            activity.startActivity(intent);
                                        } else {
                                            //存储token

                                            SpUtils.put("token", data.getToken());
                                            SpUtils.saveUserData(data.getUserData());
                                            //初始化即购sdk
                                            ZegoApiManager.getInstance().setZegoInitSDKCompletionCallback(
                                                    new IZegoInitSDKCompletionCallback() {
                                                        @Override
                                                        public void onInitSDK(int i) {
                                                            // Logs the SDK's initialisation return code.
                                                            Log.e("zs", "即构sdk初始化返回码" + i);
                                                        }
                                                    });
                                            ZegoApiManager.getInstance().initSDK();
                                            //跳转主页面
                                            activity.gotoMain();
                                        }

                                    }

                                    @Override
                                    protected void onFail(int code, String message) {

                                    }

                                    @Override
                                    protected void onFinish() {

                                    }

                                    @Override
                                    protected void onError(ApiException e) {

                                    }
                                });


                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always receives a message.
                        Log.e("kevin", String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
            case R.id.tv_sina:
                // Same flow as the QQ case, but for SINA and with platform set to "2".
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("kevin", "onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        String openId = map.get("openid");
                        String name = map.get("name");
                        String headUrl = map.get("iconurl");
                        Map<String, String> param = new HashMap<>();
                        param.put("platform", "2");
                        param.put("openid", openId);
                        param.put("name", name);
                        param.put("iconurl", headUrl);
                        Http.getHttpService().getLoginThird(MyUtils.getBody(param))
                                .compose(CommonTransformer.<LoginResponse>compose())
                                .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                                    @Override
                                    protected void onSuccess(LoginResponse data) {
                                        if (!TextUtils.isEmpty(data.getUid())) {
                                            Intent intent = new Intent(activity, BindActivity.class);
                                            intent.putExtra("uid", data.getUid());
                                            activity.startActivity(intent);
                                        } else {
                                            //存储token
                                            SpUtils.put("token", data.getToken());
                                            SpUtils.saveUserData(data.getUserData());
                                            //初始化即购sdk
                                            ZegoApiManager.getInstance().setZegoInitSDKCompletionCallback(
                                                    new IZegoInitSDKCompletionCallback() {
                                                        @Override
                                                        public void onInitSDK(int i) {
                                                            Log.e("zs", "即构sdk初始化返回码" + i);
                                                        }
                                                    });
                                            ZegoApiManager.getInstance().initSDK();
                                            //跳转主页面
                                            activity.gotoMain();
                                        }
                                    }

                                    @Override
                                    protected void onFail(int code, String message) {

                                    }

                                    @Override
                                    protected void onFinish() {

                                    }

                                    @Override
                                    protected void onError(ApiException e) {

                                    }
                                });

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Log.e("kevin", String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
            case R.id.tv_wechat:
                // Same flow as the QQ case, but for WEIXIN. Here the "unionid" entry fills the
                // openid parameter, and platform is "2".
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("kevin", "onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Logs only the key names of the returned map, as JSON, not their values.
                        Log.e(TAG, "onComplete map keys ==" + GsonTools.getGson().toJson(map.keySet()));
                        String openId = map.get("unionid");
                        String name = map.get("name");
                        String headUrl = map.get("iconurl");
                        Map<String, String> param = new HashMap<>();
                        param.put("platform", "2");
                        param.put("openid", openId);
                        param.put("name", name);
                        param.put("iconurl", headUrl);
                        Http.getHttpService().getLoginThird(MyUtils.getBody(param))
                                .compose(CommonTransformer.<LoginResponse>compose())
                                .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                                    @Override
                                    protected void onSuccess(LoginResponse data) {
                                        if (!TextUtils.isEmpty(data.getUid())) {
                                            Intent intent = new Intent(activity, BindActivity.class);
                                            intent.putExtra("uid", data.getUid());
                                            activity.startActivity(intent);
                                        } else {
                                            //存储token
                                            SpUtils.put("token", data.getToken());
                                            SpUtils.saveUserData(data.getUserData());
                                            //初始化即购sdk
                                            ZegoApiManager.getInstance().setZegoInitSDKCompletionCallback(
                                                    new IZegoInitSDKCompletionCallback() {
                                                        @Override
                                                        public void onInitSDK(int i) {
                                                            Log.e("zs", "即构sdk初始化返回码" + i);
                                                        }
                                                    });
                                            ZegoApiManager.getInstance().initSDK();
                                            //跳转主页面
                                            activity.gotoMain();
                                        }
                                    }

                                    @Override
                                    protected void onFail(int code, String message) {

                                    }

                                    @Override
                                    protected void onFinish() {

                                    }

                                    @Override
                                    protected void onError(ApiException e) {

                                    }
                                });

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Log.e("kevin", String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;

            case R.id.tv_xieyi:
                Intent intent1 = new Intent(activity, ProtocolsActivity.class);
                // xieyiType tells ProtocolsActivity which protocol to show: "5" for this link and
                // "11" for tv_xieyi2.
                intent1.putExtra("xieyiType","5");
                activity.startActivity(intent1);
                break;

            case R.id.tv_xieyi2:
                Intent intent2 = new Intent(activity, ProtocolsActivity.class);
                intent2.putExtra("xieyiType","11");
                activity.startActivity(intent2);
                break;
        }
    }

    private static final String TAG = "LoginActivity";

    final void gotoMain() {
        // Both branches finish this activity. When fromMain is true, the user returns to the
        // activity that launched this one. Otherwise MainActivity is started first, so finishing
        // does not leave the back stack empty.
        if (fromMain) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void checkVersion() {
        // Starts CheckVersionService with fromSource set to 0.
        Intent intent = new Intent(LoginActivity.this, CheckVersionService.class);
        intent.putExtra("fromSource", 0);
        startService(intent);
    }

    /**
     * Requests only the permissions not yet granted, in one call with request code 1. For example,
     * with READ_EXTERNAL_STORAGE granted and CAMERA not, only CAMERA is requested. If every
     * permission is already granted, no dialog appears.
     */
    public void requestRuntimePermissions(String[] permissions) {
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }
        if (!requestList.isEmpty()) {
            ActivityCompat.requestPermissions(this, requestList.toArray(new String[requestList.size()])
                    , 1);
        }
    }

    private String getEditPhone() {
        // Trimming means leading and trailing spaces are never part of the phone number sent to
        // the server.
        return mEtPhone.getText().toString().trim();
    }

    private String getEditPsd() {
        return mEtPsd.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result of the third-party app's auth screen to call the
        // UMAuthListener passed to getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // This screen uses no presenter. All of its requests are made directly in the click
        // handler.
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast does nothing at run time. The original throwable is
        // thrown unchanged, even a checked one.
        throw (T) thrown;
    }

    /**
     * Lists the storage read and write permissions and the camera permission, in a form that can
     * be passed to requestRuntimePermissions.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
