/*
 * Settings screen that shows the app version and the cache size. From it the user can open three
 * web pages, clear the cache, check for an update and log out. Row clicks pass through
 * onClickViewed to SingleClickAspect, which runs onClickViewed_aroundBody0 via
 * SettingActivity$AjcClosure1. updateApk feeds its result to SettingActivity$2, which may prompt
 * the user before downloadByBrowser starts DownloadService. Download progress comes back as
 * broadcasts to UpdateUIBroadcastReceiver, which is registered in initData and unregistered in
 * onDestroy. code, url and commonDialog are package-private because those helper classes read or
 * write them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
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
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.service.DownloadService;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DataCleanManager;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.umeng.socialize.UMShareAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen calls the HTTP service itself in updateApk.
        return null;
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sex)
    TextView tvMore;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    String code;  //版本号
    private String totalCacheSize;   //缓存
    /**
     * Created in initView and used by SettingActivity$2 to show the update dialog.
     */
    CommonDialog commonDialog;
    /**
     * Shown and updated by UpdateUIBroadcastReceiver; it is not cancelable, so only a progress
     * value of 100 dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by SettingActivity$2.onSuccess and read again in onActivityResult; it stays null until a
     * version check succeeds.
     */
    String url;
    @Bind(R.id.tv_tuichu)
    TextView tv_tuichu;

    // 点击事件的切入点，交给 SingleClickAspect 处理
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.SettingActivity",
                        "android.view.View", "view", "", "void"), 122);
    }

    @Override
    protected void initData() {
        try {
            // versionName of this package, compared with the server version; it stays null if the
            // lookup fails.
            code = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only broadcasts with the com.example.updateUI action reach the receiver.
        IntentFilter filter = new IntentFilter("com.example.updateUI");//意图过滤器
        broadcastReceiver = new UpdateUIBroadcastReceiver();//广播接收器
        registerReceiver(broadcastReceiver, filter);//注册广播
    }

    @Override
    protected void initListener() {
        // The back button uses its own listener class instead of @OnClick, and SingleClickAspect
        // still controls it.
        ivBack.setOnClickListener(new SettingActivity$1(this));
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        // For versionName 1.2.0 this shows "V1.2.0"; if the lookup fails, getVersionName returns
        // "" and only "V" is shown.
        tvMore.setText("V" + getVersionName());
        commonDialog = new CommonDialog(this);
        progressDialog = new ProgressDialog(SettingActivity.this);
        progressDialog.setTitle("正在下载最新版本");
        progressDialog.setCancelable(false);

        //获取缓存的大小
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The logout entry is visible only while SpUtils reports a logged-in user.
        if (SpUtils.isLogin()) {
            tv_tuichu.setVisibility(View.VISIBLE);
        } else {
            tv_tuichu.setVisibility(View.GONE);
        }

    }

    @Override
    protected void receiveScancode(String code) {

    }

    /**
     * The switch never runs directly: this call is wrapped into a closure for SingleClickAspect,
     * which runs onClickViewed_aroundBody0 when it proceeds, and any Throwable is rethrown
     * unwrapped by rethrow$.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.tv_tuichu})
    public void onClickViewed(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new SettingActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Dispatches on the view id; an id not listed does nothing. It is static and receives the
     * activity, so every field is reached through activity.
     */
    static final void onClickViewed_aroundBody0(SettingActivity activity, View view, JoinPoint joinPoint) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll1:   //listen
                // The three web rows each pass a different page of the same site to WebActivity as
                // web_url.
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", "http://203.0.113.10/psyShare/#/listen");
                activity.startActivity(intent);
                break;
            case R.id.ll2:   //about
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", "http://203.0.113.10/psyShare/#/about");
                activity.startActivity(intent);
                break;
            case R.id.ll3:   //business
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", "http://203.0.113.10/psyShare/#/business");
                activity.startActivity(intent);
                break;
            case R.id.ll4:   //clear cache
                // The size is read again after clearing, so the label shows what remains instead
                // of assuming zero.
                DataCleanManager.clearAllCache(activity);
                try {
                    activity.totalCacheSize = DataCleanManager.getTotalCacheSize(activity);
                    activity.tvCache.setText(activity.totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.toast("清除缓存成功");
                break;
            case R.id.ll5:   //apk update
                activity.updateApk();
                break;
            case R.id.tv_tuichu:   //log out and open LoginActivity
                // Stored preferences are cleared before LoginActivity opens with fromMain set to
                // true; this activity is not finished here.
                SpUtils.clear();
                intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent.putExtra("fromMain", true));
                break;
        }

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersionName() {
        // Starts as an empty string, so a failed lookup returns "" rather than null.
        String version = "";
        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private UpdateUIBroadcastReceiver broadcastReceiver;

    private class UpdateUIBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the broadcast has no progress extra, and such broadcasts are
            // ignored.
            final int progress = intent.getIntExtra("progress", -1);
            if (progress != -1) {
                // show runs on every progress broadcast; for a progress of 42 the message becomes
                // "当前进度42%".
                progressDialog.show();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("当前进度" + progress + "%");
                    }
                });
                // Only an exact 100 closes the dialog; if that value never arrives, the
                // non-cancelable dialog stays open.
                if (progress == 100) {
                    progressDialog.dismiss();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initData never created the receiver.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 版本更新
     */
    private void updateApk() {
        // The observer gets the application context, not this activity, while its callbacks still
        // reach the activity through its own field.
        Http.getHttpService()
                .getVersion()
                .compose(CommonTransformer.<VersionBean>compose())
                .subscribe(new SettingActivity$2(this, ProApplication.getAppContext()));

    }


    /**
     * 通过 DownloadService 下载
     */
    final void downloadByBrowser(String url) {
        // The URL is handed to DownloadService as the extra url; no browser is opened.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("url", url);
        startService(intent);
    }


    //----------------------------安装权限-----------------------------------------
    private static final int INSTALL_PERMISS_CODE = 100;

    /**
     * 打开允许安装未知来源应用的设置页
     */
    @SuppressLint("NewApi")
    final void startInstallPermissionSettingActivity() {
        // The package: URI opens the unknown-sources page for this app only; callers reach this
        // only after the API 26 check in SettingActivity$2$1.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before the install-permission case is handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings page with RESULT_OK restarts the download, using the url
        // kept from the version check.
        switch (requestCode) {
            case INSTALL_PERMISS_CODE:
                if (resultCode == RESULT_OK) { //resuleCode =0 是取消
                    //下载安装包
                    downloadByBrowser(url);
                }
                break;

        }
    }

    /**
     * The unchecked cast lets onClickViewed rethrow any Throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
