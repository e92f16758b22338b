/*
 * Runs the anchor's side of a live broadcast on the Zego live SDK: it logs into a room, previews
 * and publishes the camera, handles co-host requests, plays the co-host's stream in the same view,
 * and shows room and private chat. Startup goes initView, then the permission check, then
 * doBusiness. The login callback sets the publish stream ID. Publishing starts when the start
 * button is tapped after login, or right after login if it was tapped earlier. One timer counts
 * broadcast and co-host seconds; another polls fans and online users every five seconds. exitRoom
 * stops the streams, logs out and fetches the final statistics.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveInfoBean;
import com.fendara.heartoflistening.bean.OnlineUserResponce;
import com.fendara.heartoflistening.bean.TCChatEntity;
import com.fendara.heartoflistening.bean.UserIconBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.FinishDetailDialogFragment;
import com.fendara.heartoflistening.mvpactivity.adapter.OnlineUserAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.TCChatMsgListAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.utils.DialogUtils;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.fendara.heartoflistening.utils.ZegoRoomUtil;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.zego.zegoavkit2.mixstream.IZegoMixStreamCallback;
import com.zego.zegoavkit2.mixstream.ZegoCompleteMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoResponseCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.aspectj.lang.JoinPoint;

/**
 * Registers every SDK callback as an anonymous class inside doBusiness. The shared lists (online
 * users, chat entries, played stream IDs) are read and written from those callbacks, from the
 * click handler and from the two timer tasks. Several protected handle* methods only log, so they
 * are the places to extend behaviour without touching the callback wiring.
 */
public class LivePushNewActivity extends BaseActivity2 {


