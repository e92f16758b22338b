/*
 * Runs a one-to-one video or voice consultation screen for an order passed in the intent. initData
 * reads the order and decides which side's id the local user publishes under and whose name and
 * avatar are shown. It then sets the layout for the order's call type, registers the SDK callbacks
 * and logs into the room named by the order id. A successful login completion starts publishing,
 * after camera and microphone permission, and plays the streams already in the room; later add and
 * remove events keep the grid adapter and the large view in step, with swaps tracked through
 * mPosition and the large view's tag. A one-minute timer refreshes the remaining-minutes labels,
 * and a phone listener pauses and resumes an SDK module around calls.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.bean.UserInfoBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.VideoLiveViewAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.EntityConversion;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.PrefUtil;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.fendara.heartoflistening.utils.ZegoRoomUtil;
import com.fendara.heartoflistening.widget.VideoLiveView;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OnetoOneVideoActivity extends BaseActivity {
    private static final String TAG = "OnetoOneVideoActivity";

    // SingleClickAspect 防重复点击所用的连接点
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_JOIN_POINT;
    /**
     * Static part for the info dialog's confirm click, used by the listener set in showInfoDialog.
     */
    private static final JoinPoint.StaticPart DISMISS_DIALOG_JOIN_POINT;

    static {
        // Builds both static parts once when the class loads; on each click makeJP combines one
        // with the receiver and the clicked view, and the signature strings only describe the
        // method to the aspect.
        Factory factory = new Factory("OnetoOneVideoActivity.java", OnetoOneVideoActivity.class);
        ON_VIEW_CLICKED_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.live.OnetoOneVideoActivity", "android.view.View", "view", "",
                        "void"), 866);
        DISMISS_DIALOG_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.fendara.heartoflistening.mvpactivity.live.OnetoOneVideoActivity$5", "android.view.View", "v", "",
                        "void"), 965);
    }

    @Bind(R.id.vt_big_video_window)
    VideoLiveView mBigVideoLiveView;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_head_voice)
    ImageView ivHeadVoice;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_name_voice)
    TextView tv_name_voice;
    @Bind(R.id.tv_room_id)
    TextView tvRoomId;
    @Bind(R.id.vt_normal_video_window_set)
    RecyclerView mVideoLiveViewGrid;
    @Bind(R.id.iv_change_camera)
    ImageView ivChangeCamera;
    @Bind(R.id.ll_change_camera)
    LinearLayout llChangeCamera;
    @Bind(R.id.iv_down)
    ImageView ivDown;
    @Bind(R.id.ll_down)
    LinearLayout llDown;
    @Bind(R.id.iv_time_back)
    ImageView ivTimeBack;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.iv_voice)
    ImageView iv_voice;
    @Bind(R.id.iv_mute)
    ImageButton ivMute;
    @Bind(R.id.ll_mute_voice)
    LinearLayout llMuteVoice;
    @Bind(R.id.iv_down_voice)
    ImageView ivDownVoice;
    @Bind(R.id.ll_down_voice)
    LinearLayout llDownVoice;
    @Bind(R.id.iv_mianti)
    ImageButton ivMianti;
    @Bind(R.id.ll_mianti)
    LinearLayout llMianti;
    @Bind(R.id.rl_bottom_voice)
    RelativeLayout rlBottomVoice;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_voice_time)
    TextView tvVoiceTime;
    /**
     * Grid slot that the current full-screen stream was taken from; exchangeViewToFullScreen sets
     * it, and doStopPlayStream reads it to find a replacement when the full-screen stream leaves.
     */
    private int mPosition;
    /**
     * Value last passed to setFrontCam; it starts false and is flipped on each camera-switch
     * click.
     */
    private boolean isCamera = false;
    /**
     * Filled asynchronously by getUserInfo; it stays null until that request succeeds, and while
     * it is null showInfoDialog does nothing.
     */
    private UserInfoBean userInfoBean;
    //问诊视频：2   语音：3
    private int videoOrVoice;
    /**
     * Order for this call, read from the intent in initData, which dereferences it at once, so
     * every later step expects it to be non-null.
     */
    private OrderListBean.RecordsBean onetooneVideo;
    @Bind(R.id.rl_bottom_video)
    RelativeLayout rl_bottom_video;
    /**
     * Remaining minutes shown in tv_time and tvVoiceTime; set in initData and then updated by
     * BroadcastTimerTask once a minute.
     */
    private long daojishiMinute;
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;

    /**
     * Runs on the Timer's background thread and hops to the UI thread, because it both changes
     * daojishiMinute and writes TextViews.
     */
    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // For role 2 with order state 2, the count only ticks down from the booked
                    // length and stops at 0. With state 3, and for every other role, it is
                    // recomputed from the end time; for example, 150000 ms left gives 150 s and
                    // then 2 minutes, because integer division truncates. Role 2 with any other
                    // state keeps the old value.
                    if (SpUtils.getUserData(OnetoOneVideoActivity.this).getRole() == 2) {
                        if (onetooneVideo.getState() == 2) {
                            if (daojishiMinute != 0) {
                                daojishiMinute--;
                            }
                        } else if (onetooneVideo.getState() == 3) {
                            long endTime = onetooneVideo.getEndTime().getTime();
                            long currentTime = new Date().getTime();
                            daojishiMinute = (endTime - currentTime) / 1000 / 60;
                        }
                    } else {
                        long endTime = onetooneVideo.getEndTime().getTime();
                        long currentTime = new Date().getTime();
                        daojishiMinute = (endTime - currentTime) / 1000 / 60;
                    }
                    tv_time.setText("" + daojishiMinute);
                    tvVoiceTime.setText("剩余" + daojishiMinute + "分");
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String scanNum) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Reads the order, then branches on the stored user's role: role 2 publishes under cuid and
     * shows unickname and uicon, and any other role publishes under uid and shows cnickname and
     * cicon; streamId and userId are always the same string. The SDK setup at the end must come
     * after these assignments, since loginRoom uses mRoomID and userName and the callbacks read
     * onetooneVideo.
     */
    @Override
    protected void initData() {

        onetooneVideo = (OrderListBean.RecordsBean) getIntent().getSerializableExtra("onetooneVideo");
        mRoomID = onetooneVideo.getId();
        videoOrVoice = onetooneVideo.getType();
        if(SpUtils.getUserData(this).getRole()==2){
            if (onetooneVideo.getState() == 2) {
                // State 2 starts from the booked hours; for example, getHours() of 1 gives 60
                // minutes, which the timer then counts down.
                daojishiMinute = onetooneVideo.getHours() * 60;
            } else if (onetooneVideo.getState() == 3) {
                long endTime = onetooneVideo.getEndTime().getTime();
                long currentTime = new Date().getTime();
                // State 3 counts from the order's end time; an end time passed by less than a
                // minute gives 0, for example -30000 ms / 1000 / 60 truncates to 0.
                daojishiMinute = (endTime - currentTime) / 1000 / 60;
                Log.e(TAG,"run ----"+daojishiMinute);
            }
            streamId = onetooneVideo.getCuid()+"";
            userId =onetooneVideo.getCuid()+"";
            userName = onetooneVideo.getCnickname()+"";
            userIcon =onetooneVideo.getCicon();
            tvName.setText(onetooneVideo.getUnickname());
            tv_name_voice.setText(onetooneVideo.getUnickname());
            GlideUtils.loadCircleImg(this, onetooneVideo.getUicon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);

        }else{
            long endTime = onetooneVideo.getEndTime().getTime();
            long currentTime = new Date().getTime();
            daojishiMinute = (endTime - currentTime) / 1000 / 60;
            streamId = onetooneVideo.getUid()+"";
            userId =onetooneVideo.getUid()+"";
            userName = onetooneVideo.getUnickname()+"";
            userIcon =onetooneVideo.getUicon();
            tvName.setText(onetooneVideo.getCnickname());
            tv_name_voice.setText(onetooneVideo.getCnickname());
            GlideUtils.loadCircleImg(this, onetooneVideo.getCicon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        }
        // Type 2 shows the video controls and the large view, and type 3 shows the voice controls
        // and avatar; any other type keeps the visibility set in the layout.
        if (videoOrVoice == 2) {
            //视频
            rl_bottom_video.setVisibility(View.VISIBLE);
            rlBottomVoice.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);

            ivHeadVoice.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            tv_name_voice.setVisibility(View.GONE);
            tvVoiceTime.setVisibility(View.GONE);
            mBigVideoLiveView.setVisibility(View.VISIBLE);
            iv_voice.setVisibility(View.GONE);

        } else if (videoOrVoice == 3) {
            //语音
            tv_name_voice.setVisibility(View.VISIBLE);
            rl_bottom_video.setVisibility(View.GONE);
            rlBottomVoice.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.GONE);

            ivHeadVoice.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.GONE);
            tvVoiceTime.setVisibility(View.VISIBLE);
            mBigVideoLiveView.setVisibility(View.GONE);
            iv_voice.setVisibility(View.VISIBLE);
        }
        Log.e(TAG,"initData userId=="+userId);
        tvRoomId.setText("直播间ID " + mRoomID);
        PrefUtil.getInstance().setUserId(userId);

        // 屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Callbacks must be set before loginRoom, because the login completion and later stream
        // events drive publishing and playback.
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        mZegoLiveRoom.setBusinessType(PrefUtil.getInstance().getBusinessType());
        initPhoneCallingListener();
        setupCallback();
        loginRoom();
        getUserInfo();

        tv_time.setText("" + daojishiMinute);
        tvVoiceTime.setText("剩余" + daojishiMinute + "分");

    }

    /**
     * Requests the profile for the order's uid whatever the role. Only onSuccess stores anything,
     * so an error or failure leaves userInfoBean null and the info dialog never opens.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uId", onetooneVideo.getUid() + "");
        Http.getHttpService().getUserInfo(MyUtils.getBody(map)).compose(CommonTransformer.<UserInfoBean>compose())
                .subscribe(new BaseObserver<UserInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        userInfoBean = bean;
                    }
                });
    }

    /**
     * Sets up the stream grid with change animations off and a zero change duration, so a changed
     * item is redrawn in place without a fade. Tapping a cell swaps that stream into the large
     * view, and NoDoubleClickUtils drops repeat taps. The grid uses four columns, and the
     * countdown timer starts here.
     */
    @Override
    protected void initView() {
        videoLiveViewAdapter = new VideoLiveViewAdapter(this);
        mVideoLiveViewGrid.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) mVideoLiveViewGrid.getItemAnimator()).setSupportsChangeAnimations(false);
        mVideoLiveViewGrid.getItemAnimator().setChangeDuration(0);

        videoLiveViewAdapter.setHasStableIds(true);
        mVideoLiveViewGrid.setAdapter(videoLiveViewAdapter);

        videoLiveViewAdapter.setOnItemClickListener(new VideoLiveViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                exchangeViewToFullScreen(position);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        mVideoLiveViewGrid.setLayoutManager(layoutManager);
        startTimer();
    }

    /**
     * Creates the timer only once. It is a daemon timer whose first tick comes 60000 ms after
     * scheduling and then every 60000 ms, so the labels set in initData stand for the first
     * minute.
     */
    private void startTimer() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 60000, 60000);
        }
    }

    private ZegoLiveRoom mZegoLiveRoom = null;

    private String mRoomID;
    /**
     * True from an accepted loginRoom call until its completion callback arrives.
     */
    private boolean mIsLoginRoom;
    /**
     * Set once a login completes with error code 0; logoutRoom leaves the room if either flag is
     * true, which also covers a login still in flight.
     */
    private boolean mHasLoginRoom;

    private VideoLiveViewAdapter videoLiveViewAdapter;
    private String streamId;
    private String userName;
    private String userId;
    private String userIcon;

    /**
     * The completion is asynchronous, and a true return only means the SDK accepted the request.
     * Preview therefore starts at once, while publishing waits for onLoginCompletion. On a false
     * return the SDK is initialised again and the login is issued once more.
     */
    private void loginRoom() {
        // 2：观众角色
        boolean ret = mZegoLiveRoom.loginRoom(mRoomID, userName,
                2, new ZegoLgoinCompleteCallback());
        if (ret) {
            mIsLoginRoom = true;
            startPreview();
        } else {
            ZegoApiManager.getInstance().initSDK();
            mZegoLiveRoom.loginRoom(mRoomID, userName,
                    2, new ZegoLgoinCompleteCallback());
        }
    }

    // region Stream

    private void logoutRoom() {
        // Publishing and preview are stopped only when startPublishStream has set a stream id.
        // Every stream still in the grid is then stopped, and the room is left if a login was
        // pending or completed. Finally the three callbacks are cleared so SDK events no longer
        // reach this activity.
        if (!TextUtils.isEmpty(mPublishStreamId)) {
            mZegoLiveRoom.stopPublishing();
            mZegoLiveRoom.stopPreview();
        }
        VideoLiveViewAdapter videoLiveViewAdapter = (VideoLiveViewAdapter) mVideoLiveViewGrid.getAdapter();
        List<ZegoStreamInfo> streamInfos = videoLiveViewAdapter.getCurrentList();
        for (ZegoStreamInfo streamInfo : streamInfos) {
            String streamID = streamInfo.streamID;
            mZegoLiveRoom.stopPlayingStream(streamID);
        }
        if (mIsLoginRoom || mHasLoginRoom) {
            mZegoLiveRoom.logoutRoom();
        }

        mZegoLiveRoom.setZegoLivePublisherCallback(null);
        mZegoLiveRoom.setZegoLivePlayerCallback(null);
        mZegoLiveRoom.setZegoRoomCallback(null);
    }

    /**
     * Opens the mic, turns the camera on for type 2 and off for type 3, and renders the local
     * preview in the large view's texture; later swaps move other streams into that same texture.
     */
    private void startPreview() {
        // 打开麦克
        mZegoLiveRoom.enableMic(true);
        // 视频打开摄像头，语音关闭摄像头
        if (onetooneVideo.getType() == 2) {
            mZegoLiveRoom.enableCamera(true);
        } else if (onetooneVideo.getType() == 3) {
            mZegoLiveRoom.enableCamera(false);
        }

        mZegoLiveRoom.enableSpeaker(true);
        mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(4));
        // 设置预览 View
        mZegoLiveRoom.setPreviewView(mBigVideoLiveView.getTextureView());
        mZegoLiveRoom.setPreviewViewMode(1);
        // 开始预览
        mZegoLiveRoom.startPreview();

    }

    /**
     * From API 23, both camera and record-audio must be granted before publishing; otherwise both
     * are requested with code 101, which onRequestPermissionsResult matches. Below API 23 the
     * install-time grant is enough, so publishing starts at once.
     */
    private void startPublish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

            if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
                startPublishStream();
            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 101);
            }
        } else {
            startPublishStream();
        }
    }

    /**
     * Set when the phone rings, so that the idle event after the call knows to resume the module
     * that was paused for it.
     */
    private boolean mHostHasBeenCalled = false;

    /**
     * Results are read by index in the order requested, camera first and then microphone. On
     * success, publishing is posted to the main looper rather than run inside this callback. On
     * any denial, a toast names each missing permission and the app's system settings page is
     * opened.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        if (101 == requestCode && grantResults.length >= 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                new Handler()
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                startPublishStream();
                            }
                        });
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "请打开相机权限", Toast.LENGTH_LONG).show();
                } if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "请打开麦克风权限", Toast.LENGTH_LONG).show();
                }
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    /**
     * Empty until startPublishStream runs. logoutRoom uses it to decide whether publishing must be
     * stopped, and exchangeOthersViewToFullScreen compares it with the large view's stream.
     */
    private String mPublishStreamId = "";
    private int mPublishFlag = 0;

    /**
     * Applies orientation, beauty, traffic control and the codec choice, then publishes under
     * streamId. Only stored codec values 0 and 1 change the codec; other values keep the SDK's
     * current setting. The large view is tagged with this stream's info so the swap methods can
     * handle the local stream like any other.
     */
    private void startPublishStream() {
        //设置app的朝向
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        mZegoLiveRoom.setAppOrientation(rotation);
        //开启美颜
        mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(4));
        //流量控制
        mZegoLiveRoom.enableTrafficControl(3, true);
        //分层编码
        int codeId = PrefUtil.getInstance().getLayeredCoding();
        if (codeId == 0) {
            mZegoLiveRoom.setVideoCodecId(0, 0);
        } else if (codeId == 1) {
            mZegoLiveRoom.setVideoCodecId(1, 0);

        }
        String streamID = streamId;
        String title = userId;
        mPublishStreamId = streamID;
        mZegoLiveRoom.startPublishing(streamID, title, mPublishFlag);
        ZegoStreamInfo publishStreamInfo = new ZegoStreamInfo();
        publishStreamInfo.streamID = streamID;
        publishStreamInfo.userID = userId;
        publishStreamInfo.userName = userName;
        mBigVideoLiveView.setTag(publishStreamInfo);
        Log.e(TAG, "startPublishStream mPublishStreamId" + publishStreamInfo.streamID);
        mBigVideoLiveView.setStreamID(publishStreamInfo.streamID);



    }
    // endregion

    private void setupCallback() {
        mZegoLiveRoom.setZegoLivePublisherCallback(new ZegoLivePublisherCallback());
        mZegoLiveRoom.setZegoLivePlayerCallback(new ZegoLivePlayerCallback());
        mZegoLiveRoom.setZegoRoomCallback(new ZegoRoomCallback());
    }


    /**
     * A null array is treated as empty.
     */
    private void stopPlayStreams(ZegoStreamInfo[] listStream) {
        for (int i = 0; null != listStream && i < listStream.length; ++i) {
            doStopPlayStream(listStream[i]);
        }
    }

    /**
     * Streams with a null id are ignored. When the leaving stream is the one in the large view,
     * the stream in grid slot mPosition takes its place: the leaving info is written into that
     * slot, then dropped by removeStream, and the replacement is shown full screen. For example,
     * if the local stream went to slot 0 when a remote stream was swapped up, that remote stream
     * leaving puts the local stream back in the large view.
     */
    private void doStopPlayStream(ZegoStreamInfo streamInfo) {
        String streamID = streamInfo.streamID;
        if (streamID == null) {
            return;
        }

        mZegoLiveRoom.stopPlayingStream(streamID);

        //更新 UI，移除显示
        VideoLiveViewAdapter videoLiveViewAdapter = (VideoLiveViewAdapter) mVideoLiveViewGrid.getAdapter();
        ZegoStreamInfo Info = (ZegoStreamInfo) mBigVideoLiveView.getTag();
        if (Info != null && Info.streamID.equals(streamInfo.streamID)) {
            // 如果当前全屏播放的被删除
            ZegoStreamInfo replaceFullScreenStreamInfo = videoLiveViewAdapter.getStream(mPosition);

            if (Info != null && replaceFullScreenStreamInfo != null) {
                videoLiveViewAdapter.replace(Info, mPosition);
                mBigVideoLiveView.setTag(replaceFullScreenStreamInfo);
                mBigVideoLiveView.setStreamID(replaceFullScreenStreamInfo.streamID);
            }
            changeViewLocation(replaceFullScreenStreamInfo);

        }
        videoLiveViewAdapter.removeStream(streamID);
    }

    /**
     * Plays each stream; then, if the large view still shows the local published stream, it moves
     * the first grid stream up to full screen.
     */
    private void startPlayStreams(ZegoStreamInfo[] listStream) {
        for (int i = 0; null != listStream && i < listStream.length; ++i) {
            doPlayStream(listStream[i]);
        }
        exchangeOthersViewToFullScreen();
    }

    public void exchangeOthersViewToFullScreen() {
        int streamSize = videoLiveViewAdapter.getCurrentList().size();
        if (streamSize >= 1 && mPublishStreamId != null
                && mPublishStreamId.equals(mBigVideoLiveView.getStreamID())) {
            exchangeViewToFullScreen(0);
        }
    }

    /**
     * Each new stream starts rendering into the large view's texture, and its grid entry is added
     * in the same step, so logoutRoom and doStopPlayStream can later find it by id.
     */
    private void doPlayStream(ZegoStreamInfo streamInfo) {
        String streamID = streamInfo.streamID;
        mZegoLiveRoom.startPlayingStream(streamID, mBigVideoLiveView.getTextureView());
        mZegoLiveRoom.setViewMode(1, streamID);
        VideoLiveViewAdapter videoLiveViewAdapter = (VideoLiveViewAdapter) mVideoLiveViewGrid.getAdapter();
        videoLiveViewAdapter.addStream(streamInfo);
        mZegoLiveRoom.activateVideoPlayStream(streamID, true, -1);
    }

    /**
     * Swaps grid item position with the large view: the previous full-screen info goes into that
     * grid slot, the selected info becomes the large view's tag, and mPosition remembers the slot.
     * Items with an empty stream id are ignored. When the large view has no tag yet, nothing is
     * swapped and only changeViewLocation runs.
     */
    private void exchangeViewToFullScreen(int position) {
        VideoLiveViewAdapter videoLiveViewAdapter = (VideoLiveViewAdapter) mVideoLiveViewGrid.getAdapter();
        ZegoStreamInfo selectedStreamInfo = videoLiveViewAdapter.getItem(position);

        if (TextUtils.isEmpty(selectedStreamInfo.streamID)) {
            return;
        }
        ZegoStreamInfo fullScreenStreamInfo = (ZegoStreamInfo) mBigVideoLiveView.getTag();
        if (fullScreenStreamInfo != null) {
            mZegoLiveRoom.updatePlayView(fullScreenStreamInfo.streamID, mBigVideoLiveView.getTextureView());
            mZegoLiveRoom.updatePlayView(selectedStreamInfo.streamID, mBigVideoLiveView.getTextureView());
            mZegoLiveRoom.setPreviewView(mBigVideoLiveView.getTextureView());
            mZegoLiveRoom.setPreviewViewMode(1);

            mPosition = position;
            videoLiveViewAdapter.replace(fullScreenStreamInfo, position);
            mBigVideoLiveView.setTag(selectedStreamInfo);
            mBigVideoLiveView.setStreamID(selectedStreamInfo.streamID);
        }
        changeViewLocation(selectedStreamInfo);


    }

    /**
     * Decides what renders in the large view: a stream whose userID is set and differs from the
     * order's cuid is played there, while an empty userID or one equal to cuid gets the local
     * preview instead.
     */
    private void changeViewLocation(ZegoStreamInfo selectedStreamInfo) {
        if (!TextUtils.isEmpty(selectedStreamInfo.userID) && !TextUtils.equals(selectedStreamInfo.userID, onetooneVideo.getCuid() + "")) {
            mZegoLiveRoom.updatePlayView(selectedStreamInfo.streamID, mBigVideoLiveView.getTextureView());
            mZegoLiveRoom.setViewMode(1, selectedStreamInfo.streamID);
        } else {
            mZegoLiveRoom.setPreviewView(mBigVideoLiveView.getTextureView());
            mZegoLiveRoom.setPreviewViewMode(1);
        }
    }

    // region Phone Call
    private PhoneStateListener mPhoneStateListener = null;

    /**
     * Ringing pauses SDK module 12 and marks the call. The off-hook state falls through to
     * default, so the module stays paused for the whole call, and it is resumed 2000 ms after the
     * line returns to idle. The listener is kept in a field so onDestroy can unregister the same
     * instance.
     */
    protected void initPhoneCallingListener() {
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);

                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (mHostHasBeenCalled) {
                            mHostHasBeenCalled = false;

                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mZegoLiveRoom.resumeModule(12);
                                }
                            }, 2000);
                        }
                        break;

                    case TelephonyManager.CALL_STATE_RINGING:
                        mHostHasBeenCalled = true;
                        mZegoLiveRoom.pauseModule(12);
                        break;

                    default:
                        break;
                }
            }
        };
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    // endregion

    static final void onViewClicked_aroundBody0(OnetoOneVideoActivity activity, View view, JoinPoint point) {
        // Click body, run once SingleClickAspect proceeds. iv_mute and iv_mianti flip their
        // selected state, and the mic or speaker is enabled only while the view is unselected; for
        // example, a first tap selects iv_mute and turns the mic off. Both info-dialog entries act
        // only for role 2, both hang-up ids finish the activity, and ll_change_camera switches the
        // camera.
        switch (view.getId()) {
            case R.id.iv_mute:
                view.setSelected(!view.isSelected());
                activity.mZegoLiveRoom.enableMic(!view.isSelected());
                break;
            case R.id.iv_head_voice:
                if(SpUtils.getUserData(activity).getRole() == 2){
                    //语音
                    activity.showInfoDialog();
                }
                break;
            case R.id.ll_down:
            case R.id.ll_down_voice:
                activity.finish();
                break;
            case R.id.iv_mianti:
                view.setSelected(!view.isSelected());
                activity.mZegoLiveRoom.enableSpeaker(!view.isSelected());
                break;
            case R.id.ll_change_camera:
                //切换摄像头
                activity.changeCamere();
                break;
            case R.id.ll_user_info:
                if(SpUtils.getUserData(activity).getRole() == 2){
                    //视频
                    activity.showInfoDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a join point for this call and hands a closure over {this, view, point} to
     * SingleClickAspect; the body runs only if the advice proceeds. Any Throwable, checked or not,
     * is passed on unchanged through rethrow.
     */
    @OnClick({R.id.iv_head_voice,R.id.iv_mute, R.id.ll_down, R.id.ll_down_voice, R.id.iv_mianti, R.id.ll_change_camera, R.id.ll_user_info})
    public void onViewClicked(View view) {
        // 经 SingleClickAspect 过滤重复点击后再执行
        try {
            JoinPoint point = Factory.makeJP(ON_VIEW_CLICKED_JOIN_POINT, this, this, view);
            Object[] state = {this, view, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of the dialog's confirm click, invoked through DismissDialogClosure when the aspect
     * proceeds.
     */
    static final void dismissDialog_aroundBody0(AlertDialog dialog, View view, JoinPoint point) {
        dialog.dismiss();
    }

    /**
     * Shows the profile loaded for the order's uid in a custom dialog. Sex 0 and 1 and education 1
     * to 5 map to labels, and other values keep the layout's text; history and married treat any
     * non-zero value as yes.
     */
    private void showInfoDialog() {
        if (userInfoBean == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(OnetoOneVideoActivity.this);
        View view = LayoutInflater.from(OnetoOneVideoActivity.this).inflate(R.layout.dialog_show_userinfo, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        TextView tv_age = (TextView) view.findViewById(R.id.tv_age);
        TextView tv_zixun = (TextView) view.findViewById(R.id.tv_zixun);
        TextView tv_xueli = (TextView) view.findViewById(R.id.tv_xueli);
        TextView tv_marry_state = (TextView) view.findViewById(R.id.tv_marry_state);
        TextView tv_zhiye = (TextView) view.findViewById(R.id.tv_zhiye);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);

        tv_name.setText("称呼：" + userInfoBean.getNickname());
        tv_age.setText("年龄：" + userInfoBean.getAge());
        if (userInfoBean.getSex() == 0) {
            tv_sex.setText("姓别：男");
        } else if (userInfoBean.getSex() == 1) {
            tv_sex.setText("姓别：女");
        }
        if (userInfoBean.getHistory() == 0) {
            tv_zixun.setText("咨询史：无");
        } else {
            tv_zixun.setText("咨询史：有");
        }
        int education = userInfoBean.getEducation();
        if (education == 1) {
            tv_xueli.setText("学历：高中及以下");
        } else if (education == 2) {
            tv_xueli.setText("学历：专科");
        } else if (education == 3) {
            tv_xueli.setText("学历：本科");
        } else if (education == 4) {
            tv_xueli.setText("学历：硕士");
        } else if (education == 5) {
            tv_xueli.setText("学历：博士");
        }
        if (userInfoBean.getMarried() == 0) {
            tv_marry_state.setText("婚姻状态：未婚");
        } else {
            tv_marry_state.setText("婚姻状态：已婚");
        }
        tv_zhiye.setText("职业：" + userInfoBean.getJob());
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The confirm click goes through SingleClickAspect the same way as onViewClicked, with the
        // dialog captured as closure state so the static body can dismiss it.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 经 SingleClickAspect 过滤重复点击后再关闭
                try {
                    JoinPoint point = Factory.makeJP(DISMISS_DIALOG_JOIN_POINT, this, this, v);
                    Object[] state = {dialog, v, point};
                    SingleClickAspect.aspectOf().aroundJoinPoint(new DismissDialogClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw OnetoOneVideoActivity.rethrow(throwable);
                }
            }
        });
        dialog.show();
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int width = d.getWidth();  //宽度
        int height = d.getHeight();  //高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80% of the display width; for example, a 1080 px display gives 864 px after the int cast
        // truncates.
        layoutParams.width = (int) (width * 0.8); //宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //高度
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Flips isCamera and passes the new value to setFrontCam, so the first click passes true.
     */
    private void changeCamere() {
        if (isCamera) {
            isCamera = false;
            mZegoLiveRoom.setFrontCam(isCamera);
        } else {
            isCamera = true;
            mZegoLiveRoom.setFrontCam(isCamera);
        }
    }

    /**
     * Leaves the room, however the screen was closed. Unregistering with LISTEN_NONE stops call
     * state events from reaching this activity. The timer is stopped after that.
     */
    @Override
    protected void onDestroy() {
        logoutRoom();
        super.onDestroy();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;
        stopTimer();
    }

    /**
     * Cancels the task and the timer but leaves both fields set, so startTimer would not schedule
     * again on this instance.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so callers need no throws clause. The
        // method never returns; its return type only lets callers write throw rethrow(t) to end
        // the block.
        throw (T) thrown;
    }

    // region Callback
    private class ZegoLgoinCompleteCallback implements IZegoLoginCompletionCallback {
        /**
         * Clears the pending flag first, so the pending state ends whatever the outcome. A
         * finishing activity or a non-zero error code stops here; on success, publishing is
         * requested before the room's existing streams are played.
         */
        @Override
        public void onLoginCompletion(int errorCode, ZegoStreamInfo[] listStream) {
            mIsLoginRoom = false;
            if (isFinishing()) {
                return;
            }
            if (0 != errorCode) {
                Toast.makeText(OnetoOneVideoActivity.this, "登录房间失败", Toast.LENGTH_LONG).show();
                return;
            }
            mHasLoginRoom = true;
            startPublish();
            startPlayStreams(listStream);
        }
    }

    private class ZegoLivePublisherCallback implements IZegoLivePublisherCallback {

        @SuppressLint("StringFormatMatches")
        @Override
        public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            // Local publish quality goes to the grid adapter and to the large view's encoder
            // label; the detailed quality line is set only when the large view currently shows
            // this stream. A null stream id is ignored.
            VideoLiveViewAdapter.CommonStreamQuality streamQuality =
                    EntityConversion.publishQualityToCommonStreamQuality(quality);
            if (streamID != null) {
                videoLiveViewAdapter.onPlayQualityUpdate(streamID, streamQuality);
                mBigVideoLiveView.setEncoderFormat(quality.isHardwareVenc);
                if (streamID.equals(mBigVideoLiveView.getStreamID())) {
                    mBigVideoLiveView.setLiveQuality(streamQuality.quality, streamQuality.videoFps, streamQuality.vkbps, streamQuality.rtt, streamQuality.pktLostRate);
                }
            }

        }


        @Override
        public void onJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {

        }

        @Override
        public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {

        }


        @Override
        public void onCaptureVideoSizeChangedTo(int width, int height) {

        }

        @Override
        public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> streamInfo) {
        }

        @Override
        public AuxData onAuxCallback(int dataLen) {
            return null;
        }

        @Override
        public void onCaptureVideoFirstFrame() {

        }
    }

    private class ZegoLivePlayerCallback implements IZegoLivePlayerCallback {

        @SuppressLint("StringFormatMatches")
        @Override
        public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            // Follows the publisher path but for played streams, reporting the decoder type; the
            // adapter is updated even when streamID is null.
            VideoLiveViewAdapter.CommonStreamQuality streamQuality =
                    EntityConversion.playQualityToCommonStreamQuality(quality);
            videoLiveViewAdapter.onPlayQualityUpdate(streamID, streamQuality);
            mBigVideoLiveView.setDecoderFormat(quality.isHardwareVdec);
            if (streamID != null && streamID.equals(mBigVideoLiveView.getStreamID())) {
                mBigVideoLiveView.setLiveQuality(quality.quality, streamQuality.videoFps, streamQuality.vkbps, streamQuality.rtt, streamQuality.pktLostRate);
            }
        }

        @Override
        public void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {

        }

        @Override
        public void onPlayStateUpdate(int stateCode, String streamID) {

        }



        @Override
        public void onVideoSizeChangedTo(String streamID, int width, int height) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {
        }
    }

    private class ZegoRoomCallback implements IZegoRoomCallback {
        @Override
        public void onKickOut(int reason, String roomID) {
        }

        @Override
        public void onDisconnect(int errorCode, String roomID) {

        }

        @Override
        public void onReconnect(int errorCode, String roomID) {

        }

        @Override
        public void onTempBroken(int errorCode, String roomID) {
        }

        @Override
        public void onRecvCustomCommand(String userId, String userName, String data, String roomID) {
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
            // 2001：新增流，2002：删除流
            if (type == 2001) {
                startPlayStreams(listStream);
            } else if (type == 2002) {
                stopPlayStreams(listStream);
            } else {
                // Any type other than the two handled ones only shows a toast; the grid and the
                // large view stay as they are.
                Toast.makeText(OnetoOneVideoActivity.this, "Unknown stream update type " + type, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

        }

    }
    // endregion

}
