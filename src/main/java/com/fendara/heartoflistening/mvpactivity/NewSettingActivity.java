/*
 * A settings screen with rows for password, protocols, info pages, cache, version and logout.
 * Views come from the view binder, and every row click enters onViewClicked. onViewClicked hands a
 * closure to SingleClickAspect, and the switch in onViewClicked_aroundBody0 does the work for each
 * row. The version row fetches server version info through updateApk, and the observer chain may
 * end in downloadByBrowser starting DownloadService. Progress broadcasts are shown in
 * progressDialog through the receiver that initData registers. code and the receiver are set in
 * initData and the dialogs in initView, and the version and download paths rely on all of them.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.service.DownloadService;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DataCleanManager;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewSettingActivity extends BaseActivity2 {

    /**
     * Static description of the onViewClicked execution, built once in the class initializer and
     * reused in every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.ll_password)
    LinearLayout llPassword;
    @Bind(R.id.ll_jieshao)
    LinearLayout llJieshao;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    @Bind(R.id.ll_hezuo)
    LinearLayout llHezuo;
    @Bind(R.id.ll_cookie)
    LinearLayout llCookie;
    @Bind(R.id.ll_version)
    LinearLayout llVersion;
    @Bind(R.id.iv_login_out)
    TextView ivLoginOut;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.tv_sex)
    TextView tvVersion;
    @Bind(R.id.ll_yixie1)
    LinearLayout llYixie1;
    @Bind(R.id.ll_xieyi2)
    LinearLayout llXieyi2;
    /**
     * Installed version name from initData, compared against the server's version in the observer.
     */
    String code;
    /**
     * Created in initView; the version observer shows the update dialog through it.
     */
    CommonDialog commonDialog;
    /**
     * Download URL written by the observer's onSuccess; it is read when the download starts,
     * including after a return from the permission setting.
     */
    String url;
    /**
     * Latest cache size text, shown in tvCache.
     */
    private String totalCacheSize;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewSettingActivity.java", NewSettingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.NewSettingActivity", "android.view.View", "view", "", "void"), 109);
    }

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // A white bar with dark status icons keeps the icons readable against the white
        // background.
        mImmersionBar
                .barColor(R.color.white)
                .statusBarDarkFont(true,1.0f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_new;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter: this screen calls the HTTP service directly in updateApk.
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String scanResult) {

    }

    @OnClick({R.id.iv_back, R.id.ll_password, R.id.ll_jieshao, R.id.ll_about, R.id.ll_hezuo, R.id.ll_cookie, R.id.ll_version, R.id.iv_login_out
    ,R.id.ll_yixie1,R.id.ll_xieyi2})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure holds this activity, the view and the join point in the order its run
            // method reads them.
            aspect.aroundJoinPoint(new NewSettingActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable from the aspect unchanged, because onViewClicked declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // 点击的实际处理，经 SingleClickAspect 防重复点击后调用
    static final void onViewClicked_aroundBody0(NewSettingActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_password:
                // Changing the password needs a session. Without one, the user gets a toast and is
                // sent to the login screen with fromMain set.
                if(SpUtils.isLogin()){
                    activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                }else {
                    Toast.makeText(activity.getApplicationContext(),"请先登录",Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("fromMain",true));
                }
                break;
            case R.id.ll_yixie1:
                // The two protocol rows differ only in the xieyiType value they pass to
                // ProtocolsActivity.
                Intent intent = new Intent(activity, ProtocolsActivity.class);
                intent.putExtra("xieyiType","5");
                activity.startActivity(intent);
                break;
            case R.id.ll_xieyi2:
                Intent intent2 = new Intent(activity, ProtocolsActivity.class);
                intent2.putExtra("xieyiType","11");
                activity.startActivity(intent2);
                break;
            case R.id.ll_jieshao:
                // The three info rows each open WebActivity, differing only in the address passed
                // as web_url.
                Intent jieshao = new Intent(activity, WebActivity.class);
                jieshao.putExtra("web_url", "http://203.0.113.10/psyShare/#/listen");
                activity.startActivity(jieshao);
                break;
            case R.id.ll_about:
                Intent about = new Intent(activity, WebActivity.class);
                about.putExtra("web_url", "http://203.0.113.10/psyShare/#/about");
                activity.startActivity(about);
                break;
            case R.id.ll_hezuo:
                Intent hezuo = new Intent(activity, WebActivity.class);
                hezuo.putExtra("web_url", "http://203.0.113.10/psyShare/#/business");
                activity.startActivity(hezuo);
                break;
            case R.id.ll_cookie:
                DataCleanManager.clearAllCache(activity);
                try {
                    // The size is read again after clearing so the label shows what remains. If
                    // reading fails, the old text stays and the success toast still appears.
                    activity.totalCacheSize = DataCleanManager.getTotalCacheSize(activity);
                    activity.tvCache.setText(activity.totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.toast("清除缓存成功");
                break;
            case R.id.ll_version:
                // Requests the server version; the result goes to the observer in
                // NewSettingActivity$1.
                activity.updateApk();
                break;
            case R.id.iv_login_out:
                // Clears SpUtils storage, then opens the login screen; onResume checks isLogin
                // again to set this button's visibility when the screen comes back.
                SpUtils.clear();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }

    private String getVersionName() {
        // Returns an empty string when the package lookup fails, so the label then reads just "V".
        String version = "";
        try {
            PackageInfo pi = getApplicationContext().getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected void initData() {
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
             // code stays null when the lookup fails.
             code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        // Listens for progress broadcasts under this action; the receiver is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter("com.example.updateUI");
        broadcastReceiver = new UpdateUIBroadcastReceiver();
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        tvVersion.setText("V" + getVersionName());
        commonDialog = new CommonDialog(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载最新版本");
        //进度条不可取消
        progressDialog.setCancelable(false);
        try {
            // The cache size is computed when the screen opens; if that fails, tvCache keeps its
            // layout text.
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the logout button follows login changes made in
        // other screens.
        if (SpUtils.isLogin()){
            ivLoginOut.setVisibility(View.VISIBLE);
        }else{
            ivLoginOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initData never created the receiver.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    private void updateApk() {
        // The observer is built with the application context and with this activity, which its
        // onSuccess updates.
        Http.getHttpService().getVersion().compose(CommonTransformer.compose())
                .subscribe(new NewSettingActivity$1(this, ProApplication.getAppContext()));
    }

    /**
     * Request code that ties the unknown-sources setting launch to its result in onActivityResult.
     */
    private static final int INSTALL_PERMISS_CODE = 100;

    // 执行下载操作
    final void downloadByBrowser(String url) {
        // Starts DownloadService with the URL in the "url" extra; the download itself does not
        // happen in this activity.
        Intent newIntent = new Intent(this, DownloadService.class);
        //通过Intent来传递任意的数据来作为service服务的参数
        newIntent.putExtra("url", url);
        startService(newIntent);
    }

    // 开启安装未知来源权限
    @SuppressLint("NewApi")
    final void startInstallPermissionSettingActivity() {
        // The package: URI points the setting at this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result before the install handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INSTALL_PERMISS_CODE:
                // Any result other than RESULT_OK, such as backing out of the setting, starts no
                // download.
                if (resultCode == RESULT_OK) {
                    downloadByBrowser(url);
                }
                break;
        }
    }

    /**
     * Same unchecked rethrow as in the dialog listeners: the erased cast lets a checked Throwable
     * pass out of onViewClicked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Created and registered in initData, unregistered in onDestroy.
     */
    private UpdateUIBroadcastReceiver broadcastReceiver;

    private class UpdateUIBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 marks a broadcast without a progress extra, and such a broadcast is ignored.
            final int progress = intent.getIntExtra("progress", -1);
            if (progress != -1) {
                progressDialog.show();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a progress of 42 makes the message 当前进度42%.
                        progressDialog.setMessage("当前进度" + progress + "%");
                    }
                });
                // At 100 the dialog is dismissed; any later valid progress value shows it again.
                if (progress == 100) {
                    //下载完毕后关闭进度框
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Created in initView; the receiver shows, updates and dismisses it.
     */
    private ProgressDialog progressDialog;

}
