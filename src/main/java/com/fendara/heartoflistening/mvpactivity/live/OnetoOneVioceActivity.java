/*
 * Runs a one-to-one call screen for an order passed in the intent. initData picks the local
 * identity and the peer shown on screen based on the stored user's role, registers the Zego room
 * callbacks, and logs into a room named by the order id. An accepted login request starts the
 * local preview. A successful login completion publishes the local stream after a runtime
 * permission check and plays any streams already in the room. After that, onStreamUpdated adds or
 * removes played streams in the grid adapter and in the big view. A daemon timer shows the
 * remaining minutes each minute. onDestroy stops the timer, the preview and publishing, leaves the
 * room and detaches the callbacks.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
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
import com.fendara.heartoflistening.utils.PrefUtil;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.ZegoApiManager;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OnetoOneVioceActivity extends BaseActivity  {

    // join point of onViewClicked, used by the single-click aspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Fills ajc$tjp_0 when the class loads, so the join point exists before any click reaches
        // onViewClicked.
        ajc$preClinit();
    }

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.iv_mute)
    ImageView ivMute;
    @Bind(R.id.ll_mute)
    LinearLayout llMute;
    @Bind(R.id.iv_down)
    ImageView ivDown;
    @Bind(R.id.ll_down)
    LinearLayout llDown;
    @Bind(R.id.iv_time_back)
    ImageView ivTimeBack;
    @Bind(R.id.ll_mianti)
    LinearLayout llMianti;
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    @Bind(R.id.vt_normal_video_window_set)
    RecyclerView mVideoLiveViewGrid;

    @Bind(R.id.vt_big_video_window)
    VideoLiveView mBigVideoLiveView;


    /**
     * The order id doubles as the Zego room id, and loginRoom uses it.
     */
    private String mRoomID;

    private ZegoLiveRoom mZegoLiveRoom = null;
    private boolean mHostHasBeenCalled = false;

    /**
     * Set to true once loginRoom accepts the request, and cleared when the login completion
     * callback runs, whatever the result.
     */
    private boolean mIsLoginRoom;
    /**
     * Set to true only when the login completion reports error code 0.
     */
    private boolean mHasLoginRoom;
    /**
     * Holds the id of the stream this device publishes. startPublishStream assigns it, and it is
     * the same value as streamId.
     */
    private String mPublishStreamId = "";
    /**
     * userId, userName and streamId describe the local side, and initData chooses them by role.
     * streamId and userId always hold the same string.
     */
    private String userId;
    private String userName;
    private String streamId;


    private VideoLiveViewAdapter videoLiveViewAdapter;

    private boolean isCamera = false;

    /**
     * The grid position that doStopPlayStream swaps into the big view when the big view's stream
     * goes away.
     */
    private int mPosition;

    private int mPublishFlag = 0;
    private OrderListBean.RecordsBean onetooneVideo;
    private UserInfoBean userInfoBean;
    private String userIcon;

    /**
     * Builds the static join-point record for the execution of onViewClicked(View). onViewClicked
     * pairs it with each call's arguments.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OnetoOneVioceActivity.java", OnetoOneVioceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.live.OnetoOneVioceActivity", "android.view.View", "view", "",
                        "void"), 609);
    }

    @Override
    protected void initData() {
        // Precondition: the intent must carry an OrderListBean.RecordsBean under "onetooneVideo".
        // Without it, the next line throws.
        onetooneVideo = (OrderListBean.RecordsBean) getIntent().getSerializableExtra("onetooneVideo");
        mRoomID = onetooneVideo.getId();
        // When the stored role is 2, the local identity comes from the C-prefixed fields and the
        // U-prefixed user is shown as the peer. For any other role the two are swapped.
        if (SpUtils.getUserData(this).getRole() == 2) {
            streamId = onetooneVideo.getCuid() + "";
            userId = onetooneVideo.getCuid() + "";
            // Appending "" turns a null nickname into the text "null" instead of leaving userName
            // null.
            userName = onetooneVideo.getCnickname()+ "";
            userIcon = onetooneVideo.getCicon();

            tvName.setText(onetooneVideo.getUnickname());
            GlideUtils.loadCircleImg(this, onetooneVideo.getUicon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);

        }else {
             streamId = onetooneVideo.getUid() + "";
             userId = onetooneVideo.getUid() + "";
             userName = onetooneVideo.getUnickname() + "";
             userIcon = onetooneVideo.getUicon();
            tvName.setText(onetooneVideo.getCnickname());
            GlideUtils.loadCircleImg(this, onetooneVideo.getCicon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        }
        // Stores the chosen local user id in PrefUtil before the Zego instance is fetched and the
        // login is made.
        PrefUtil.getInstance().setUserId(userId);
        // Keeps the screen on for as long as this window is shown during the call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        ZegoLiveRoom.setBusinessType(PrefUtil.getInstance().getBusinessType());
        // The camera starts off. startPreview switches it on only after loginRoom accepts the
        // request.
        mZegoLiveRoom.enableCamera(false);


        //电话监听
        initPhoneCallingListener();

        //设置回调
        setupCallback();
        //登录房间
        loginRoom();
        // The user info request runs asynchronously, and initData does not wait for it.
        getUserInfo();
        long diff = onetooneVideo.getEndTime().getTime()-new Date().getTime();
        // Integer division truncates toward zero, so the value is whole minutes. For example,
        // 150000 ms left gives 2, and 30000 ms past the end time gives 0, not -1.
        long min = diff / (60 * 1000);
        tv_time.setText(min+"");
    }
    /**
     * Always asks for the U-prefixed user's info, whatever the role, and keeps the result in
     * userInfoBean on success. Errors and failures are ignored.
     */
    private void getUserInfo() {
        Map map = new HashMap<>();
        map.put("uId", onetooneVideo.getUid() + "");
        Http.getHttpService().getUserInfo(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        userInfoBean = bean;
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
    /**
     * 开启预览
     */
    private void startPreview() {
        //默认开启声音
        mZegoLiveRoom.enableMic(true);

        // This reverses the enableCamera(false) in initData, so the camera runs only once a login
        // request has been accepted.
        mZegoLiveRoom.enableCamera(true);
        //默认开始扬声器
        mZegoLiveRoom.enableSpeaker(true);
        // The preview draws into the big view's texture view. doPlayStream later passes that same
        // texture view for played streams.
        mZegoLiveRoom.setPreviewView(mBigVideoLiveView.getTextureView());
        mZegoLiveRoom.setPreviewViewMode(0);
        mZegoLiveRoom.startPreview();

    }

    /**
     * 登录房间
     */
    private void loginRoom() {
        // role 2: audience
        if (mZegoLiveRoom.loginRoom(mRoomID, userName, 2, new ZegoLgoinCompleteCallback())) {
            // If loginRoom returns false, neither flag is set and nothing else starts: no preview,
            // no publish, no play.
            mIsLoginRoom = true;
            startPreview();
        }
    }

    /**
     * On API 23 and above, publishing needs CAMERA and RECORD_AUDIO granted at runtime. Older
     * versions publish straight away because permissions are granted at install.
     */
    private void startPublish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                startPublishStream();
            } else {
                // Request code 101 is what onRequestPermissionsResult checks for. If the user
                // denies, nothing is published and nothing asks again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        101);
            }
        } else {
            startPublishStream();
        }
    }

    /**
     * Publishes only when exactly two results come back, both granted, in the order CAMERA then
     * RECORD_AUDIO. A cancelled request delivers empty arrays and falls through.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            startPublishStream();
        }
    }

    private void startPublishStream() {
        // The current display rotation is passed to Zego before publishing, so the published video
        // matches the screen orientation at this moment.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        mZegoLiveRoom.setAppOrientation(rotation);

        mZegoLiveRoom.enableTrafficControl(3, true);

        // The codec follows the layered-coding preference: 0 selects codec id 0, 1 selects codec
        // id 1, and any other value keeps the codec already set.
        int layeredCoding = PrefUtil.getInstance().getLayeredCoding();
        if (layeredCoding == 0) {
            mZegoLiveRoom.setVideoCodecId(0, 0);
        } else if (layeredCoding == 1) {
            mZegoLiveRoom.setVideoCodecId(1, 0);
        }


        // The local stream is published under the same id as the local user.
        mPublishStreamId = streamId;
        mZegoLiveRoom.startPublishing(streamId, userId, 0);
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.streamID = streamId;
        info.userID = userId;
        info.userName = userName;

        // The tag lets doStopPlayStream tell whether the stopped stream is the one in the big
        // view. The quality callbacks compare stream ids against setStreamID.
        mBigVideoLiveView.setTag(info);
        mBigVideoLiveView.setStreamID(info.streamID);


    }

    /**
     * 设置回调
     */
    private void setupCallback() {
        mZegoLiveRoom.setZegoLivePublisherCallback(new ZegoLivePublisherCallback());
        mZegoLiveRoom.setZegoLivePlayerCallback(new ZegoLivePlayerCallback());
        mZegoLiveRoom.setZegoRoomCallback(new ZegoRoomCallback());

    }


    /**
     * A null array is ignored. Each entry is stopped on its own.
     */
    private void stopPlayStreams(ZegoStreamInfo[] listStream) {
        if (listStream != null) {
            for (int i = 0; i < listStream.length; i++) {
                doStopPlayStream(listStream[i]);
            }
        }
    }

    private void doStopPlayStream(ZegoStreamInfo streamInfo) {
        String streamId = streamInfo.streamID;
        // An entry without a stream id is skipped and stays in the adapter.
        if (streamId == null) {
            return;
        }

        mZegoLiveRoom.stopPlayingStream(streamId);
        VideoLiveViewAdapter adapter = (VideoLiveViewAdapter) mVideoLiveViewGrid.getAdapter();
        ZegoStreamInfo bigInfo = (ZegoStreamInfo) mBigVideoLiveView.getTag();
        // When the stream being stopped is in the big view, it swaps places with the grid item at
        // mPosition first. For example, big shows A and grid slot 0 shows B: slot 0 becomes A, big
        // becomes B, and the removeStream below then drops A from the grid.
        if (bigInfo != null && bigInfo.streamID.equals(streamInfo.streamID)) {
            ZegoStreamInfo normalInfo = adapter.getStream(mPosition);
            if (bigInfo != null && normalInfo != null) {
                adapter.replace(bigInfo, mPosition);
                mBigVideoLiveView.setTag(normalInfo);
                mBigVideoLiveView.setStreamID(normalInfo.streamID);
            }
        }
        // This runs whether or not a swap happened, so the stopped id never stays in the grid.
        adapter.removeStream(streamId);
    }

    private void startPlayStreams(ZegoStreamInfo[] listStream) {
        if (listStream != null) {

            for (int i = 0; i < listStream.length; i++) {
                doPlayStream(listStream[i]);
            }
        }
    }

    /**
     * Every played stream renders into the big view's texture view, the same surface the preview
     * uses. The adapter also records the stream so it shows in the grid.
     */
    private void doPlayStream(ZegoStreamInfo streamInfo) {
        String streamId = streamInfo.streamID;
        mZegoLiveRoom.startPlayingStream(streamId, mBigVideoLiveView.getTextureView());
        mZegoLiveRoom.setViewMode(1, streamId);

        VideoLiveViewAdapter adapter = (VideoLiveViewAdapter) mVideoLiveViewGrid.getAdapter();
        adapter.addStream(streamInfo);
        // Playback starts before the adapter records the stream, and the video is activated after
        // the adapter is updated.
        mZegoLiveRoom.activateVideoPlayStream(streamId, true, -1);

    }


    @Override
    protected void initListener() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Item change animations are turned off and change duration is set to 0, with stable ids
        // on. This way, frequent quality updates to items do not set off flicker animations.
        videoLiveViewAdapter = new VideoLiveViewAdapter(this);

        mVideoLiveViewGrid.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) mVideoLiveViewGrid.getItemAnimator()).setSupportsChangeAnimations(false);
        mVideoLiveViewGrid.getItemAnimator().setChangeDuration(0);
        videoLiveViewAdapter.setHasStableIds(true);
        mVideoLiveViewGrid.setAdapter(videoLiveViewAdapter);
        videoLiveViewAdapter.setOnItemClickListener(new VideoLiveViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // The grid shows four stream tiles per row.
        GridLayoutManager layoutManger = new GridLayoutManager(this, 4);
        mVideoLiveViewGrid.setLayoutManager(layoutManger);
        // The countdown timer starts with the view, before initData has computed the first value.
        startTimer();

    }

    private void startTimer() {
        // The null guard keeps a second call from creating a second timer.
        if (mBroadcastTimer == null) {
            // The daemon thread does not keep the process alive. The task first runs after 60 s
            // and then every 60 s.
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 60000, 60000);
        }
    }

    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            // Timer tasks run on the timer's own thread, so the TextView update is posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the same truncating minute calculation as initData, so the shown value
                    // can stay at 0 or go negative after the end time.
                    long diff = onetooneVideo.getEndTime().getTime()-new Date().getTime();
                    long min = diff / (60 * 1000);
                    tv_time.setText(min+"");

                }
            });
        }
    }

    @Override
    protected void receiveScancode(String result) {

    }


    @Override
    protected void onDestroy() {
        // Teardown comes after super.onDestroy. The preview stops before its view is detached,
        // publishing stops before logout, and the callbacks are cleared last so no more events
        // reach this destroyed activity.
        super.onDestroy();
        TelephonyManager tManager = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
        if (mPhoneStateListener != null) {
            tManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        mPhoneStateListener = null;
        stopTimer();
        mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.setPreviewView(null);
        mZegoLiveRoom.stopPublishing();
        mZegoLiveRoom.logoutRoom();
        mZegoLiveRoom.setZegoLivePublisherCallback(null);
        mZegoLiveRoom.setZegoLivePlayerCallback(null);
        mZegoLiveRoom.setZegoRoomCallback(null);
    }

    /**
     * Cancels both the task and the timer thread. mBroadcastTimer stays non-null, so startTimer
     * would not start a new one on this instance.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
    }


    //登录回调
    private class ZegoLgoinCompleteCallback implements IZegoLoginCompletionCallback {

        @Override
        public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamInfo) {

            // The in-progress flag is cleared before any other check, so it is false even if the
            // activity is finishing or login failed.
            mIsLoginRoom = false;

            // If the screen is already closing, publishing and playing are skipped.
            if (isFinishing()) {
                return;
            }

            // A non-zero error code only shows a toast. The activity stays open without publishing
            // or playing.
            if (errorCode != 0) {
                Toast.makeText(OnetoOneVioceActivity.this, "登录房间失败", Toast.LENGTH_LONG).show();
                return;
            } else {
                mHasLoginRoom = true;
                // Publishing starts before the existing streams are played, and it may wait for
                // the permission dialog.
                startPublish();
                // streamInfo lists the streams already in the room at login. Streams that arrive
                // later come through onStreamUpdated.
                startPlayStreams(streamInfo);
            }
        }
    }


    /**
     * 房间回调, 房间的连接状态等等
     */
    private class ZegoRoomCallback implements IZegoRoomCallback {
        @Override
        public void onDisconnect(int errorCode, String roomID) {
        }

        @Override
        public void onKickOut(int reason, String roomID) {
        }


        @Override
        public void onReconnect(int i, String s) {
        }


        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] list, String s) {

        }


        @Override
        public void onRecvCustomCommand(String fromUserID, String fromUserName, String command, String s1) {
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {

            // 2001: streams added, 2002: streams deleted
            if (type == 2001) {
                startPlayStreams(listStream);
            } else if (type == 2002) {
                stopPlayStreams(listStream);
            } else {
                // Any other update type only shows a toast and leaves the played streams
                // unchanged.
                Toast.makeText(OnetoOneVioceActivity.this, "Unknown stream update type " + type, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onTempBroken(int i, String s) {

        }

    }

    /**
     * 拉流回调
     */
    private class ZegoLivePlayerCallback implements IZegoLivePlayerCallback {

        @Override
        public void onPlayStateUpdate(int stateCode, String streamID) {

        }


        @Override
        @SuppressLint("StringFormatMatches")
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality zegoPlayStreamQuality) {
            //   CommonStreamQuality 是自定义数据结构, 用来存储不同回调类型的流质量信息
            VideoLiveViewAdapter.CommonStreamQuality commonStreamQuality = EntityConversion.playQualityToCommonStreamQuality(zegoPlayStreamQuality);

            // Every played stream's quality goes to the adapter by stream id, whatever the big
            // view shows.
            videoLiveViewAdapter.onPlayQualityUpdate(streamId, commonStreamQuality);

            // The decoder format is set from each stream's report, so the big view shows whichever
            // stream reported last.
            mBigVideoLiveView.setDecoderFormat(zegoPlayStreamQuality.isHardwareVdec);

            // The detailed quality figures reach the big view only for the stream it currently
            // shows.
            if (streamId != null && streamId.equals(mBigVideoLiveView.getStreamID())) {
                mBigVideoLiveView.setLiveQuality(zegoPlayStreamQuality.quality, commonStreamQuality.videoFps, commonStreamQuality.vkbps, commonStreamQuality.rtt, commonStreamQuality.pktLostRate);
            }
        }

        @Override
        public void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {
        }

        @Override
        public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {
        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int width, int height) {
        }

    }

    /**
     * 推流回调
     */
    private class ZegoLivePublisherCallback implements IZegoLivePublisherCallback {
        @Override
        public void onJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {
        }

        @Override
        @SuppressLint("StringFormatMatches")
        public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality zegoPublishStreamQuality) {
            VideoLiveViewAdapter.CommonStreamQuality commonStreamQuality = EntityConversion.publishQualityToCommonStreamQuality(zegoPublishStreamQuality);
            // Reports with no stream id are dropped completely.
            if (streamId != null) {
                // Publish quality goes through the adapter's play-quality method too, keyed by the
                // local stream id.
                videoLiveViewAdapter.onPlayQualityUpdate(streamId, commonStreamQuality);
                mBigVideoLiveView.setEncoderFormat(zegoPublishStreamQuality.isHardwareVenc);
                if (streamId.equals(mBigVideoLiveView.getStreamID())) {
                    mBigVideoLiveView.setLiveQuality(commonStreamQuality.quality, commonStreamQuality.videoFps, commonStreamQuality.vkbps, commonStreamQuality.rtt, commonStreamQuality.pktLostRate);
                }
            }
        }

        @Override
        public void onCaptureVideoFirstFrame() {

        }

        @Override
        public void onCaptureVideoSizeChangedTo(int width, int height) {
        }

        @Override
        public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> info) {
        }

        @Override
        public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> infoList) {
        }

        @Override
        public AuxData onAuxCallback(int dataLen) {
            return null;
        }

    }

    //电话
    private PhoneStateListener mPhoneStateListener = null;

    private void initPhoneCallingListener() {


    }


    static final void onViewClicked_aroundBody0(OnetoOneVioceActivity activity, View view, JoinPoint point) {
        view.getId();
    }

    // clicks are routed through SingleClickAspect, which then runs onViewClicked_aroundBody0
    @OnClick({R.id.iv_head, R.id.ll_mute, R.id.ll_down, R.id.ll_mianti})
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both caller and target, with the clicked
            // view as its argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order of the array must match the indexes that
            // OnetoOneVioceActivity$AjcClosure1.run reads: 0 for the activity, 1 for the view, 2
            // for the join point.
            Object[] state = {this, view, point};
            // SingleClickAspect gets the closure and decides whether to proceed. Proceeding calls
            // run, which calls onViewClicked_aroundBody0.
            aspect.aroundJoinPoint(new OnetoOneVioceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked ones included, is thrown again unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Because of type erasure, the cast to T is not checked at run time. The original throwable
     * propagates as it is, and the compiler treats the call as throwing nothing checked. The
     * RuntimeException return type lets callers write "throw rethrow$(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
