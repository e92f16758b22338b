/*
 * Main screen hosting five tab fragments that the bottom bar and the base class's scan codes
 * switch between, each switch also restyling the status bar. On start it reads the installed
 * versionName and asks the server for the latest version, then either offers an update or, when
 * the app is current, shows the newest notice. An update passes through an install-permission
 * check on API 26 and later, then DownloadService, with progress broadcasts shown in
 * progressDialog. For logged-in users it keeps a per-user online-time total for one day in
 * SpUtils2 and uploads the previous day's total when the day changes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.bean.TokenRequest;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.HomeFragmentNew;
import com.fendara.heartoflistening.fragment.LingFragmentNew;
import com.fendara.heartoflistening.fragment.LiveNewFragment;
import com.fendara.heartoflistening.fragment.NewMineFragment;
import com.fendara.heartoflistening.fragment.ReadFragmentNew;
import com.fendara.heartoflistening.service.DownloadService;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.OnLineImpl;
import com.fendara.heartoflistening.utils.OnLineStatics;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity2 implements BottomBarLayout.OnItemSelectedListener {


    private static final String TAG = "MainActivity";
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long mExitTime;
    /**
     * Request code for the unknown-sources settings page; onActivityResult matches it to start the
     * download.
     */
    private static final int INSTALL_PERMISS_CODE = 100;
    /**
     * Download URL from the last version check, read later by the update dialog and by
     * onActivityResult.
     */
    String url;
    /**
     * Installed versionName, compared against the server version; it stays null if the package
     * lookup fails.
     */
    String code;
    /**
     * Created in initView and used by the version, notice and VIP dialogs, so initView has to run
     * before any of them.
     */
    CommonDialog commonDialog;

    @Bind(R.id.bbl)
    BottomBarLayout bottomBarLayout;
    /**
     * Id taken from the notice's messageUrl when the notice dialog is confirmed.
     */
    private String liveId;
    private HomeFragmentNew homeFragmentNew;
    private ReadFragmentNew readFragmentNew;
    private LingFragmentNew lingFragmentNew;
    private NewMineFragment newMineFragment;
    private LiveNewFragment liveNewFragment;
    /**
     * Built in initView as non-cancelable; shown, updated and dismissed only by
     * UpdateUIBroadcastReceiver.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Relies on initView having created homeFragmentNew and commonDialog: the first is shown here,
     * and the version check uses the second.
     */
    @Override
    protected void initData() {
        Log.e(TAG, "initData -------");
        //获取版本
        try {
            code = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Home is the starting page, with the transparent status bar that tab 0 also uses.
        showFragment(R.id.fragment, homeFragmentNew);
        mImmersionBar.fitsSystemWindows(false).transparentStatusBar().init();
        bottomBarLayout.setOnItemSelectedListener(this);
        updateApk();

        // Registered here and unregistered in onDestroy; the receiver drives the download progress
        // dialog.
        IntentFilter dynamic_filter = new IntentFilter("com.example.updateUI");
        broadcastReceiver = new UpdateUIBroadcastReceiver();
        registerReceiver(broadcastReceiver, dynamic_filter);

        // An isActivity extra of true opens the VIP page on top right away.
        if (getIntent().getBooleanExtra("isActivity", false)) {
            startActivity(new Intent(this, VipManangeActivity.class));
        }
    }


    /**
     * Fetches the latest version info. When compareVersion(code, version) is negative the update
     * dialog is shown; otherwise loadNews runs, so one check never shows both the update prompt
     * and the notice. onFail and onError do nothing, so on failure neither dialog appears.
     */
    private void updateApk() {
        Http.getHttpService().getVersion()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<VersionBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(VersionBean result) {
                        String version = result.getVersion();
                        String tips = result.getTips();
                        int ismust = result.getIsmust();
                        Log.e(TAG, "onSuccess ----pmpc==" + ismust);
                        // Stored in the field so the settings round trip can still start the
                        // download later.
                        url = result.getUrl();
                        Log.e(TAG, "onSuccess ----" + version + "code----" + code);
                        if (MyUtils.compareVersion(code, version) < 0) {
                            commonDialog.versionDialog(version, tips, ismust, new CommonDialog.OnSelectListener() {
                                @Override
                                public void onCancle(View view) {

                                }

                                @Override
                                public void onEnsure(View view) {
                                    // From API 26 the app must be allowed to install packages.
                                    // Without that, the user is sent to settings first and the
                                    // download starts from onActivityResult; older versions
                                    // download at once.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
                                        boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                                        if (!installAllowed) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                            builder.setTitle("安装权限");
                                            builder.setMessage("需要打开允许来自此来源，请去设置中开启此权限")
                                                    .setPositiveButton("好的", new InstallSettingsClickListener(MainActivity.this));
                                            builder.setNegativeButton("下次再说", new
                                                    CancelClickListener(MainActivity.this));
                                            //控制对话框以外地方不可取消
                                            AlertDialog dialog = builder.create();
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();
                                        } else {
                                            downloadByBrowser(url);
                                        }
                                    } else {
                                        downloadByBrowser(url);
                                    }
                                }
                            });
                        } else {
                            loadNews();
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });


    }

    /**
     * 加载最新一条公告并弹出通知对话框
     */
    final void loadNews() {
        // Asks for message type 3, page 1 with 1 row, so at most the newest message comes back.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("messageType", "3");
        queryMap.put("pageNum", String.valueOf(1));
        queryMap.put("rows", "1");
        Http.getHttpService().getMessageList(MyUtils.getBody(queryMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyMessageResponse result) {
                        // An empty list shows nothing and leaves SuccessTime unchanged.
                        if (result.getResultList().size() > 0) {
                            String nyrs = DateUtil.formatDate(new Date());
                            // SuccessTime holds the formatted day on which a notice was last
                            // fetched and shown.
                            SpUtils.put("SuccessTime", nyrs);
                            Log.e(TAG, "onSuccess 保存的时间" + nyrs);
                            MyMessageResponse.ResultListBean resultListBean = result.getResultList().get(0);
                            Log.e(TAG, "onSuccess ----3-------" + resultListBean.toString());
                            commonDialog.showNoticeDialog(resultListBean.getCover(), new CommonDialog.OnSelectListener() {
                                @Override
                                public void onCancle(View view) {

                                }

                                @Override
                                public void onEnsure(View view) {
                                    // messageUrl is the target id for every jump type and the web
                                    // link for type 0.
                                    liveId = resultListBean.getMessageUrl();
                                    String jumpType = resultListBean.getJumpType();//0:图片 1：直播 2：点播 3：回放   4:预告

                                    // Any jumpType outside 0 to 4 starts nothing.
                                    if ("0".equals(jumpType)) {     //图片
                                        //跳转到消息中的链接
                                        String messageUrl = resultListBean.getMessageUrl();
                                        // A link without "http" in it opens nothing.
                                        if (messageUrl.contains("http")) {
                                            Intent intent = new Intent(MainActivity.this, WebActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("web_url", messageUrl);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    } else if ("1".equals(jumpType)) {
                                        // The live page is skipped when the id equals the
                                        // logged-in user's own id.
                                        if (!SpUtils.getUserData(MainActivity.this).getId().equals(liveId)) {
                                            Intent intent = new Intent(MainActivity.this, LiveDecActivity.class);
                                            intent.putExtra("liveId", liveId);
                                            startActivity(intent);
                                        }
                                    } else if ("2".equals(jumpType)) {//点播
                                        startActivity(new Intent(MainActivity.this, BannerVideoActivity.class).putExtra("liveId", liveId));
                                    } else if ("3".equals(jumpType)) {//回放

                                        Intent intent = new Intent(MainActivity.this, NewHuiFangActivity.class);
                                        intent.putExtra("huifangId", "" + liveId);
                                        startActivity(intent);
                                    } else if ("4".equals(jumpType)) {//预告

                                        Intent intent = new Intent(MainActivity.this, YuGaoActivity.class);
                                        intent.putExtra("yugaoNoticeId", "" + liveId);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    private RotateAnimation mRotateAnimation;
    private ScaleAnimation scaleAnimation;

    /**
     * 启动下载服务下载安装包
     */
    final void downloadByBrowser(String url) {
        // The URL travels as the url extra; progress is read back by UpdateUIBroadcastReceiver
        // from com.example.updateUI broadcasts.
        Intent intentService = new Intent(MainActivity.this, DownloadService.class);
        intentService.putExtra("url", url);
        startService(intentService);
    }

    @SuppressLint("NewApi")
    final void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }


    private UpdateUIBroadcastReceiver broadcastReceiver;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true).init();

    }

    /**
     * Turns "progress" extras of com.example.updateUI broadcasts into the progress dialog, and a
     * missing extra reads as -1 and is ignored. For progress 42 the message becomes "当前进度42%". At
     * 100 the dialog is dismissed after the final message is posted.
     */
    private class UpdateUIBroadcastReceiver extends
            BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "initData -------");
            final int data = intent.getIntExtra("progress", -1);
            if (data != -1) {
                progressDialog.show();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("当前进度" + data + "%");
                    }
                });
                if (data == 100) {
                    progressDialog.dismiss();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy -------");
        // Null only if initData never reached the registration.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();

    }


    @Override
    protected void initListener() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // All five fragments are created once here, and tab switches pass these same instances to
        // showFragment.
        liveNewFragment = new LiveNewFragment();
        lingFragmentNew = new LingFragmentNew();
        homeFragmentNew = new HomeFragmentNew();
        readFragmentNew = new ReadFragmentNew();
        newMineFragment = new NewMineFragment();
        ZegoApiManager.getInstance().initSDK();
        commonDialog = new CommonDialog(this);
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setTitle("正在下载最新版本");
        progressDialog.setCancelable(false);

        recordTime();
    }

    /**
     * 记录在线时长
     */
    private void recordTime() {
        // Nothing is tracked for a user who is not logged in at this point, and no listener is
        // registered.
        if (!SpUtils.isLogin()) {
            return;
        }
        // Each reported duration is added to one SpUtils2 entry per user, stored as
        // "<day>-<total>", or "0" when empty. Example with today's key K: the entry "K-300" plus a
        // time of 60 becomes "K-360". The entry "D-300" from an earlier day D becomes "K-60", and
        // D with 300 is passed to upTime.
        OnLineStatics.getInstance().setOnLineListener(new OnLineImpl() {
            @Override
            public void onReportDuration(Long time) {
                // userId is refreshed on every report and read again by upTime's success callback.
                userId = SpUtils.getUserData(MainActivity.this).getId();
                String value = SpUtils2.get(userId, "0");
                String key = DateUtil.formatDate1(new Date());
                if (!"0".equals(value)) {
                    // The day key must contain no '-' and only digits, since it is split here and
                    // parsed with Integer.parseInt in upTime.
                    String[] split = value.split("-");
                    String splitkey = split[0];
                    long storedtime = Long.parseLong(split[1]);
                    Long splittime = storedtime + time;
                    if (key.equals(splitkey)) {
                        SpUtils2.put(userId, key + "-" + splittime);
                    } else {
                        SpUtils2.put(userId, key + "-" + time);
                        // The entry is switched to today before the upload, so time reported while
                        // the request runs is added to the new day.
                        upTime(splitkey, storedtime);
                    }
                } else {
                    SpUtils2.put(userId, key + "-" + time);
                }
                Log.e(TAG, "sp时间 ====" + SpUtils2.get(userId, "0"));
            }

            @Override
            public void onReportAlive() {
            }
        });
    }

    private String userId;

    private void upTime(String nyr, Long time) {
        //上传时间
        Log.e(TAG, "upTime nyr==" + nyr + "----longtime==" + time);
        // activeDate is the day key as an int, and times is the total stored for that day.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("activeDate", Integer.parseInt(nyr));
        queryMap.put("times", time);
        Http.getHttpService().saveActiveLog(MyUtils.getBody2(queryMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(Object result) {
                        // By now the entry has usually moved to a newer day. It is reset to "0"
                        // only if it still starts with the uploaded day, so a newer day's total is
                        // kept.
                        String stored = SpUtils2.get(userId, "0");
                        if (stored.startsWith(nyr + "-")) {
                            SpUtils2.put(userId, "0");
                        }

                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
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
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String scanCord) {
        // Codes 900, 250, 0, 251 and 252 show tabs 0 to 4 with the same styling as onItemSelected
        // and also move the bottom bar, and 0, 900 and 252 post a ScanEnity. 100 and 8 open
        // dialogs, 9 refreshes the stored user with the saved token, 10 logs out to the login
        // page, and any other code is ignored.
        if (scanCord.equals("0")) {
            //直播页面
            showFragment(R.id.fragment, liveNewFragment);
            mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
            bottomBarLayout.setCurrentItem(2);
            EventBus.getDefault().post(new ScanEnity("402"));
        } else if (scanCord.equals("250")) {
            //听书页面
            showFragment(R.id.fragment, lingFragmentNew);
            mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
            bottomBarLayout.setCurrentItem(1);
        } else if (scanCord.equals("900")) {
            //首页
            showFragment(R.id.fragment, homeFragmentNew);
            mImmersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();
            EventBus.getDefault().post(new ScanEnity("400"));
            bottomBarLayout.setCurrentItem(0);
        } else if (scanCord.equals("251")) {
            //阅读页面
            showFragment(R.id.fragment, readFragmentNew);
            mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
            bottomBarLayout.setCurrentItem(3);
        } else if (scanCord.equals("252")) {
            //我的页面
            showFragment(R.id.fragment, newMineFragment);
            mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
            EventBus.getDefault().post(new ScanEnity("455"));
            bottomBarLayout.setCurrentItem(4);
        } else if (scanCord.equals("100")) {

            MyUtils.showNotMoneyDiolog(this, new MyCountClickListener(this));
        } else if (scanCord.equals("8")) {
            showDialog();
        } else if (scanCord.equals("9")) {
            String token = SpUtils.getString(MainActivity.this, "token", "");
            // With no saved token nothing is requested.
            if (!TextUtils.isEmpty(token)) {
                Http.getHttpService().getUserData(new TokenRequest(token))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(LoginResponse result) {
                                // On success the new token and user data replace the stored ones;
                                // the failure callbacks leave them as they were.
                                SpUtils.put("token", result.getToken());
                                SpUtils.saveUserData(result.getUserData());
                            }

                            @Override
                            protected void onFail(int errorCode, String msg) {
                            }

                            @Override
                            protected void onError(ApiException e) {

                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
            }
        } else if (scanCord.equals("10")) {
            // Stored preferences are wiped before the login page opens.
            SpUtils.clear();
            toast("请先登录");
            startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("fromMain", true).putExtra("fromMain", true));
        }
    }

    /**
     * Confirming the VIP dialog opens VipManangeActivity.
     */
    private void showDialog() {
        commonDialog.vipDialog(new CommonDialog.OnSelectListener() {


            @Override
            public void onCancle(View view) {

            }

            @Override
            public void onEnsure(View view) {
                startActivity(new Intent(MainActivity.this, VipManangeActivity.class));
            }
        });

    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        // Stops any playing video before the page changes.
        JzvdStd.releaseAllVideos();
        // Tab 0 gets a transparent bar with light icons and every other tab a white bar with dark
        // icons; positions outside 0 to 4 change nothing.
        switch (currentPosition) {
            case 0:
                showFragment(R.id.fragment, homeFragmentNew);
                mImmersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();
                break;
            case 1:
                showFragment(R.id.fragment, lingFragmentNew);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
                break;
            case 2:
                showFragment(R.id.fragment, liveNewFragment);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
                // The same event that scan code 0 posts.
                EventBus.getDefault().post(new ScanEnity("402"));
                break;
            case 3:
                showFragment(R.id.fragment, readFragmentNew);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
                break;
            case 4:
                showFragment(R.id.fragment, newMineFragment);
                mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is first offered to the video player; if Jzvd.backPress reports it handled
        // the press, the activity does nothing more.
        if (keyCode == KeyEvent.KEYCODE_BACK && Jzvd.backPress()) {
            return true;
        }
        // Only the first event of a held back key counts; repeats fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void exit() {
        // Exits on a second press within 2000 ms. Example: with mExitTime 0, a press at 10000
        // shows the hint and stores 10000. A press at 11500 (1500 later) finishes, while one at
        // 12500 would show the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            toast("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            ProApplication.finishActivity(MainActivity.class);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The download starts only when the settings page returns RESULT_OK for
        // INSTALL_PERMISS_CODE, using the url saved by the version check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INSTALL_PERMISS_CODE:
                    Log.e(TAG, "onActivityResult ---允许安装开始下载---");
                    downloadByBrowser(url);
                    break;
                default:
                    break;
            }
        }
    }

}
