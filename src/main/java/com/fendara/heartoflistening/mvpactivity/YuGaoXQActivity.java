/*
 * Shows the details of one live-stream notice passed in the "data" extra, and offers the action
 * that fits the notice's state. initView reads the Records object into the records field, fills
 * the texts and chooses labels and visibility for state codes 0 to 6. initListener wires the back
 * button, the live button (which checks camera and microphone permissions first) and the
 * multi-purpose tv_reedit button. Every path that starts a stream ends in requestPushUrl. It sends
 * the notice id to the server, and on success opens LivePushNewActivity with the push address,
 * room id, cover and id, then closes this screen. Request code 101 ties the permission request
 * from the live button to onRequestPermissionsResult.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.NoticeResponce;
import com.fendara.heartoflistening.bean.PushBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import cn.leo.click.SingleClick;

/**
 * 直播预告详情
 * .putExtra("data", item)
 */
public class YuGaoXQActivity extends BaseActivity {
    /**
     * Used only as the log tag in the push-address success callback.
     */
    private static final String TAG = "YuGaoXQActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_cover)
    ImageView ivCover;//封面
    @Bind(R.id.tv_live_subject)
    TextView tvLiveSubject;
    @Bind(R.id.tv_live_title)
    TextView tvLiveTitle;
    @Bind(R.id.tv_live)
    TextView tvLive;
    @Bind(R.id.tv_live_time)
    TextView tvLiveTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_reedit)
    TextView tv_reedit;
    /**
     * Set once in initView from the "data" extra and read by every click handler and by the
     * permission callback. It stays null when the extra is missing.
     */
    NoticeResponce.Records records;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yugaoxq;
    }


    @Override
    protected void initView() {
        tvTitle.setText("预告详情");

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as a Serializable and cast back to Records. A missing extra gives
            // null, which skips all of the filling below.
            records = (NoticeResponce.Records) intent.getSerializableExtra("data");
            if (records != null) {
                tvLiveSubject.setText("简介：" + records.getContent());
                tvLiveTitle.setText(records.getSubject());
                tvLiveTime.setText("预告时间：" + records.getStartTime());
                // The state code decides what is shown and what tv_reedit does. A code outside 0
                // to 6 matches no branch, so the layout's own defaults stay in place, while the
                // texts above and the cover are still filled.
                if (records.getState() == 0) {
                    tvStatus.setText("未审核");
                    tvReason.setText("等待审核");
                    // Not yet reviewed: the live button is hidden. Because the state is not 3,
                    // tv_reedit ("编辑") opens the publish screen for editing.
                    tvLive.setVisibility(View.GONE);
                    tv_reedit.setVisibility(View.VISIBLE);
                    tv_reedit.setText("编辑");
                    //修改和删除
                } else if (records.getState() == 1) {
                    tvStatus.setText("审核通过");
                    tvReason.setText("已审核通过");
                    // Approved: the status texts are set but then hidden. Only the live button
                    // shows, so starting the stream goes through the permission check.
                    tvStatus.setVisibility(View.GONE);
                    tvReason.setVisibility(View.GONE);
                    tvLive.setVisibility(View.VISIBLE);
                    tv_reedit.setVisibility(View.GONE);
                    //直播
                } else if (records.getState() == 2) {
                    tvStatus.setText("审核失败");
                    // Rejected: the server's reason text is shown in place of a fixed message.
                    tvReason.setText(records.getReason());
                    tvLive.setVisibility(View.GONE);
                    tv_reedit.setVisibility(View.VISIBLE);
                    tv_reedit.setText("重新发布");
                    //重新编辑和删除
                } else if (records.getState() == 3) {
                    tvStatus.setText("直播进行中");
                    tvStatus.setVisibility(View.VISIBLE);
                    tvReason.setVisibility(View.GONE);
                    tv_reedit.setVisibility(View.VISIBLE);
                    // Live in progress: tv_reedit's listener checks for state 3 and requests the
                    // push address directly. It does not go through the permission check that the
                    // live button uses.
                    tv_reedit.setText("进入房间");
                    //进入房间

                } else if (records.getState() == 4) {
                    // States 4, 5 and 6 all label tv_reedit "重新发布". Its listener sends each of
                    // them to PublishLiveActivity with this notice.
                    tvStatus.setText("审核超时");
                    tvStatus.setVisibility(View.VISIBLE);
                    tvReason.setVisibility(View.GONE);
                    tv_reedit.setVisibility(View.VISIBLE);
                    tv_reedit.setText("重新发布");
                } else if (records.getState() == 5) {
                    tvStatus.setText("预播超时");
                    tvStatus.setVisibility(View.VISIBLE);
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText("审核通过未开播");
                    tv_reedit.setVisibility(View.VISIBLE);
                    tv_reedit.setText("重新发布");
                } else if (records.getState() == 6) {
                    tvStatus.setText("直播已结束");
                    tvStatus.setVisibility(View.VISIBLE);
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText("直播已结束");
                    tv_reedit.setVisibility(View.VISIBLE);
                    tv_reedit.setText("重新发布");
                }
                // The cover is loaded whatever the state.
                GlideUtils.loadImg(this, records.getCover(), ivCover);
            }
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> finish());

        tvLive.setOnClickListener(v -> {
            // Runtime permission checks apply only from API 23. Below that, permissions are
            // granted at install, so the stream request goes ahead at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断权限是否允许
                if (ContextCompat.checkSelfPermission(YuGaoXQActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(YuGaoXQActivity.this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    //开直播操作
                    if (records != null) {
                        // Both camera and microphone are already granted, so the push address can
                        // be requested.
                        requestPushUrl(records);
                    }
                } else {
                    //动态申请权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, 101);
                }
            } else {
                //开直播操作
                if (records != null) {
                    requestPushUrl(records);
                }
            }
        });

        // For state 3 this button re-requests the push address. For every other state it hands the
        // same records object to PublishLiveActivity and closes this screen, so going back does
        // not return to the stale details.
        tv_reedit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (records.getState() == 3) {
                    requestPushUrl(records);
                } else {
                    startActivity(new Intent(YuGaoXQActivity.this, PublishLiveActivity.class)
                            .putExtra("data", records));
                    finish();
                }
            }
        });
    }

    //权限监听
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both results are indexed below, so at least two entries are required. An interrupted
        // request can deliver an empty array, which is ignored here.
        if (requestCode == 101 && grantResults.length >= 2) {
            //允许的话打开相机界面
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //开直播操作
                if (records != null) {
                    requestPushUrl(records);
                }
            } else {
                //被拒了  弹框提示
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(YuGaoXQActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                }

                // The two checks are independent. When both permissions are denied, both toasts
                // appear.
                if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(YuGaoXQActivity.this, "请打开麦克风权限", Toast.LENGTH_LONG).show();
                }
                //跳转到手机应用权限管理  让用户打开权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI opens this app's own settings page, where the user can grant
                // the permissions.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    //请求直播地址

    final void requestPushUrl(NoticeResponce.Records records) {
        // The request body carries only the notice id.
        Map<String, String> map = new HashMap<>();
        map.put("id", records.getId());
        Http.getHttpService().getPushUrl(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<PushBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(PushBean pushBean) {
                        // The push address, room id and room name are logged before the push
                        // screen is opened.
                        Log.e(TAG, "onSuccess ==url==" + pushBean.getPushUrl() + " room id ==" + pushBean.getRoomId() + "-room name--------" + pushBean.getRoomName());
                        // The push screen receives the server's push address and room id, plus the
                        // cover and id taken from the local notice.
                        Intent intent = new Intent(YuGaoXQActivity.this, LivePushNewActivity.class);
                        intent.putExtra("url", pushBean.getPushUrl());
                        intent.putExtra("roomid", pushBean.getRoomId());
                        intent.putExtra("cover", records.getCover());
                        intent.putExtra("id", records.getId());
                        startActivity(intent);
                        // Notifies subscribers on the default EventBus before this screen closes.
                        EventBus.getDefault().post(new ScanEnity("339"));
                        // Finishing removes the detail screen, so leaving the push screen does not
                        // land back here.
                        finish();
                    }

                    // onError, onFail and onFinish are empty, so a failed request shows no message
                    // and the screen stays as it was.
                    @Override
                    protected void onError(ApiException e) {

                    }


                    @Override
                    protected void onFail(int errCode, String errDesc) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void receiveScancode(String barcode) {

    }

    @Override
    protected void initData() {

    }

    /**
     * This screen uses no presenter, so none is supplied.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
}