    @Bind(R.id.rl_toolbar)
    Toolbar rl_toolbar;
    private static final String TAG = "LivePushNewActivity";
    @Bind(R.id.textureView)
    TextureView textureView;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_concern_counts)
    TextView tvConcernCounts;
    @Bind(R.id.anchor_rv_avatar)
    RecyclerView anchorRvAvatar;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.im_msg_listview)
    ListView mLvMessage;
    @Bind(R.id.tv_start_publish)
    TextView tvStartPublish;
    @Bind(R.id.img_mic_me)
    ImageView imgMicMe;
    @Bind(R.id.tv_mic_me)
    TextView tvMicMe;
    @Bind(R.id.img_mic_other)
    ImageView imgMicOther;
    @Bind(R.id.tv_mic_other)
    TextView tvMicOther;
    @Bind(R.id.tv_mic_time)
    TextView tvMicTime;
    @Bind(R.id.mic_content)
    LinearLayout mic_content;
    @Bind(R.id.ll_down)
    LinearLayout llDown;
    @Bind(R.id.tool_bar)
    RelativeLayout toolBar;
    @Bind(R.id.lin_)
    LinearLayout lin;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Built over onlineUserResponces; requestOnLineUser refills that same list and passes it back
     * through setNewData, so the adapter and findOnlineUser always look at one shared list.
     */
    OnlineUserAdapter adapter;

    //房间ID
    private String mRoomID;
    /**
     * Read from the "id" intent extra and passed as the second argument of startPublishing in
     * publishStream.
     */
    private String ygid;
    //连麦时长,秒为单位
    private long micSecond;
    /**
     * Post-incremented in startMixStream, so the first mix request carries sequence 1 and the next
     * carries 2; the callback logs the sequence it gets back.
     */
    private int mixStreamRequestSeq = 1;

    //SDK核心类
    ZegoLiveRoom mZegoLiveRoom = null;
    //电话状态监听器
    private PhoneStateListener mPhoneStateListener = null;
    //是否来电
    private boolean mHostHasBeenCalled = false;
    //当前推流streamID
    private String mPublishStreamID = null;
    //推流标志
    private int mPublishFlag = 2;
    //混流对象
    private ZegoStreamMixer mStreamMixer = new ZegoStreamMixer();
    //混流列表
    private List<ZegoMixStreamInfo> mMixStreamInfos = new ArrayList<>();
    //混流ID
    private String mMixStreamID = null;
    //房间用户集合
    protected List<ZegoUserState> mListRoomUser = new ArrayList<>();
    //在线用户
    private List<OnlineUserResponce> onlineUserResponces = new ArrayList<>();
    //聊天对象集合
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();

    @Bind(R.id.btn_talk)
    TextView btnTalk;
    @Bind(R.id.btn_secretalk)
    TextView btnSecretalk;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_msg_count)
    TextView tv_msg_count;
    /**
     * Selects which chat tab is shown: true for room chat, false for private. notifyMsg and the
     * two tab buttons keep only the entries whose isGroup() equals this value, and the unread
     * badge counts private messages only while this is true.
     */
    private boolean isGroup = true;
    /**
     * Incremented once per second by BroadcastTimerTask, starting from the first publish.
     * getLiveInfo(true) formats it into the "time" value of the finish dialog.
     */
    protected long mSecond = 0;//记录开播时间,秒为单位
    /**
     * Flipped on each switch_camera click and handed to setFrontCam, so consecutive clicks
     * alternate between front and back camera.
     */
    private boolean isFrontCam = true;
    private String coverurl = "";
    /**
     * Stream IDs currently being played. handleMixStreamAdded appends to it and
     * handleMixStreamDeleted removes one match. exitRoom and btn_cancel_mic drain it from the end.
     */
    List<String> palyStreamIDs = new ArrayList<>();
    /**
     * Join-request dialogs keyed by the requesting user's ID. An entry is added when the dialog
     * opens and removed when the SDK confirms the acceptance.
     */
    Map<String, DialogPlus> dialogPluses = new HashMap<>();
    /**
     * True while a co-host stream is playing; startPlay sets it. Stream deletion and
     * btn_cancel_mic clear it. While true, new join requests are refused at once and micSecond
     * counts up each second.
     */
    private boolean isPlay = false;
    /**
     * User ID of the current co-host, saved in startPlay and passed to endJoinLive when the anchor
     * ends the co-host session.
     */
    private String fromUserId = "";
    /**
     * Unread private-message count behind tv_msg_count. Above 99 the badge shows "99+", and
     * opening the private tab resets it to 0.
     */
    private int countMsg = 0;
    /**
     * Together with faceUrl, holds the anchor's own name and icon from getLiveInfo(false);
     * startPlay shows them on the anchor's side of the co-host panel.
     */
    private String nickname = "";
    private String faceUrl = "";
    /**
     * True from the moment a join-request dialog opens until the acceptance callback clears it;
     * while true, further requests are answered with a refusal.
     */
    boolean isHavePersonRequestMic = false;
    /**
     * Which value the settings seek bar edits: 1 chat font size, 2 setWhitenFactor, 3
     * setSharpenFactor, 4 setPolishStep, 5 setPolishFactor. The radio group sets it, and
     * onProgressChanged branches on it.
     */
    private int type = 1;
    /**
     * The user info dialog opened most recently; upDateProhibition and doKick dismiss it when
     * their request succeeds.
     */
    private Dialog dialog;
    /**
     * Mute flag for the user shown in the info dialog: 1 when muted, 0 otherwise. It is seeded
     * from the user when the dialog opens, overwritten on confirm, and sent by upDateProhibition.
     */
    int prohibition;
    private float liangdu;//亮度
    /**
     * Stored "textSize" seek-bar progress on a 0 to 100 bar, or -1 when never saved. The chat
     * adapter's PROGRESS receives a tenth of it.
     */
    private int spSizePoress;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_pushnew_activity;
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, rl_toolbar);
        rl_toolbar.setBackgroundColor(Color.TRANSPARENT);

        // The "cover" and "id" extras fill coverurl and ygid. When no intent is present, both keep
        // their field defaults.
        Intent intent = getIntent();
        if (intent != null) {
            coverurl = intent.getStringExtra("cover");
            ygid = intent.getStringExtra("id");
        }

        // The room ID is the stored "id" preference. requestConcern sends the same value as "uid",
        // so the anchor's room is keyed by their own user ID.
        mRoomID = (String) SpUtils.get("id", "");
        tvId.setText(mRoomID);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 不休眠

        // Every later SDK call in this activity goes through this instance from ZegoApiManager,
        // including the callback registration and the logout in finish.
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        //初始化电话状态监听器
        initPhoneCallingListener();
        initQuanxian();
        commonDialog = new CommonDialog(this);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvMessage, mArrayListChatEntity);
        mLvMessage.setAdapter(mChatMsgListAdapter);

        // Fills the header with the anchor's nickname, icon and fan count. If the request errors
        // or fails, getLiveInfo finishes the activity.
        getLiveInfo(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchorRvAvatar.setLayoutManager(layoutManager);
        adapter = new OnlineUserAdapter(onlineUserResponces, this);
        anchorRvAvatar.setAdapter(adapter);

        // Tapping a chat line opens the info dialog for each online user whose ID equals the
        // sender's. A sender missing from the latest polled list gets no dialog.
        mChatMsgListAdapter.setOnClickListener(new TCChatMsgListAdapter.OnClickListener() {
            @Override
            public void click(TCChatEntity entity) {
                for (int i = 0; i < onlineUserResponces.size(); i++) {
                    if (onlineUserResponces.get(i).getId().equals(entity.getId())) {
                        showInfoDialog(onlineUserResponces.get(i));
                    }
                }
            }
        });
        // Starts polling; the first fan-count and online-user requests run five seconds after this
        // call.
        startRefreshTimer();
        // Restores the saved chat font size; -1 means none was saved. Setting the adapter again
        // makes the list redraw with the new PROGRESS. For example, a stored value of 45 gives
        // PROGRESS 4.
        spSizePoress = (int) SpUtils.get("textSize", -1);
        if (spSizePoress != -1) {
            mChatMsgListAdapter.PROGRESS = spSizePoress / 10;
            mLvMessage.setAdapter(mChatMsgListAdapter);
        }
    }

    /**
     * From API 23 on, both CAMERA and RECORD_AUDIO must already be granted before doBusiness runs
     * at once. Otherwise it requests both with code 101 and continues in
     * onRequestPermissionsResult. Below API 23 it logs in directly.
     */
    private void initQuanxian() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //检查权限
            int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED
                    && hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED) {
                doBusiness();
            } else {
                //没有权限，申请权限。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        101);
            }
        } else {
            doBusiness();
        }

    }

    /**
     * Builds a bottom sheet for one online user with mute and kick toggles and a confirm button.
     * The toggles change nothing until confirm. On confirm, kick takes precedence; otherwise the
     * mute toggle decides whether prohibition 1 or 0 is sent. The dialog is stored in the dialog
     * field so the request callbacks can dismiss it.
     */
    private void showInfoDialog(final OnlineUserResponce tcChatEntity) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_user_info, null);

        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        GlideUtils.loadCircleImg(LivePushNewActivity.this, tcChatEntity.getIcon(),
                iv_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
        final AppCompatRadioButton iv_jinyan = inflate.findViewById(R.id.iv_jinyan);
        // Seeding the field here makes the mute toggle reflect the user's current state. The
        // confirm handler overwrites the field again before the request is sent.
        prohibition = tcChatEntity.getProhibition();

        Log.e(TAG, "showInfoDialog prohibition=" + prohibition);

        TextView tv_tip = inflate.findViewById(R.id.tv_tip);
        if (prohibition == 1) {
            iv_jinyan.setChecked(true);
        } else {
            iv_jinyan.setChecked(false);
        }
        final AppCompatRadioButton iv_kick = inflate.findViewById(R.id.iv_kick);
        iv_kick.setChecked(false);

        TextView tv_vip = inflate.findViewById(R.id.tv_vip);
        tv_vip.setText("vip" + tcChatEntity.getMemberLevel());
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        tv_name.setText(tcChatEntity.getNickname());
        TextView tv_comfrim =inflate.findViewById(R.id.tv_comfrim);
        LinearLayout ll_jinyan = inflate.findViewById(R.id.ll_jinyan);
        LinearLayout ll_kick = inflate.findViewById(R.id.ll_kick);



        // Tapping the row flips the radio button both ways. A radio button tapped directly only
        // ever turns itself on.
        ll_jinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iv_jinyan.isChecked()) {
                    iv_jinyan.setChecked(false);
                } else {
                    iv_jinyan.setChecked(true);
                }
            }
        });
        ll_kick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iv_kick.isChecked()) {
                    iv_kick.setChecked(false);
                } else {
                    iv_kick.setChecked(true);
                }
            }
        });
        // The dialog stays open here; it closes only when the kick or mute request succeeds, so a
        // failure leaves the choice visible for another try.
        tv_comfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_kick.isChecked()) {
                    doKick(tcChatEntity.getId());
                } else if (iv_jinyan.isChecked()) {//禁言
                    prohibition = 1;
                    upDateProhibition(tcChatEntity);
                } else {
                    prohibition = 0;
                    upDateProhibition(tcChatEntity);
                }
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);
        dialog.show();


    }

    /**
     * Sends the current prohibition field for this user in this room. On success, it writes the
     * value into every matching entry of the online list and into the passed object, so the next
     * dialog opens in the right state, then dismisses the dialog. A failure only shows a toast.
     * The next poll replaces the list with server data anyway.
     */
    final void upDateProhibition(final OnlineUserResponce tcChatEntity) {
        Http.getHttpService()
                .prohibition(mRoomID, prohibition + "", tcChatEntity.getId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "onError e" + e.toString());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        for (int i = 0; i < onlineUserResponces.size(); i++) {
                            if (onlineUserResponces.get(i).getId().equals(tcChatEntity.getId())
                                    ) {
                                onlineUserResponces.get(i).setProhibition(prohibition);
                            }
                        }
                        Log.e(TAG, "onSuccess ==" + prohibition);
                        tcChatEntity.setProhibition(prohibition);
                        toast("设置成功");
                        dialog.dismiss();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        toast("设置失败" + message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Sends the room ID and the user ID to the kick-out endpoint. On success it shows a toast with
     * the ID and dismisses the info dialog. The online list is left for the next poll to refresh.
     */
    final void doKick(final String id) {
        Http.getHttpService()
                .doKickout(mRoomID, id)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "onError e" + e.toString());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        toast("T出成功" + id);
                        dialog.dismiss();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        toast("T出失败" + message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //开启定时刷新器
    private void startRefreshTimer() {
        // The null check makes this start at most once. Timer(true) runs on a daemon thread, the
        // first run comes after 5000 ms and the next every 5000 ms. stopTimer cancels it from
        // onDestroy.
        if (mRefreshTimerTask == null) {
            mRefreshTimer = new Timer(true);
            mRefreshTimerTask = new RefreshTimerTask();
            mRefreshTimer.schedule(mRefreshTimerTask, 5000, 5000);
        }
    }


    /**
     * Logs in as anchor and registers the publisher, player, room, IM and mixer callbacks. It runs
     * after permissions are granted, from the start button before login, from the reconnect dialog
     * and from the login-fail retry. Each call logs in again and replaces all callbacks.
     */
    final void doBusiness() {
        mZegoLiveRoom.setRoomConfig(false, true);
        // 角色 1 为主播
        if (!mZegoLiveRoom.loginRoom(mRoomID, "s", 1, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                if (errorCode == 0) {
                    mZegoLiveRoom.setPreviewView(textureView);
                    mZegoLiveRoom.setPreviewViewMode(1);
                    mZegoLiveRoom.startPreview();
                    handleAnchorLoginRoomSuccess(zegoStreamInfos);
                } else {
                    handleAnchorLoginRoomFail(errorCode);
                }
            }
        })) {
           Log.e(TAG,"doBusiness ---初始化失败--重新初始化==");
            ZegoApiManager.getInstance().initSDK();
            mZegoLiveRoom.loginRoom(mRoomID, "s", 1, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                    if (errorCode == 0) {
                        mZegoLiveRoom.setPreviewView(textureView);
                        mZegoLiveRoom.setPreviewViewMode(1);
                        mZegoLiveRoom.startPreview();
                        handleAnchorLoginRoomSuccess(zegoStreamInfos);
                    } else {
                        handleAnchorLoginRoomFail(errorCode);
                    }
                }
            });
        }

        //推流回调&播放回调&房间回调&IM回调
        mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stageErrorCode, String streamID, HashMap<String, Object> info) {
                // A zero code means publishing is up. Any other code goes to handlePublishStop,
                // which either shows the ban dialog or publishes again.
                Log.e(TAG, "onPublishStateUpdate ----非0既构建议重新推流");
                if (stageErrorCode == 0) {
                    //* 推流成功
                    Log.e("zs", "主播推流成功");
                } else {
                    //* 推流重试流程
                    handlePublishStop(stageErrorCode, streamID);
                }
            }

            //* 收到连麦请求
            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
                // Allows one pending request or one active co-host at a time; any other request is
                // refused through the SDK without showing a dialog.
                if(!isHavePersonRequestMic&&!isPlay){
                    handleJoinLiveRequest(seq, fromUserID, fromUserName, roomID);
                }else {
                    mZegoLiveRoom.respondJoinLiveReq(seq, 1);//1表示不同意
                }

            }

            //* 推流质量更新
            @Override
            public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality streamQuality) {
                handlePublishQualityUpdate(streamID, streamQuality.quality, streamQuality.vnetFps, streamQuality.vkbps);
            }

            //* 提供伴音数据
            @Override
            public AuxData onAuxCallback(int wantedDataLen) {
                // Returns null while background music is off, which is the field's default.
                return handleAuxCallback(wantedDataLen);
            }

            //* 混流回调
            @Override
            public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info) {
                // The same handler serves this publisher callback and the stream mixer's callback
                // registered at the end of this method.
                handleMixStreamStateUpdate(errorCode, mixStreamID, info);
            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {

            }
        });

        //* 拉流播放回调
        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // Code 0 only logs success. Every other code goes to handlePlayStop, which logs
                // the code and stream ID.
                if (stateCode == 0) {
                    //* 拉流成功
                    handlePlaySucc(streamID);
                } else {
                    //* 拉流重试流程
                    handlePlayStop(stateCode, streamID);
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
                handlePlayQualityUpdate(streamID, streamQuality.quality, streamQuality.vdjFps, streamQuality.vkbps);
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                handleVideoSizeChanged(streamID, width, height);
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
            }
        });

        //* 房间回调
        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onDisconnect(int i, String s) {
                handleDisconnect(i, s);
            }

            //* 重连成功
            @Override
            public void onReconnect(int i, String s) {
                toast("重连成功");
            }

            //* 网络临时中断
            @Override
            public void onTempBroken(int i, String s) {
                toast("网络不稳定，正在尝试重连");
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamInfo, String roomID) {
                // A null or empty array is ignored, and update types other than 2001 and 2002 fall
                // through the switch without effect.
                if (streamInfo != null && streamInfo.length > 0) {
                    // 2001 新增流，2002 删除流
                    switch (type) {
                        case 2001:
                            handleMixStreamAdded(streamInfo, roomID);
                            break;
                        case 2002:
                            handleMixStreamDeleted(streamInfo, roomID);
                            break;
                    }
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {
                Log.e("zs", "消息" + content);
                // A command from the user named "admin" is forwarded unchanged as this stream's
                // extra info. Every other sender's command becomes a private chat entry.
                if (fromUserName.equals("admin")) {//透传指令
                    mZegoLiveRoom.updateStreamExtraInfo(content);
                } else {
                    //私聊消息
                    TCChatEntity entity = new TCChatEntity();
                    // The sender's icon, level and mute flag come from the latest polled online
                    // list. Senders not in it keep TCChatEntity's defaults.
                    OnlineUserResponce user = findOnlineUser(fromUserID);
                    if (user != null) {
                        entity.setHeadUrl(user.getIcon());
                        entity.setMemberLevel(user.getMemberLevel());
                        entity.setProhibition(user.getProhibition());
                    }
                    entity.setContent(content);
                    entity.setGroup(false);
                    entity.setId(fromUserID);
                    entity.setSenderName(fromUserName);
                    Log.e(TAG, "onRecvCustomCommand userName" + fromUserName + "MemberLevel=" + entity.getMemberLevel() + "--Prohibition=" + entity.getProhibition());
                    notifyMsg(entity);
                    // Counts private messages only while the room-chat tab is shown. For example,
                    // the 100th unread message makes the badge read "99+".
                    if (isGroup) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        countMsg++;
                        if (countMsg <= 99) {
                            tv_msg_count.setText("" + countMsg);
                        } else {
                            tv_msg_count.setText("99+");
                        }
                    }
                }
            }

            @Override
            public void onKickOut(int i, String s) {
            }
        });

        //* im回调（房间房内消息接收）
        mZegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] userList, int updateType) {
                handleUserUpdate(userList, updateType);
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messageList) {
                //房间普通消息
                handleRecvRoomMsg(roomID, messageList);
            }

            @Override
            public void onRecvConversationMessage(String roomID, String fromUserID, ZegoConversationMessage message) {
                handleRecvConversationMsg(roomID, fromUserID, message);
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int userCount) {
                Log.e("zs", "Online Count: " + userCount);
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messageList) {
            }
        });

        // Mix results from the standalone mixer land in the same handler as the publisher's mix
        // callback.
        mStreamMixer.setCallback(new IZegoMixStreamCallback() {
            @Override
            public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info) {
                handleMixStreamStateUpdate(errorCode, mixStreamID, info);
            }
        });
    }

    /**
     * Shows a non-cancelable dialog for one join request, marks a request as pending, stores the
     * dialog under the requester's ID and fetches their avatar. Accepting answers the request with
     * 0. When the SDK reports result 0, it clears the pending flag, shows the private-chat button,
     * and dismisses and forgets the dialog. A non-zero result leaves the dialog open.
     */
    private void handleJoinLiveRequest(final int seq, String fromUserID, String fromUserName, String roomID) {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(R.layout.micrequest_dialog))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        View view = dialog.getHolderView();
        dialog.show();
        isHavePersonRequestMic = true;
        dialogPluses.put(fromUserID, dialog);
        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);

        TextView tv_content = view.findViewById(R.id.tv_content);
        ImageView img_head = view.findViewById(R.id.img_head);
        tv_nick_name.setText(fromUserName);
        tv_content.setText("收到" + fromUserName + "的连麦请求......");
        getIconff(fromUserID, img_head);
        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 连麦互动请求 同意
                mZegoLiveRoom.respondJoinLiveReq(seq, 0, new IZegoResponseCallback() {
                    @Override
                    public void onResponse(int result, String roomID) {
                        if (result == 0) {
                            isHavePersonRequestMic = false;
                            btnSecretalk.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                            dialogPluses.remove(fromUserID);
                        }
                    }
                });
            }
        });
        //连麦互动请求 拒绝
        view.findViewById(R.id.btn_cancel).setOnClickListener(new LivePushNewActivity$15(this, seq, dialog));
    }

    /**
     * Posts "customerIds" as a bracketed single ID; for example, user 42 becomes "[42]". The first
     * returned icon is loaded into the given view. Errors and failures leave the view as it was.
     * Callers pass a user ID despite the parameter name.
     */
    private void getIconff(String fromUserName, final ImageView img_head) {
        Map<String, String> params = new HashMap<>();
        params.put("customerIds", "[" + fromUserName + "]");
        Http.getHttpService()
                .getCustomerIconByIds(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<UserIconBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<UserIconBean> bean) {
                        if (bean != null && bean.size() > 0) {
                            GlideUtils.loadCircleImg(LivePushNewActivity.this, bean.get(0).getIcon(), img_head, R.drawable.face_defalt, R.drawable.face_defalt);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Only entries with messageType 1 and messageCategory 1 become room-chat lines; all others are
     * just logged. The mute flag is copied from the online list so the adapter can show it.
     */
    protected void handleRecvRoomMsg(String roomID, ZegoRoomMessage[] messageList) {
        for (ZegoRoomMessage zegoRoomMessage : messageList) {
            Log.e("zs", "消息" + zegoRoomMessage.content);
            if (zegoRoomMessage.messageType == 1 && zegoRoomMessage.messageCategory == 1) {
                TCChatEntity entity = new TCChatEntity();
                entity.setContent(zegoRoomMessage.content);
                entity.setGroup(true);
                entity.setId(zegoRoomMessage.fromUserID);
                entity.setSenderName(zegoRoomMessage.fromUserName);
                OnlineUserResponce user = findOnlineUser(zegoRoomMessage.fromUserID);
                if (user != null) {
                    entity.setProhibition(user.getProhibition());
                }
                notifyMsg(entity);
            }
        }
    }

    /**
     * Returns the last online user whose id equals the given one, or null when none does.
     */
    private OnlineUserResponce findOnlineUser(String id) {
        OnlineUserResponce found = null;
        for (int i = 0; i < onlineUserResponces.size(); i++) {
            if (onlineUserResponces.get(i).getId().equals(id)) {
                found = onlineUserResponces.get(i);
            }
        }
        return found;
    }

    protected void handleRecvConversationMsg(String groupID, String fromUserID, ZegoConversationMessage msg) {
        Log.e("zs", "消息" + msg.content);
    }


    //* IM房间用户变化回调
    protected void handleUserUpdate(ZegoUserState[] userList, int updateType) {
        // For each user, updateFlag 1 adds them and posts a join line to the chat, and updateFlag
        // 2 removes them. Other flags are ignored. A null array changes nothing.
        if (userList != null) {
            if (updateType == 1) {
                //* 全量更新，清空原有列表
                mListRoomUser.clear();
            }

            for (ZegoUserState zegoUserState : userList) {
                if (zegoUserState.updateFlag == 1) {
                    //* 有新用户加入的时候，把用户加入到用户列表
                    mListRoomUser.add(zegoUserState);
                    //加入房间
                    TCChatEntity entity = new TCChatEntity();
                    entity.setContent("加入房间");
                    entity.setSenderName(zegoUserState.userName);
                    entity.setId(zegoUserState.userID);
                    notifyMsg(entity);
                } else if (zegoUserState.updateFlag == 2) {
                    //* 有用户退出的时候，删除用户列表对象
                    mListRoomUser.remove(zegoUserState);
                    // Role 1 is the same role this activity uses in loginRoom for the anchor.
                    if (zegoUserState.roomRole == 1) {
                        //* 主播退出时提示
                        toast("主播已退出直播间");
                    }
                }
            }
        }
    }

    /**
     * The body the AspectJ closure LivePushNewActivityViewClickedClosure proceeds into: the click handler itself.
     */
    static final void onViewClicked_aroundBody0(LivePushNewActivity activity, View view, JoinPoint joinPoint) {
        activity.onViewClicked(view);
    }

    /**
     * Butter Knife binds these view IDs to this method; the switch dispatches on the clicked
     * view's ID.
     */
    @OnClick({R.id.img_close, R.id.switch_camera, R.id.img_more, R.id.ll_setting, R.id.btn_talk, R.id.btn_secretalk, R.id.tv_start_publish, R.id.ll_yichang, R.id.btn_cancel_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // 结束直播
                showConfirmExitDialog();
                break;
            // Opens the online-user list fragment with this room's ID as its "roomId" argument.
            case R.id.img_more:
                OnLineUserFragment onlineUserFragment = new OnLineUserFragment();
                Bundle bundle = new Bundle();
                bundle.putString("roomId", mRoomID);
                onlineUserFragment.setArguments(bundle);
                onlineUserFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_setting:
                showSettingDialog();
                break;
            // Each tab switch rebuilds the visible list from the full history, so switching tabs
            // never drops messages; notifyMsg applies the same filter when a new entry arrives.
            case R.id.btn_talk:
                // 群聊
                btnTalk.setBackgroundResource(R.drawable.shape_btn_blue);
                btnSecretalk.setBackgroundResource(R.drawable.live_shape_gray);
                isGroup = true;
                List<TCChatEntity> list = new ArrayList<>();
                for (TCChatEntity tcChatEntity : mArrayListChatEntity) {
                    if (tcChatEntity.isGroup() == isGroup) {
                        list.add(tcChatEntity);
                    }
                }
                mChatMsgListAdapter.setNewData(list);
                break;
            case R.id.btn_secretalk:
                // 私聊
                countMsg = 0;
                tv_msg_count.setVisibility(View.GONE);
                btnTalk.setBackgroundResource(R.drawable.live_shape_gray);
                btnSecretalk.setBackgroundResource(R.drawable.shape_btn_blue);
                isGroup = false;
                List<TCChatEntity> list1 = new ArrayList<>();
                for (TCChatEntity tcChatEntity : mArrayListChatEntity) {
                    if (tcChatEntity.isGroup() == isGroup) {
                        list1.add(tcChatEntity);
                    }
                }
                mChatMsgListAdapter.setNewData(list1);
                break;
            case R.id.tv_start_publish:
                // 开始直播
                if (isOkLogin) {
                    startPublish();
                } else {
                    isPublishClick = true;
                    doBusiness();
                }
                break;
            case R.id.switch_camera:
                // 切换摄像头
                isFrontCam = !isFrontCam;
                mZegoLiveRoom.setFrontCam(isFrontCam);
                break;
            case R.id.ll_yichang:
                // The toast appears right after the call, without waiting for any upload result.
                ZegoLiveRoom.uploadLog();
                Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_cancel_mic:
                // 断开连麦
                isPlay = false;
                micSecond = 0;
                for (int i = palyStreamIDs.size() - 1; i >= 0; i--) {
                    stopPlay(palyStreamIDs.get(i));
                    palyStreamIDs.remove(i);
                }
                mic_content.setVisibility(View.GONE);
                mZegoLiveRoom.endJoinLive(fromUserId, new IZegoResponseCallback() {
                    @Override
                    public void onResponse(int i, String s) {
                        toast("连麦互动 结束");
                    }
                });

                break;
        }
    }

    /**
     * Created in initView and used by showLoginFail for the retry prompt.
     */
    private CommonDialog commonDialog;

    /**
     * 离开界面弹窗
     */
    private void showConfirmExitDialog() {
        // Any item click in the exit dialog dismisses it and runs exitRoom.
        DialogPlus dialog = DialogUtils.getDialog(this, R.layout.dialog_exit, Gravity.CENTER, false,
                new DialogUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, View holderView, int position) {
                        dialog.dismiss();
                        exitRoom();
                    }
                });
        dialog.getHolderView();
        dialog.show();
    }

    /**
     * Stops played streams first, then publishing and preview, then logs out. Only after that does
     * it ask for the summary, so the final figures are fetched after the broadcast has ended. The
     * back button and the login-fail cancel also come here.
     */
    final void exitRoom() {
        for (int i = palyStreamIDs.size() - 1; i >= 0; i--) {
            stopPlay(palyStreamIDs.get(i));
            palyStreamIDs.remove(i);
        }
        stopPublish();
        mZegoLiveRoom.logoutRoom();
        getLiveInfo(true);
    }

    /**
     * Both modes post "liveId". With isFinish true it builds the non-cancelable summary dialog:
     * duration from mSecond, likes defaulting to "0" when null, views, earnings, cover, nickname
     * and icon. With isFinish false it fills the header. In both modes an error or failure
     * finishes the activity.
     */
    private void getLiveInfo(final boolean isFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", mRoomID);
        Http.getHttpService()
                .getLiveInfo(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LiveInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        finish();
                    }

                    @Override
                    protected void onSuccess(LiveInfoBean bean) {
                        if (isFinish) {
                            FinishDetailDialogFragment dialogFragment = new FinishDetailDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("time", CommonUtils.formattedTime(mSecond));
                            bundle.putString("heartCount", bean.getLikesNumber() == null ? "0" : bean.getLikesNumber());
                            bundle.putString("totalMemberCount", bean.getViewsNumber() + "");
                            bundle.putString("money", bean.getMakeMoney());
                            bundle.putString("cover", bean.getCover());
                            bundle.putString("nickName", bean.getNickname());
                            bundle.putString("headUrl", bean.getIcon());
                            dialogFragment.setArguments(bundle);
                            dialogFragment.setCancelable(false);
                            if (dialogFragment.isAdded()) {
                                dialogFragment.dismiss();
                            } else {
                                dialogFragment.show(getSupportFragmentManager(), "");
                            }
                        } else {
                            nickname = bean.getNickname();
                            faceUrl = bean.getIcon();
                            tvNickName.setText(bean.getNickname());
                            GlideUtils.loadCircleImg(LivePushNewActivity.this, bean.getIcon(), anchorIvHeadIcon, R.drawable.face_defalt, R.drawable.face_defalt);
                            tvConcernCounts.setText("关注数：" + bean.getFansCount());
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        finish();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Opens the bottom-sheet settings. type starts at 1, so the bar first edits font size with the
     * stored "textSize" progress. Each radio choice switches type, the bar's maximum and its
     * progress to the stored value. Every user change is applied at once and stored twice: the raw
     * progress restores the bar, and the converted value under a key ending in "Sp" is read back
     * by publishStream.
     */
    private void showSettingDialog() {
        type = 1;
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle1);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_setting, null);
        final SeekBar seek_bar = inflate.findViewById(R.id.sb_seekbar);
        // Widens the bar's touch target. Touches within 100 px above or below it, inside its
        // horizontal span, are re-sent to the bar with x made relative to its left edge and y
        // moved to its middle row. For example, with the bar's left at 40, a touch at x 340
        // reaches the bar as 300.
        inflate.findViewById(R.id.ll_top).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Rect来获得seekbar的位置
                Rect seekRect = new Rect();
                seek_bar.getHitRect(seekRect);
                if ((event.getY() >= (seekRect.top - 100) && event.getY() <= (seekRect.bottom + 100)) && (event.getX() >= seekRect.left && event.getX()
                        <= seekRect.right)) {
                    float y = seekRect.top + seekRect.height() / 2;
                    float x = (event.getX() - seekRect.left);
                    if (x < 0) {
                        x = 0;
                    } else if (x > seekRect.width()) {
                        x = seekRect.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    return seek_bar.onTouchEvent(evt);
                }
                return false;
            }
        });
        // -1 when no font size was ever stored.
        spSizePoress = (int) SpUtils.get("textSize", -1);
        seek_bar.setProgress(spSizePoress);
        RadioGroup rg_seeting = inflate.findViewById(R.id.rg_seeting);
        rg_seeting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ziti:
                        type = 1;
                        seek_bar.setMax(100);
                        int textSize = (int) SpUtils.get("textSize", -1);
                        seek_bar.setProgress(textSize);
                        Log.e(TAG, "onCheckedChanged -------textSize=" + textSize + "===type==" + type);
                        break;
                    case R.id.rb_liangdu:
                        type = 2;
                        seek_bar.setMax(100);
                        int liareLiangdu = (int) SpUtils.get("liveLiangdu", -1);
                        // Brightness defaults to 50 on the bar when never stored, matching the 0.5
                        // default publishStream uses.
                        if (liareLiangdu != -1) {
                            seek_bar.setProgress(liareLiangdu);
                        } else {
                            seek_bar.setProgress(50);
                        }
                        Log.e(TAG, "onCheckedChanged -------liveLiangdu=" + liareLiangdu + "===type==" + type);
                        break;
                    case R.id.rb_ruihua:
                        type = 3;
                        // Maximum 20 gives a sharpen factor from 0 to 2.0 after the division by 10
                        // below.
                        seek_bar.setMax(20);
                        int liveRuihua = (int) SpUtils.get("liveRuihua", -1);
                        if (liveRuihua != -1) {
                            seek_bar.setProgress(liveRuihua);
                        } else {
                            seek_bar.setProgress(0);
                        }
                        Log.e(TAG, "onCheckedChanged -------liveRuihua=" + liveRuihua + "===type==" + type);
                        break;
                    case R.id.rb_mopi:
                        type = 4;
                        // Maximum 160 gives a step from 1.0 to 16.0 once progress is clamped to at
                        // least 10 and divided by 10.
                        seek_bar.setMax(160);
                        int liveMopi = (int) SpUtils.get("liveMopi", -1);
                        Log.e(TAG, "onCheckedChanged -------liveMopi=" + liveMopi + "===type==" + type);
                        if (liveMopi != -1) {
                            seek_bar.setProgress(liveMopi);
                        } else {
                            seek_bar.setProgress(0);
                        }
                        break;
                    case R.id.rb_meibai:
                        type = 5;
                        seek_bar.setMax(160);
                        int liveMeibai = (int) SpUtils.get("liveMeibai", -1);
                        Log.e(TAG, "onCheckedChanged -------liveMeibai=" + liveMeibai + "===type==" + type);
                        if (liveMeibai != -1) {
                            seek_bar.setProgress(liveMeibai);
                        } else {
                            seek_bar.setProgress(0);
                        }
                        break;
                }
            }
        });
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags write settings, so the setProgress calls made when switching
                // radio choices do not overwrite stored values.
                if (fromUser) {
                    if (type == 1) {
                        // Integer division maps progress 0 to 100 onto PROGRESS 0 to 10; for
                        // example, 57 gives 5. Setting the adapter again redraws the list.
                        mChatMsgListAdapter.PROGRESS = (progress) / 10;
                        mLvMessage.setAdapter(mChatMsgListAdapter);
                        SpUtils.put("textSize", progress);
                        Log.e(TAG, "onProgressChanged -------设置字体" + progress + "===type==" + type);
                    } else if (type == 2) {
                        SpUtils.put("liveLiangdu", progress);
                        // The value is inverted: progress 0 gives 1.0, 30 gives 0.7 and 100 gives
                        // 0.0.
                        float liangdu = 1.0f - (progress / 100.0f);
                        SpUtils.put("liveLiangduSp", liangdu);
                        boolean whitenFactor = mZegoLiveRoom.setWhitenFactor(liangdu);

                        Log.e(TAG, "onProgressChanged -------设置亮度" + whitenFactor + progress + "===type==" + type);
                    } else if (type == 3) {
                        SpUtils.put("liveRuihua", progress);
                        // For example, progress 15 gives a sharpen factor of 1.5.
                        float ruihua = progress / 10.0f;
                        SpUtils.put("liveRuihuaSp", ruihua);
                        boolean sharpenFactor = mZegoLiveRoom.setSharpenFactor(ruihua);
                        Log.e(TAG, "onProgressChanged -------设置锐化" + sharpenFactor + progress + "===type==" + type);
                    } else if (type == 4) {
                        // Progress below 10 is stored and applied as 10, so the step never drops
                        // below 1.0. For example, 3 becomes 10 and gives 1.0, and 80 gives 8.0.
                        // The bar itself still shows the value dragged to.
                        if (progress < 10) {
                            progress = 10;
                        }
                        SpUtils.put("liveMopi", progress);
                        float liveMopi = progress / 10.0f;
                        SpUtils.put("liveMopiSp", liveMopi);
                        boolean polishStep = mZegoLiveRoom.setPolishStep(liveMopi);
                        Log.e(TAG, "onProgressChanged -------设置磨皮" + polishStep + progress + "===type==" + type);
                    } else if (type == 5) {
                        // For example, progress 40 gives 4.0, passed with 0 as the second
                        // argument.
                        float polishFactor = progress / 10.0f;
                        boolean polishFactor1 = mZegoLiveRoom.setPolishFactor(polishFactor, 0);
                        SpUtils.put("liveMeibai", progress);
                        SpUtils.put("liveMeibaiSp", polishFactor);
                        Log.e(TAG, "onProgressChanged -------设置美白" + polishFactor1 + progress + "===type==" + type);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);
        dialog.show();


    }

    protected void handlePublishQualityUpdate(String streamID, int quality, double fps, double kbps) {

    }

    protected void handlePlayQualityUpdate(String streamID, int quality, double fps, double kbps) {

    }

    protected void handleVideoSizeChanged(String streamID, int width, int height) {

    }

    /**
     * Ignores an empty stream ID. Otherwise it plays the co-host stream into textureView, the same
     * view the preview uses, with view mode 1, and fills the co-host panel with both names and
     * icons. It then resets micSecond, sets isPlay and saves the user ID that endJoinLive needs
     * later.
     */
    protected void startPlay(String fromUserId, String userName, String streamID) {
        if (TextUtils.isEmpty(streamID))
            return;
        Log.e("zs", ": start play stream(" + streamID + ")");
        mZegoLiveRoom.startPlayingStream(streamID, textureView);
        mZegoLiveRoom.setViewMode(1, streamID);
        mic_content.setVisibility(View.VISIBLE);
        tvMicMe.setText(nickname);
        GlideUtils.loadCircleImg(this, faceUrl, imgMicMe, R.drawable.face_defalt, R.drawable.face_defalt);
        tvMicOther.setText(userName);
        getIcon(fromUserId);
        micSecond = 0;
        isPlay = true;
        this.fromUserId = fromUserId;

    }

    /**
     * Makes the same single-ID icon request as getIconff, but always loads the result into the
     * co-host avatar in the co-host panel.
     */
    private void getIcon(String fromUserName) {
        Map<String, String> params = new HashMap<>();
        params.put("customerIds", "[" + fromUserName + "]");
        Http.getHttpService()
                .getCustomerIconByIds(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<UserIconBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<UserIconBean> bean) {
                        if (bean != null && bean.size() > 0) {
                            GlideUtils.loadCircleImg(LivePushNewActivity.this, bean.get(0).getIcon(), imgMicOther,
                                    R.drawable.face_defalt, R.drawable.face_defalt);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //聊天信息内容
    private void notifyMsg(final TCChatEntity entity) {
        // Runs on the UI thread so the history list and the adapter are changed from one thread.
        // Past 1000 entries, the oldest are dropped down to 900 before adding. For example, with
        // 1001 entries it removes 101 and ends at 901.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                List<TCChatEntity> list = new ArrayList<>();
                for (TCChatEntity tcChatEntity : mArrayListChatEntity) {
                    if (tcChatEntity.isGroup() == isGroup) {
                        list.add(tcChatEntity);
                    }
                }
                mChatMsgListAdapter.setNewData(list);
            }
        });
    }

    //* 有新流加入时，开始播放流
    protected void handleMixStreamAdded(ZegoStreamInfo[] streamInfo, String roomId) {
        // Each new stream is played and its ID recorded. With several streams in one update,
        // fromUserId ends up holding the last stream's user.
        if (streamInfo != null && streamInfo.length > 0) {
            for (ZegoStreamInfo streamInfo1 : streamInfo) {
                Log.e("zs", streamInfo1.userName + ": onStreamAdd(" + streamInfo1.streamID + ")");
                startPlay(streamInfo1.userID, streamInfo1.userName, streamInfo1.streamID);
                palyStreamIDs.add(streamInfo1.streamID);
            }
        }
    }

    // * 流删除时，停止播放流
    protected void handleMixStreamDeleted(ZegoStreamInfo[] streamInfo, String roomId) {
        // For each deleted stream it stops playback, clears the co-host state, hides the panel and
        // removes the first matching ID. The break is needed because removing inside the for-each
        // would otherwise throw ConcurrentModificationException on the next step.
        if (streamInfo != null && streamInfo.length > 0) {
            for (ZegoStreamInfo streamInfo1 : streamInfo) {
                Log.e("zs", streamInfo1.userName + ": onStreamDelete(" + streamInfo1.streamID + ")");
                stopPlay(streamInfo1.streamID);
                isPlay = false;
                micSecond = 0;
                mic_content.setVisibility(View.GONE);
                for (String palayStreamID : palyStreamIDs) {
                    if (streamInfo1.streamID.equals(palayStreamID)) {
                        palyStreamIDs.remove(palayStreamID);
                        break;
                    }
                }

            }
        }
    }

    //* 网络中断，弹出重连对话框
    protected void handleDisconnect(int stageErrorCode, String roomID) {
        // Shows the reconnect prompt; confirming runs doBusiness, which logs in again and
        // registers the callbacks anew.
        Log.e(TAG, "handleDisconnect 重新推流---roomID==" + roomID + "errorCode==" + stageErrorCode);
        MyUtils.showReconnectDiolog(this, new DialogListener() {
            @Override
            public void showReconnectDiolog() {
                doBusiness();
            }
        });
    }

    //* 继续推流，重试操作。
    protected void handlePublishStop(int stageErrorCode, String streamID) {
        Log.e(TAG, "handlePublishStop 0000000000----");
        Log.e("zs", ": onPublishStop(" + streamID + ") --stateCode:" + stageErrorCode);

        // 12301011 表示被禁止直播
        if (stageErrorCode == 12301011) {
            // Any code other than 12301011 calls startPublish at once, which reruns the whole
            // publishStream setup.
            showFbidKnowDialog("您已被禁止直播！");
        } else {
            startPublish();
        }

    }

    /**
     * The dialog can be cancelled, but its button finishes the activity before dismissing.
     */
    private void showFbidKnowDialog(String message) {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(R.layout.know_dialog))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View view = dialog.getHolderView();
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(message);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //* 将当前推流加入混流列表并开始混流
    private void handlePublishSuccMix(String streamID, HashMap<String, Object> info) {
        // Adds the own stream as a mix input inset 25 px from each edge of the encode resolution.
        // For example, at 360x640 this gives left 25, right 335, top 25 and bottom 615. It uses
        // mPublishStreamID rather than the streamID argument, then sends the mix request.
        ZegoMixStreamInfo mixStreamInfo = new ZegoMixStreamInfo();
        mixStreamInfo.streamID = mPublishStreamID;
        mixStreamInfo.top = 25;
        mixStreamInfo.bottom = ZegoApiManager.getInstance().getZegoAvConfig().getVideoEncodeResolutionHeight() - 25;
        mixStreamInfo.left = 25;
        mixStreamInfo.right = ZegoApiManager.getInstance().getZegoAvConfig().getVideoEncodeResolutionWidth() - 25;
        mMixStreamInfos.add(mixStreamInfo);

        startMixStream();
    }

    protected void stopPlay(String streamID) {
        if (TextUtils.isEmpty(streamID))
            return;
        // Code 1 is passed to handlePlayStop only for logging before the SDK stops the stream.
        handlePlayStop(1, streamID);
        Log.e("zd", ": stop play stream(" + streamID + ")");
        mZegoLiveRoom.stopPlayingStream(streamID);
    }

    protected void handlePlaySucc(String streamID) {
        Log.e("zs", ": onPlaySucc(" + streamID + ")");
    }

    //* 停止播放流，或者拉流失败
    protected void handlePlayStop(int stageErrorCode, String streamID) {
        Log.e("zs", ": onPlayStop(" + streamID + ") --stateCode:" + stageErrorCode);
    }

    /**
     * Copies the input list into an array and sends one mix request. Output goes to mMixStreamID
     * at capture resolution, 15 fps and 600 * 1000 = 600000 bitrate. Each request carries the next
     * sequence number.
     */
    private void startMixStream() {
        int count = mMixStreamInfos.size();
        ZegoMixStreamInfo[] streamInfoList = new ZegoMixStreamInfo[count];
        for (int i = 0; i < count; i++) {
            streamInfoList[i] = mMixStreamInfos.get(i);
        }
        ZegoCompleteMixStreamInfo mixStreamInfo = new ZegoCompleteMixStreamInfo();
        mixStreamInfo.inputStreamList = streamInfoList;
        mixStreamInfo.outputStreamId = mMixStreamID;
        mixStreamInfo.outputIsUrl = false;
        mixStreamInfo.outputWidth = ZegoApiManager.getInstance().getZegoAvConfig().getVideoCaptureResolutionWidth();
        mixStreamInfo.outputHeight = ZegoApiManager.getInstance().getZegoAvConfig().getVideoCaptureResolutionHeight();
        mixStreamInfo.outputFps = 15;
        mixStreamInfo.outputBitrate = 600 * 1000;
        mixStreamInfo.outputBackgroundColor = 0xc8c8c800;
        mStreamMixer.mixStream(mixStreamInfo, mixStreamRequestSeq++);
    }

    // * 混流回调，各种属性通过HashMap返回
    protected void handleMixStreamStateUpdate(int stateCode, String mixStreamID, HashMap<String, Object> info) {
        // Stays -1 when the callback passes no info map.
        int mixConfigSeq = -1;
        if (info != null) {
            mixConfigSeq = (int) info.get("mixConfigSeq");
        }
        if (stateCode == 0) {
            // The list holds HLS first and RTMP second only when both are present. With one of
            // them, its URL sits at index 0 and is logged as the mix address.
            List<String> list = getShareUrlList(info);
            if (list.size() == 0) {
                Log.e("zs", String.format("混流失败...errorCode: %d, seq: %d", stateCode, mixConfigSeq));
            } else {
                Log.e("zs", String.format("混流成功 地址: %s; seq: %d", list.get(0), mixConfigSeq));
            }
            // Only with both URLs does it publish a JSON extra info with keys "first" (the string
            // "true"), "mixStreamID", "Hls" and "rtmp"; with a single URL nothing is published.
            if (list.size() >= 2) {
                Log.e("zs", String.format("混流地址: %s; seq: %d", list.get(1), mixConfigSeq));
                Map<String, String> m = new HashMap<>();
                m.put("first", String.valueOf(true));
                m.put("mixStreamID", mixStreamID);
                m.put("Hls", list.get(0));
                m.put("rtmp", list.get(1));
                String json = new Gson().toJson(m);
                mZegoLiveRoom.updateStreamExtraInfo(json);

            }

        } else {
            Log.e("zs", String.format("混流失败...errorCode: %d, seq: %d", stateCode, mixConfigSeq));
        }
    }

    // * 解析混流成功后返回的RTMP地址和HLS地址
    protected List<String> getShareUrlList(HashMap<String, Object> config) {
        // Takes element 0 of the "hlsList" and "rtmpList" string arrays when present and
        // non-empty. A null map gives an empty list, and a missing list is skipped rather than
        // padded.
        List<String> shareUrlList = new ArrayList<>();
        if (config != null) {
            String[] mixResult = (String[]) config.get("hlsList");
            if (mixResult != null && mixResult.length > 0) {
                shareUrlList.add(mixResult[0]);
            }
            mixResult = (String[]) config.get("rtmpList");
            if (mixResult != null && mixResult.length > 0) {
                shareUrlList.add(mixResult[0]);
            }
        }
        return shareUrlList;
    }

    /**
     * Takes the publish stream ID from ZegoRoomUtil and marks the login as done. If the start
     * button was tapped before login, publishing begins here.
     */
    protected void handleAnchorLoginRoomSuccess(ZegoStreamInfo[] streamList) {
        Log.e(TAG, "handleAnchorLoginRoomFail ----登录房间成功");
        mPublishStreamID = ZegoRoomUtil.getPublishStreamID();
        isOkLogin = true;
        if (isPublishClick) {
            startPublish();
        }
        Log.e("zs", ": onLoginRoom success(" + mRoomID + "), streamCounts:" + streamList.length);
    }

    protected void handleAnchorLoginRoomFail(int errorCode) {
        Log.e(TAG, "handleAnchorLoginRoomFail ----登录房间失败");
        showLoginFail();
        Log.e("zs", ": onLoginRoom fail(" + mRoomID + "), errorCode:" + errorCode);
    }

    /**
     * Cancel runs exitRoom; retry runs doBusiness.
     */
    private void showLoginFail() {
        commonDialog.orderCancleDialog("网络不稳定，登录房间失败，是否再次登录", "取消", "重新再连", new CommonDialog.OnSelectListener() {
            @Override
            public void onCancle(View v) {
                exitRoom();
            }

            @Override
            public void onEnsure(View v) {
                doBusiness();
            }
        });
    }

    /**
     * Set to true by handleAnchorLoginRoomSuccess; the start button reads it to choose between
     * publishing and logging in first.
     */
    private boolean isOkLogin = false;
    /**
     * Set when the start button is tapped before login. It stays true afterwards, so every later
     * successful login, including reconnects, calls startPublish.
     */
    private boolean isPublishClick = false;


    protected void startPublish() {
        publishStream();

    }

    /**
     * Does nothing until login has supplied a stream ID. Otherwise it swaps the start button for
     * the bottom bar and resets the mix config. It then enables traffic control, stereo capture
     * and beauty, and reapplies the stored image settings: brightness defaults to 0.5, and the
     * others apply only when stored. Finally it turns on preview, front camera, mic and camera,
     * starts publishing and starts the per-second timer.
     */
    private void publishStream() {
        if (TextUtils.isEmpty(mPublishStreamID))
            return;
        llDown.setVisibility(View.VISIBLE);
        tvStartPublish.setVisibility(View.GONE);
        initPublishConfigs();
        Log.e("zs", ": start publishing(" + mPublishStreamID + ")");
        mZegoLiveRoom.enableTrafficControl(3, true);
        mZegoLiveRoom.setAudioChannelCount(2);
        Log.e(TAG, "publishStream ------=开启美颜是否成功" + mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(5)));
        mZegoLiveRoom.setPreviewView(textureView);

        // -1f marks a value that was never stored.
        float liveLiangduSp = (float) SpUtils.get("liveLiangduSp", -1f);
        if (liveLiangduSp == -1f) {
            boolean whitenFactor = mZegoLiveRoom.setWhitenFactor(0.5f);
            Log.e(TAG, "publishStream 开启亮度----" + whitenFactor + liveLiangduSp);
        } else {
            boolean whitenFactor = mZegoLiveRoom.setWhitenFactor(liveLiangduSp);
            Log.e(TAG, "publishStream 开启亮度----" + whitenFactor + liveLiangduSp);
        }

        float liveRuihuaSp = (float) SpUtils.get("liveRuihuaSp", -1f);
        if (liveRuihuaSp != -1f) {
            boolean sharpenFactor = mZegoLiveRoom.setSharpenFactor(liveRuihuaSp);
            Log.e(TAG, "publishStream 开启锐化----" + sharpenFactor + liveRuihuaSp);
        }

        float liveMeibaiSp = (float) SpUtils.get("liveMeibaiSp", -1f);
        if (liveMeibaiSp != -1f) {
            boolean polishFactor = mZegoLiveRoom.setPolishFactor(liveMeibaiSp, 0);
            Log.e(TAG, "publishStream 开启美白----" + polishFactor + liveMeibaiSp);
        }

        float liveMopiSp = (float) SpUtils.get("liveMopiSp", -1f);
        if (liveMopiSp != -1f) {
            boolean polishStep = mZegoLiveRoom.setPolishStep(liveMopiSp);
            Log.e(TAG, "publishStream 开启磨皮----" + polishStep + liveMopiSp);
        }

        mZegoLiveRoom.startPreview();
        mZegoLiveRoom.setPreviewViewMode(1);
        mZegoLiveRoom.enableTorch(false);
        mZegoLiveRoom.setFrontCam(true);
        mZegoLiveRoom.enableMic(true);
        mZegoLiveRoom.enableCamera(true);
        mZegoLiveRoom.startPublishing(mPublishStreamID, ygid, mPublishFlag);
        startTimer();

    }


    /**
     * Clears earlier mix inputs and derives the mix output ID from the publish ID; for example,
     * "abc" gives "mix-abc".
     */
    private void initPublishConfigs() {
        mMixStreamInfos.clear();
        mPublishFlag = 2;
        mMixStreamID = "mix-" + mPublishStreamID;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 matches initQuanxian, and results come in request order: [0] camera, [1] record
        // audio. When both are granted, doBusiness is posted to run after this callback returns.
        // Otherwise a toast names each denied permission and the app's system settings page opens.
        if (requestCode == 101 && grantResults.length >= 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //权限请求成功，进行相应操作
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        doBusiness();
                    }
                });
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "请打开相机权限", Toast.LENGTH_LONG).show();
                }
                if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "请打开麦克风权限", Toast.LENGTH_LONG).show();
                }
                //权限被拒绝，跳转到设置页面，让用户自行设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    protected void initPhoneCallingListener() {
        // Ringing sets the flag and pauses module 12. A later idle resumes it 2000 ms afterwards.
        // Idle without a preceding ring does nothing, and other call states fall through
        // unhandled.
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE: {
                        //挂断电话
                        if (mHostHasBeenCalled) {
                            mHostHasBeenCalled = false;
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 恢复音视频模块
                                    mZegoLiveRoom.resumeModule(12);
                                }
                            }, 2000);
                        }
                        break;
                    }
                    case TelephonyManager.CALL_STATE_RINGING: {
                        //来电
                        mHostHasBeenCalled = true;
                        // 暂停音视频模块
                        mZegoLiveRoom.pauseModule(12);
                        break;
                    }
                }
            }
        };

        // Registered here and removed in onDestroy with LISTEN_NONE.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //设置电话状态监听
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    //伴音回调
    static final int AUX_DATA_CHANNEL_COUNT = 2;//数据格式为2通道
    static final int AUX_DATA_SAMPLE_RATE = 44100;//数据格式采样率
    protected boolean mEnableBackgroundMusic = false;
    protected InputStream mIsBackgroundMusic = null;

    /**
     * Returns null unless background music is on. Otherwise it fills a buffer of the requested
     * length from the "a.pcm" asset, opened on first use. At end of stream it closes and clears
     * the stream, so the next call reopens it from the start and the music loops. The buffer stays
     * zero-filled, which is silence, for unread bytes or after an IOException.
     */
    protected AuxData handleAuxCallback(int dataLen) {
        // 开启直播添加背景音乐时, 才需要继续
        if(!mEnableBackgroundMusic) {
            return null;
        }
        AuxData auxData = new AuxData();
        auxData.dataBuf = new byte[dataLen];

        try {
            AssetManager am = getAssets();
            if(mIsBackgroundMusic == null) {
                mIsBackgroundMusic = am.open("a.pcm");
            }

            int read = mIsBackgroundMusic.read(auxData.dataBuf);
            if (read <= 0) {
                mIsBackgroundMusic.close();
                mIsBackgroundMusic = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        auxData.channelCount = AUX_DATA_CHANNEL_COUNT;
        auxData.sampleRate = AUX_DATA_SAMPLE_RATE;
        return auxData;
    }

    @Override
    public void finish() {
        // Clears every SDK callback before logging out, so no further callbacks reach the
        // finishing activity.
        mZegoLiveRoom.setZegoLivePublisherCallback(null);
        mZegoLiveRoom.setZegoLivePlayerCallback(null);
        mZegoLiveRoom.setZegoRoomCallback(null);
        mZegoLiveRoom.setZegoIMCallback(null);
        mZegoLiveRoom.setZegoAudioPrepCallback(null);
        mZegoLiveRoom.logoutRoom();
        Log.e("zs", "------finish");
        super.finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String s) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    // * 结束推流
    protected void stopPublish() {
        mZegoLiveRoom.stopPublishing();
        mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.setPreviewView(null);
    }

    //* 开启记时定时器
    private void startTimer() {
        // Starts only once; it first ticks after 1000 ms and then every 1000 ms.
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }


    /**
     * Both timers and their tasks are created on first use and cancelled in stopTimer; a null
     * timer means it was never started.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    private Timer mRefreshTimer;
    private RefreshTimerTask mRefreshTimerTask;

    @Override
    public void onBackPressed() {
        // Goes straight to exitRoom, without the confirmation img_close shows.
        exitRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the call listener and cancels both timers once the activity is destroyed.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;
        stopTimer();
    }

    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
        if (mRefreshTimer != null) {
            mRefreshTimerTask.cancel();
            mRefreshTimer.cancel();
        }
    }

    /**
     * Runs on the timer thread, so the counters are incremented there and the text is set on the
     * UI thread. For example, 65 ticks during a co-host session make micSecond 65.
     */
    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            mSecond++;//计时器
            if (isPlay) {
                micSecond++;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isPlay) {
                        tvMicTime.setText(CommonUtils.formattedTime(micSecond));
                    }

                }
            });
        }
    }

    /**
     * Both requests are issued from the timer thread every five seconds.
     */
    private class RefreshTimerTask extends TimerTask {
        @Override
        public void run() {
            requestConcern();
            requestOnLineUser();
        }
    }

    /**
     * 获取在线会员
     */
    private void requestOnLineUser() {
        // Clears and refills the shared online list in place, so findOnlineUser, the chat click
        // and upDateProhibition all see the latest server data. Errors and failures leave the list
        // as it was.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", mRoomID);
        Http.getHttpService()
                .getLiveCustomerList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<OnlineUserResponce>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<OnlineUserResponce> obj) {
                        if (onlineUserResponces.size() > 0) {
                            onlineUserResponces.clear();
                        }
                        if (obj != null) {
                            onlineUserResponces.addAll(obj);
                            adapter.setNewData(onlineUserResponces);
                        }

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 获取关注数量
     */
    private void requestConcern() {
        // Sends the stored "id" as "uid" and writes the returned count into the header. Errors and
        // failures keep the last count shown.
        Map<String, String> map = new HashMap<>();
        map.put("uid", (String) SpUtils.get("id", ""));
        Http.getHttpService()
                .getFansCount(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Integer>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Integer obj) {
                        tvConcernCounts.setText("关注数：" + obj);
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

}
