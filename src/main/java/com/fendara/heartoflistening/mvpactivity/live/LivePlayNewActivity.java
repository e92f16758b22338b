/*
 * Runs the audience side of a live room. initView reads the room ID from the Intent and fetches
 * the live info, then logs into the Zego room. On login the first usable stream from the stream
 * list is charged for and then played into the TextureView. Around that playback the screen
 * handles public chat, paid private messages, a paid voice-link ("mic") flow that publishes this
 * user's audio, likes, follow and appointments. Shared fields such as mMixStreamID, liveInfoBean,
 * isLinkMic and the stream list tie the SDK callbacks, HTTP responses and click handlers together.
 * A 5 second timer keeps refreshing the live info and the online users. finish() detaches every
 * SDK callback and logs out of the room.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllMsgBean;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.LiveInfoBean;
import com.fendara.heartoflistening.bean.OnlineUserResponce;
import com.fendara.heartoflistening.bean.PalyStream;
import com.fendara.heartoflistening.bean.TCChatEntity;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.bean.UserIconBean;
import com.fendara.heartoflistening.bean.UserStateBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.LiveScrentMsgAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.OnlineUserAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.TCChatMsgListAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.AppointDialogClass;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NetworkUtil;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.fendara.heartoflistening.utils.ZegoRoomUtil;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.KnowDialog;
import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.fendara.heartoflistening.widget.heartView.HeartHonorLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.socialize.UMShareAPI;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoResponseCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.aspectj.lang.JoinPoint;

public class LivePlayNewActivity extends BaseActivity2 {
    private static final String TAG = "LivePlayNewActivity";
    @Bind(R.id.tool_bar)
    RelativeLayout toolBar;
    @Bind(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_concern_counts)
    TextView tvConcernCounts;
    @Bind(R.id.anchor_rv_avatar)
    RecyclerView anchorRvAvatar;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.textureView)
    TextureView textureView;
    @Bind(R.id.heart_layout)
    HeartHonorLayout heart_layout;
    @Bind(R.id.im_msg_listview)
    ListView mLvMessage;
    @Bind(R.id.edit_content)
    TextView edit_content;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.btn_concern)
    Button btn_concern;
    @Bind(R.id.btn_ask)
    ImageView btn_ask;
    @Bind(R.id.ll_yuyue)
    LinearLayout ll_yuyue;
    @Bind(R.id.tv_zan_count)
    TextView tv_zan_count;
    @Bind(R.id.btn_zan)
    ImageView btn_zan;
    @Bind(R.id.btn_secretalk)
    ImageView btnSecretalk;
    @Bind(R.id.mic_connect)
    LinearLayout mic_connect;
    @Bind(R.id.img_mic_other)
    ImageView imgMicOther;
    @Bind(R.id.tv_mic_other)
    TextView tvMicOther;
    @Bind(R.id.img_mic_me)
    ImageView imgMicMe;
    @Bind(R.id.tv_mic_me)
    TextView tvMicMe;
    @Bind(R.id.tv_mic_time)
    TextView tvMicTime;
    @Bind(R.id.mic_content)
    LinearLayout mic_content;
    @Bind(R.id.rl_toolbar)
    Toolbar rl_toolbar;
    @Bind(R.id.tv_text_size)
    TextView tv_text_size;
    @Bind(R.id.seek_bar)
    SeekBar seek_bar;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.img_bg)
    RelativeLayout img_bg;
    @Bind(R.id.rel_top)
    RelativeLayout rel_top;


    /**
     * Passed as the last argument of startPublishing; initPublishConfigs sets it to 2 again before
     * each publish.
     */
    private int mPublishFlag = 2;
    private TimeAdapter timeAdapter;
    private GridView gv_time;
    private TextView tv_appoint;
    private TextView tv_nodata;
    private List<AppointWt> allTime;
    private List<String> list;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    private Dialog dialog;
    private  List<AllMsgBean> allMsg;
    /**
     * Count of appointment slots from the last non-empty getTime response.
     */
    private int timeSize;
    private CommonDialog commonDialog;
    private UserDetailBean userInfo;
    /**
     * Taken from the ZegoApiManager singleton in initView. Every handler below assumes it is
     * already set, and finish() clears all its callbacks before logging out.
     */
    private ZegoLiveRoom mZegoLiveRoom = null;    // SDK提供的Zego 核心类
    private PhoneStateListener mPhoneStateListener = null; // 电话监听
    /**
     * Set when the phone rings and checked when the call goes idle, so resumeModule only runs
     * after a pause this listener caused.
     */
    private boolean mHostHasBeenCalled = false;     // 是否被来电中断
    /**
     * Comes from the "roomid" Intent extra and stays "" if there is no Intent. It serves as the
     * Zego room ID, the liveId of every HTTP request, toUid when following, and the userID the
     * private-message command is sent to.
     */
    private String roomId = "";    // 房间ID
    /**
     * The stream the audience watches. It is set at login from a stream's extraInfo or stream ID,
     * or by initPublishConfigs if it is still empty. While it is null or empty, startPlay and
     * stopPlay return at once.
     */
    private String mMixStreamID = null;
    /**
     * Created by ZegoRoomUtil just before publishStream, which returns early while this is empty.
     */
    protected String mPublishStreamID = null;        // 连麦推流ID
    /**
     * The broadcast timer polls live info and online users; the mic timer counts the seconds of an
     * active voice link. stopTimer cancels both in onDestroy.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    private Timer mMicTimer;
    private MicTimerTask mMicTimerTask;
    boolean isSecretTalk = false;
    /**
     * Raised by MicTimerTask on the timer thread and read on the UI thread to show the link time.
     * It goes back to 0 when a link ends, so each link counts from zero.
     */
    private long micSecond;


    static final int AUX_DATA_SAMPLE_RATE = 44100;   //音频辅助数据采样率
    static final int AUX_DATA_CHANNEL_COUNT = 2;    //音频辅助数据声道数

    /**
     * Nothing in this class sets the flag to true, so handleAuxCallback returns null unless a
     * subclass changes it. The stream holds the open asset between callbacks.
     */
    protected boolean mEnableBackgroundMusic = false;
    protected InputStream mIsBackgroundMusic = null;

    /**
     * Streams currently in the room. Login success and stream-added events add to it,
     * stream-deleted events remove from it, and afterPublish plays each entry.
     */
    private List<ZegoStreamInfo> mListStreamOfRoom = new ArrayList<>(); // 房间内音视频流的集合
    private boolean mIsPublishing = false;  // 是否正在推流

    /**
     * Room members kept by handleUserUpdate; an update of type 1 replaces the whole list.
     */
    protected List<ZegoUserState> mListRoomUser = new ArrayList<>(); // 用户的集合
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Backing list of the public chat ListView. notifyMsg keeps it at no more than 1001 entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();//消息列表

    /**
     * These views belong to the private chat dialog and are reassigned each time showSecretDialog
     * builds it. payPrivate and addMsg read et_reply, so the dialog has to be built before either
     * runs.
     */
    private RecyclerView rcv_talk;//私聊的列表
    EditText et_reply;
    Dialog secretDialog;
    private LiveScrentMsgAdapter liveScrentMsgAdapter;//私聊适配器
    /**
     * One list object owned by this activity and shared with OnlineUserAdapter. requestOnLineUser
     * empties and refills it in place.
     */
    private List<OnlineUserResponce> onlineUserResponces = new ArrayList<>();//在线用户集合
    OnlineUserAdapter adapter;

    /**
     * Per-request price of a voice link, copied from the first live info response.
     */
    private int privateMicPay;
    /**
     * Set by the cancel button of the wait dialog and cleared at the start of each link request.
     */
    boolean isCancelMic = false;//指示取消
    private boolean isLinkMic = false;//是否正在连麦
    private String nickName = "";//昵称
    private String face = "";//头像
    private String coverUrl = "";//封面

    /**
     * Private message price text, taken from the first live info response and shown in the dialog
     * hint and the confirm text.
     */
    private String privateChatPay = "";//私聊价格
    DialogPlus dialogPlusN;//等待主播响应的弹窗
    /**
     * Starts true, meaning only the mix stream is played. beforePublish sets it to false; after
     * that, added and deleted streams are played and stopped one by one.
     */
    boolean mIsPlayingMixStream = true;//是否正在播放混流
    /**
     * 2 by default. The head-icon click sets it to 1 once the anchor is followed, and the value is
     * passed to the anchor dialog.
     */
    private int isFollow = 2;//是否关注主播
    /**
     * Set by getAllSecertMsg. When false, the next private send first asks for payment
     * confirmation; when true, it pays at once.
     */
    private boolean hasTalk = false;//是否进行过私聊
    /**
     * False between sending a link request and getting the anchor's answer, so a second request in
     * that window only shows a waiting dialog.
     */
    private boolean isMicResponce = true;//接麦是否已经响应
    /**
     * The body the AspectJ closure LivePlayNewActivity$AjcClosure1 proceeds into: the click handler itself.
     */
    static final void onViewClicked_aroundBody0(LivePlayNewActivity activity, View view, JoinPoint joinPoint) {
        // Calls onViewClicked on the given activity; the join point argument is ignored.
        activity.onViewClicked(view);
    }

    @OnClick({R.id.img_close, R.id.edit_content, R.id.btn_ask, R.id.btn_concern, R.id.iv_back, R.id.ll_yuyue,
            R.id.btn_share, R.id.btn_zan, R.id.btn_secretalk, R.id.btn_cancel_mic, R.id.anchor_iv_head_icon,R.id.tv_text_size,R.id.img_more})
    @SingleClick
    public void onViewClicked(View view) {

        // One handler covers every clickable view in the layout and dispatches on the view ID.
        switch (view.getId()) {
            case R.id.img_close:
                // Playback stops first. getLiveInfo(true) then finishes the activity whether the
                // request succeeds, errors or fails, so the room is always left after the
                // response.
                stopPlay(mMixStreamID);
                getLiveInfo(true);
                break;
            case R.id.edit_content:
                // Checks the mute state before the message editor opens; getUserState1 only shows
                // the editor when the user is not muted.
                getUserState1();
                break;
            case R.id.btn_concern:
                concern();
                break;
            case R.id.btn_ask:
                showMicPayDialog();
                break;
            case R.id.ll_yuyue://预约
                // liveInfoBean comes from getLiveInfo. Types 1 and 2 both open the appointment
                // dialog with mode 2, type 3 uses mode 3, and any other type does nothing.
                if (liveInfoBean.getType() == 1) {
                      AppointDialogClass.getInstance().yuyue(this, roomId, 2);
                 } else if (liveInfoBean.getType() == 2) {
                    AppointDialogClass.getInstance().yuyue(this, roomId, 2);
                } else if (liveInfoBean.getType() == 3) {
                    AppointDialogClass.getInstance().yuyue(this, roomId, 3);
                }
                break;
            case R.id.btn_zan://点赞
                addLike();
                break;
            case R.id.btn_secretalk:
                // Toggles the private chat dialog. A dismissed dialog is rebuilt from scratch the
                // next time.
                if (secretDialog != null && secretDialog.isShowing()){
                    secretDialog.dismiss();
                }else {
                    showSecretDialog();
                }

                break;
            case R.id.btn_cancel_mic://取消连麦
                // Ends a voice link from this side with the same steps as
                // handleEndJoinLiveCommand: stop the counting task, reset the seconds, stop
                // publishing, hide the link panel and play the mix stream again.
                if (mMicTimer != null) {
                    mMicTimerTask.cancel();
                }
                micSecond=0;
                stopPublish();
                isLinkMic = false;
                mic_content.setVisibility(View.GONE);
                startPlay(mMixStreamID);

                break;
            case R.id.btn_share://分享
                MyUtils.showShare(this, "", "", "", "", new OnMyItemClickListener() {
                    @Override
                    public void onMyItemClick() {

                    }
                });
               break;
            case R.id.iv_back://返回
               finish();
                break;
            case R.id.anchor_iv_head_icon://主播信息弹窗
                if (liveInfoBean == null) {
                    break;
                }
                // isFollow is only ever raised to 1 here and is not set back to 2, so a follow
                // state seen once stays.
                if (liveInfoBean.getSubscribed()) {
                    isFollow = 1;
                }
                MyUtils.showTeacherDialog(this, liveInfoBean.getIcon(), liveInfoBean.getNickname(), isFollow, new MyUtils.OnFollowListener() {
                            @Override
                            public void follow() {
                                concern();

                            }
                        });
               break;
            case R.id.img_more:
                // The fragment receives the room ID in its arguments under "roomId" and loads the
                // online user list itself.
                OnLineUserFragment fragment = new OnLineUserFragment();
                Bundle bundle = new Bundle();
                bundle.putString("roomId", roomId);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_text_size:
                // Shows or hides the seek bar that sets the chat text size.
                if (seek_bar.getVisibility()==View.VISIBLE){
                    seek_bar.setVisibility(View.GONE);
                }else {
                    seek_bar.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_playnew_avtivity;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the screen. The room ID has to be read before doBusiness, because the Zego login
     * uses it.
     */
    @Override
    protected void initView() {

        ImmersionBar.setTitleBar(this, rl_toolbar);//这是bar就是电池那行
        rl_toolbar.setBackgroundColor(Color.TRANSPARENT);


       // getLiveInfo(false) here is the first live info request. With isFirst still true, its
       // response fills in the prices, anchor name, avatar and follow and like state.
       Intent intent=getIntent();
       if (intent!=null){
           roomId=intent.getStringExtra("roomid");
           tvId.setText(roomId);
           getLiveInfo(false);
       }
        commonDialog = new CommonDialog(this);
        liveScrentMsgAdapter = new LiveScrentMsgAdapter();

        Log.e(TAG, "initView roomId==" + roomId);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The SDK instance must be assigned before initPhoneCallingListener and doBusiness,
        // because both call methods on it.
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        initPhoneCallingListener();
        doBusiness();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchorRvAvatar.setLayoutManager(linearLayoutManager);
        adapter = new OnlineUserAdapter(onlineUserResponces, this);
        anchorRvAvatar.setAdapter(adapter);
        // The chat adapter shares mArrayListChatEntity, so notifyMsg only has to add to the list
        // and notify.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvMessage, mArrayListChatEntity);
        mLvMessage.setAdapter(mChatMsgListAdapter);
        mChatMsgListAdapter.setOnClickListener(new TCChatMsgListAdapter.OnClickListener() {
            @Override
            public void click(TCChatEntity bean) {
        }
        });


        // The first poll runs 5 seconds after the screen opens and repeats every 5 seconds.
        startTimer();


        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The SeekBar progress is divided by ten with integer division, so 57 becomes 5.
                // Setting the adapter again makes the ListView rebuild its rows at the new size.
                mChatMsgListAdapter.PROGRESS=progress/10;
                mLvMessage.setAdapter(mChatMsgListAdapter);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void showInfoDialog(TCChatEntity bean) {
        // Builds a transparent bottom sheet with the sender's nickname and "ID:" plus the sender
        // ID. Its follow button has an empty handler; the cancel button only dismisses the sheet.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(R.layout.user_info_dialog))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        View view = dialog.getHolderView();
        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);
        TextView tv_id = view.findViewById(R.id.tv_id);
        TextView tv_concern = view.findViewById(R.id.tv_concern);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_nick_name.setText(bean.getSenderName());
        tv_id.setText("ID:"+bean.getId());
        tv_concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * 直播流播放核心逻辑
     */
    private void doBusiness() {
        // Logs in as an audience member and installs the publisher, player, room and IM callbacks
        // that drive the rest of the screen.
        Log.e(TAG, "doBusiness 11111111");
        mZegoLiveRoom.setRoomConfig(false, true);
        // A login error code of 0 leads to handleAudienceLoginRoomSuccessMix; any other code is
        // only logged. If loginRoom returns false right away, the SDK is initialised again and the
        // login is tried once more with the same handling.
        boolean ret = mZegoLiveRoom.loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList) {
                if (errorCode == 0) {
                    handleAudienceLoginRoomSuccessMix(streamList);
                } else {
                    Log.e(TAG, "onLoginCompletion " + errorCode);
                    Log.e(TAG, "onLoginCompletion -----errorCode-" + errorCode);
                    Log.e("zs", ": onLoginRoom fail(" + roomId + ") errorCode:" + errorCode);
                }
            }
        });
        if (!ret) {
            Log.e(TAG, "doBusiness ---初始化失败--重新初始化==");
            ZegoApiManager.getInstance().initSDK();
            mZegoLiveRoom.loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList) {
                    if (errorCode == 0) {
                        handleAudienceLoginRoomSuccessMix(streamList);
                    } else {
                        Log.e(TAG, "onLoginCompletion " + errorCode);
                        Log.e("zs", ": onLoginRoom fail(" + roomId + ") errorCode:" + errorCode);
                    }
                }
            });
        }

        // IZegoLivePublisherCallback 推流回调设置
        mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                // 推流状态更新
                if (stateCode == 0) {
                    // A state code of 0 marks publishing as started. Every other code goes to
                    // handlePublishStop, which only clears mIsPublishing and logs.
                    handlePublishSuccMix(streamID, streamInfo);
                } else {
                    handlePublishStop(stateCode, streamID);
                }
            }


            @Override
            public AuxData onAuxCallback(int dataLen) {
                // The SDK asks for dataLen bytes of auxiliary audio to mix into the published
                // stream; handleAuxCallback supplies them.
                return handleAuxCallback(dataLen);
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {

            }

            // 混流配置更新
            @Override
            public void onMixStreamConfigUpdate(int errCode, String mixStreamID, HashMap<String, Object> streamInfo) {

            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {
            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {

            }
        });

        // IZegoLivePlayerCallback 拉流回调设置
        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                //播放状态通知
                hideLoading();
                if (stateCode == 0) {
                    handlePlaySucc(streamID);
                } else {
                    handlePlayStop(stateCode, streamID);
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            //主播发出的连麦结束信令

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {
                handleEndJoinLiveCommand(fromUserId, fromUserName, roomId);
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                handleVideoSizeChanged(streamID, width, height);
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {

            }
        });

        // IZegoRoomCallback 房间回调设置
        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int errorCode, String roomId) {
                // Being removed from the room shows a toast and finishes the activity, which also
                // logs out of the room.
                toast("你已经被主播T出房间");
                finish();
            }

            // 断开连接的回调。
            @Override
            public void onDisconnect(int errorCode, String roomID) {
                handleDisconnect(errorCode, roomID);
            }

            @Override
            public void onReconnect(int i, String s) {
                Toast.makeText(getApplicationContext(), "重连成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTempBroken(int i, String s) {
                Toast.makeText(getApplicationContext(), "与 server 连接中断通知", Toast.LENGTH_SHORT).show();
            }

            // 流状态更新的回调。主要分为增加和减少
            @Override
            public void onStreamUpdated(int type, final ZegoStreamInfo[] listStream, String roomID) {
                Log.e(TAG, "onStreamUpdated ------------");
                // Empty updates are ignored. Type 2001 goes to handleStreamAdded, 2002 to
                // handleStreamDeleted, and any other type is dropped.
                if (listStream == null || listStream.length <= 0) {
                    return;
                }
                switch (type) {
                    case 2001:
                        handleStreamAdded(listStream, roomID);
                        break;
                    case 2002:
                        handleStreamDeleted(listStream, roomID);
                        break;
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] listStream, String roomID) {
                Log.e(TAG, "onStreamExtraInfoUpdated ---------");
                // Stream extra info updates are only logged; mMixStreamID is not re-read from
                // them.
                for (int i = 0, length = listStream.length; i < length; i++) {
                    Log.e("zs", "onStreamExtraInfoUpdated" + listStream[i].streamID);
                }

            }

            //收到自定义消息
            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
                Log.e(TAG, "onRecvCustomCommand --------");
                // Only commands from the sender named "admin" are handled. The content has to be a
                // JSON object, and a "code" of "2", as in {"code":"2"}, stops playback and shows
                // the out-of-balance dialog. Other codes are ignored, and content that is not
                // valid JSON is logged.
                if (userName.equals("admin")) {
                    try {
                        JSONObject json = new JSONObject(content);
                        if (json.has("code")){
                           String code = json.getString("code");
                            if("2".equals(code)){//钱不够
                                stopPlay(mMixStreamID);
                                showMoneyNotEnough();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // IZegoIMCallback IM回调设置
        mZegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] listUser, int updateType) {
                // Join and leave events update mListRoomUser and post join notices to the chat.
                handleUserUpdate(listUser, updateType);
                Log.e(TAG, "onUserUpdate -0----");
                Log.e("zs", "用户回调");
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messageList) {
                handleRecvRoomMsg(roomID, messageList);
            }

            // 收到会话消息
            @Override
            public void onRecvConversationMessage(String fromUserId, String fromUserName, ZegoConversationMessage message) {
                handleRecvConversationMsg(fromUserId, fromUserName, message);
            }


            @Override
            public void onUpdateOnlineCount(String roomId, int i) {
                // Any positive online count hides the placeholder background and shows the top
                // bar. A count of 0 leaves both views as they are.
                if (i > 0) {
                    img_bg.setVisibility(View.GONE);
                    rel_top.setVisibility(View.VISIBLE);
                }
                Log.e(TAG, "onUpdateOnlineCount -----------i" + i);
                Log.e("zs", "Online Count: " + i);

            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messageList) {
                for (int i = 0, len = messageList.length; i < len; i++) {
                    Log.e("zs", "消息" + messageList[i].content);
                }
            }


        });


    }

    private void showMoneyNotEnough() {
        // Playback is stopped before the dialog appears; the dialog's button closes the screen.
        stopPlay(mMixStreamID);

        MyUtils.showNotMoneyDiolog(LivePlayNewActivity.this, new MyUtils.OnNotMoneyListener() {
            @Override
            public void notMeney() {

                finish();
            }
        });

    }

    /**
     * 获取预约时间
     */
    private void getTime() {
        // Loads the appointment slots. A non-empty list shows the appointment entry and keeps the
        // slots; an empty list hides it. Only appoint() calls this, and only when the anchor's
        // state is 1.
        Http.getHttpService()
                .getAwtList(roomId)
                .compose(CommonTransformer.<List<AppointWt>>compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AppointWt> data) {
                        Log.e(TAG, "onSuccess data==" + data.toString());
                        if (data.size() > 0 && data != null) {
                            Log.e(TAG, "VISIBLE");
                            ll_yuyue.setVisibility(View.VISIBLE);
                            allTime = data;
                            timeSize = allTime.size();
                        } else {
                            Log.e(TAG, "GONE");
                            ll_yuyue.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 获取用户禁言状态(私聊用)
     */
    final void getUserState2() {
        // Checks whether this user is muted before a private message is sent. Prohibition 1 shows
        // a toast and sends nothing. Otherwise, a user with no earlier private messages gets the
        // payment confirmation first and a returning user is charged straight away. Failure code
        // 12000 opens a dialog whose button leads to VipManangeActivity.
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        parms.put("uId", SpUtils.getUserData(this).getId());
        Http.getHttpService()
                .getLiveUserState(MyUtils.getBody(parms))
                .compose(CommonTransformer.<UserStateBean>compose())
                .subscribe(new BaseObserver<UserStateBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserStateBean noSpeak) {
                        if (noSpeak.getProhibition() == 1) {

                            toast("您已被主播禁言");
                        } else {
                            if (!hasTalk) {//是否聊过

                                showPayDialog2();
                                return;
                            } else {
                                payPrivate();
                                return;
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (code == 12000) {//缺少权限
                            try {
                                LoginOutDialog loinuotDialog = new LoginOutDialog(LivePlayNewActivity.this);
                                loinuotDialog.show();
                                loinuotDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                    @Override
                                    public void loginOut() {
                                        loinuotDialog.dismiss();
                                        startActivity(new Intent(LivePlayNewActivity.this, VipManangeActivity.class));
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }

                    }

                });
    }

    /**
     * 私聊
     */

    private void showSecretDialog() {
        // Builds a new bottom dialog on every call and reassigns rcv_talk and et_reply. Messages
        // already loaded through liveScrentMsgAdapter show up again, and stacking from the end
        // keeps the newest at the bottom.
        secretDialog = new Dialog(this, R.style.MyDialog1);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_secretalk_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(nickName);
        rcv_talk = view.findViewById(R.id.rcv_talk);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.scrollToPositionWithOffset(liveScrentMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        rcv_talk.setLayoutManager(linearLayoutManager);
        rcv_talk.setAdapter(liveScrentMsgAdapter);
        et_reply = view.findViewById(R.id.et_reply);
        // The hint shows the per-message price, for example "5币一条" when privateChatPay is "5".
        et_reply.setHint(privateChatPay + "币一条");
        TextView btn_send = view.findViewById(R.id.tv_price);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send button goes through the mute check, then payment, and only then sends
                // the message.
                getUserState2();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secretDialog.dismiss();
            }
        });
        secretDialog.setContentView(view);
        Window dialogWindow = secretDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        secretDialog.show();
    }

    /**
     * 预约
     */
    private void appoint() {
        // Reads the anchor's detail by room ID. State 1 goes on to load the appointment slots; any
        // other state hides the appointment entry.
        Http.getHttpService()
                .getDetail(roomId)
                .compose(CommonTransformer.<UserDetailBean>compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "onError ==" + e.toString());

                    }

                    @Override
                    protected void onSuccess(UserDetailBean userDetailBean) {
                        int status = userDetailBean.getState();
                        if (1 == status) {
                            getTime();
                        } else {
                            ll_yuyue.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        Log.e(TAG, "status ==" + code + "--t" + msg);
                    }
                });

    }

    /**
     * 得到用户信息
     */
    private void getUserInfo() {
        // Saves the anchor's nickname, prices, icon and the room ID into SpUtils under the keys
        // shown. The full bean is also kept in userInfo.
        Http.getHttpService()
                .getDetail(roomId)
                .compose(CommonTransformer.<UserDetailBean>compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {


                    }

                    @Override
                    protected void onSuccess(UserDetailBean userDetailBean) {
                        userInfo = userDetailBean;
                        SpUtils.put("userName", userInfo.getNickname());
                        SpUtils.put("livePay", userInfo.getLivePay() + "");
                        SpUtils.put("voicePay", userInfo.getVoicePay() + "");
                        SpUtils.put("userHead", userInfo.getIcon());
                        SpUtils.put("userId", roomId);

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });

    }


    /**
     * 获取用户禁言状态(留言用)
     */
    private void getUserState1() {
        // Mute check for public chat. The message editor opens only when prohibition is not 1.
        // Failure code 12000 is handled as in getUserState2.
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        parms.put("uId", SpUtils.getUserData(this).getId());
        Http.getHttpService()
                .getLiveUserState(MyUtils.getBody(parms))
                .compose(CommonTransformer.<UserStateBean>compose())
                .subscribe(new BaseObserver<UserStateBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserStateBean noSpeak) {
                        if (noSpeak.getProhibition() == 1) {

                            toast("您已被主播禁言");
                        } else {

                            showMessageDialog();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (code == 12000) {//缺少权限
                            try {
                                LoginOutDialog loinuotDialog = new LoginOutDialog(LivePlayNewActivity.this);
                                loinuotDialog.show();
                                loinuotDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                    @Override
                                    public void loginOut() {
                                        loinuotDialog.dismiss();
                                        startActivity(new Intent(LivePlayNewActivity.this, VipManangeActivity.class));
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }

                    }

                });

    }

    /**
     *发送公屏消息
     */
    private void showMessageDialog() {
        // The editor starts with the draft held in edit_content and writes its text back on
        // dismiss, so unsent text is kept. A send goes to doSendRoomMsg, whose callback clears
        // edit_content.
        LiveMsgEditTextDialog dialog = new LiveMsgEditTextDialog(edit_content.getText().toString(), this, true, true, new LiveMsgEditTextDialog.SendListener() {
            @Override
            public void send(String s) {
                doSendRoomMsg(s);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                edit_content.setText(dialog.getMsg());
            }
        });
        dialog.show();
    }


    /**
     * 连麦
     */

    private void showMicPayDialog() {
        // The dialog is held in a local variable that shadows the dialogPlusN field. Confirming it
        // starts requestJoinLive, which charges for the link only after the anchor agrees.
        DialogPlus dialogPlusN = MyUtils.getDialog(this, R.layout.dialog_pay, Gravity.CENTER, new MyUtils.OnPayListener() {

            @Override
            public void pay() {//连麦
                requestJoinLive();
            }
        });
        TextView textView = dialogPlusN.getHolderView().findViewById(R.id.tv_msg);
        // Builds the price text from privateMicPay, for example 10 gives "…需要支付10聆听币/条…".
        textView.setText("向主播发起连麦需要支付"+privateMicPay+"聆听币/条,确定连麦吗?");
        dialogPlusN.show();

    }



    /**
     * 私聊付费确认
     */
    private void showPayDialog2() {
        // Only the confirm button continues, to payPrivate; cancel does nothing.
        commonDialog.deleteDialog("向主播发起私信需要支付" + privateChatPay + "聆听币/条,确定发送吗?", "取消", "确定", new CommonDialog.OnSelectListener() {

            @Override
            public void onEnsure(View v) {
                payPrivate();
            }

            @Override
            public void onCancle(View v) {

            }
        });
        return;
    }

    /**
     * 私聊付费，成功后发送私聊消息
     */
    private void payPrivate() {
        // et_reply comes from showSecretDialog. An empty message stops here, before any charge is
        // made.
        if (TextUtils.isEmpty(et_reply.getText().toString())) {
            toast("消息为空");
            return;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        // The text sent is read from et_reply when payment succeeds, not when the button was
        // pressed, so edits made in between are the ones sent.
        Http.getHttpService()
                .payPrivateChat(MyUtils.getBody(parms))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        Log.e(TAG, "onSuccess -----私聊支付成功" + et_reply.getText().toString());
                        addMsg(et_reply.getText().toString(), 2);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (code == 12000) {//缺少权限
                            try {
                                LoginOutDialog loinuotDialog = new LoginOutDialog(LivePlayNewActivity.this);
                                loinuotDialog.show();
                                loinuotDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                    @Override
                                    public void loginOut() {
                                        loinuotDialog.dismiss();
                                        startActivity(new Intent(LivePlayNewActivity.this, VipManangeActivity.class));
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }

                    }

                });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String result) {

    }




    /**
     * 发起连麦请求
     */
    protected void requestJoinLive() {
        // The guards run in this order: a link is already active, a request is still waiting for
        // an answer, then the recording permission. isCancelMic is cleared only once the first two
        // pass.
        if (isLinkMic) {
            toast("正在连麦中...");
            return;
        }
        if (!isMicResponce) {
            showKnowDialog("等待主播处理连麦中......");
            return;
        }
        isCancelMic = false;
        // 判断是否有权限
        if (!CommonUtils.checkRecordPermission(this)) {
            toast("请先打开麦克风权限");
            return;
        }
        toast("请求连麦中，等待主播处理");
        // Set before the request is sent and set back to true on any answer, accepted or refused,
        // so exactly one request can be pending.
        isMicResponce = false;
        mZegoLiveRoom.requestJoinLive(new IZegoResponseCallback() {
            // result 为 0 表示主播同意
            @Override
            public void onResponse(int result, String fromUserID, String fromUserName) {
                isMicResponce = true;
                // Result 0 starts the charge through payMic. After payment succeeds, the steps
                // must run in order: stop the mix and switch to per-stream mode, create the stream
                // ID that publishStream needs, match the capture size to the screen, publish, then
                // play every stream in the room.
                if (result == 0) {
                    Log.e("zs", "连麦请求同意");
                    Map<String, String> parms = new HashMap<>();
                    parms.put("liveId", roomId);
                    Http.getHttpService()
                            .payMic(MyUtils.getBody(parms))
                            .compose(CommonTransformer.<Object>compose())
                            .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                @Override
                                protected void onSuccess(Object o) {
                                    beforePublish();
                                    // 创建推流id
                                    mPublishStreamID = ZegoRoomUtil.getPublishStreamID();
                                    setAppOrientation();
                                    publishStream(fromUserID,fromUserName);
                                    afterPublish();
                                }

                                @Override
                                protected void onError(ApiException e) {

                                }

                                @Override
                                protected void onFinish() {

                                }

                                @Override
                                protected void onFail(int code, String msg) {
                                    if (code == 12000) {//缺少权限
                                        try {
                                            LoginOutDialog loinuotDialog = new LoginOutDialog(LivePlayNewActivity.this);
                                            loinuotDialog.show();
                                            loinuotDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                                @Override
                                                public void loginOut() {
                                                    loinuotDialog.dismiss();
                                                    startActivity(new Intent(LivePlayNewActivity.this, VipManangeActivity.class));
                                                }
                                            });
                                        } catch (Exception e) {

                                        }
                                    }

                                }

                            });

                } else {
                    // Any other result shows a busy notice and nothing is charged.
                    showKnowDialog("主播在忙......");
                    Log.e("zs", "连麦请求被拒绝");
                }

            }
        });
    }

    /**
     * 开始推流
     */
    private void publishStream(String fromUserID,String fromUserName) {
        // Without a stream ID nothing is published and the link UI stays hidden.
        if (TextUtils.isEmpty(mPublishStreamID)) {
            return;
        }
        // initPublishConfigs sets mMixStreamID to "mix-" plus this user's stream ID only when no
        // mix stream ID is known yet, so "abc" becomes "mix-abc". The cancel and end-link paths
        // later play mMixStreamID again.
        initPublishConfigs();
        Log.e("zs", ": start publishing(" + mPublishStreamID + ")");
        // The microphone is enabled and the camera disabled before publishing. The preview view is
        // null, so nothing local is rendered.
        mZegoLiveRoom.enableTrafficControl(3, true);
        mZegoLiveRoom.setAudioChannelCount(AUX_DATA_CHANNEL_COUNT);

        // 设置美颜开始推流
        mZegoLiveRoom.enableBeautifying(ZegoRoomUtil.getZegoBeauty(4));
        mZegoLiveRoom.setPreviewView(null);
        mZegoLiveRoom.startPreview();
        mZegoLiveRoom.enableTorch(false);
        mZegoLiveRoom.setFrontCam(true);
        mZegoLiveRoom.enableMic(true);
        mZegoLiveRoom.enableCamera(false);
        mZegoLiveRoom.startPublishing(mPublishStreamID, "s", mPublishFlag);
        mZegoLiveRoom.setPreviewViewMode(1);

        // Switches the UI into link mode. This user's name and icon come from the SpUtils keys
        // "nickname" and "icon"; the other side shows the anchor's nickName and face. The mic
        // timer restarts from zero.
        isLinkMic = true;
        mic_content.setVisibility(View.VISIBLE);
        tvMicMe.setText((String)SpUtils.get("nickname",""));
        GlideUtils.loadCircleImg(this,(String) SpUtils.get("icon",""),imgMicMe,R.drawable.face_defalt,R.drawable.face_defalt);
        tvMicOther.setText(nickName);
         GlideUtils.loadCircleImg(this,face,imgMicOther,R.drawable.face_defalt,R.drawable.face_defalt);
        startMicTimer();
    }

    private void getIcon(String fromUserID) {
        // The ID is sent wrapped in brackets, so "42" becomes "[42]". The first icon returned is
        // drawn into the other party's link avatar.
        Map map = new HashMap();
        map.put("customerIds", "["+fromUserID+"]");
        Http.getHttpService()
                .getCustomerIconByIds(MyUtils.getBody(map))
                .compose(CommonTransformer.<List<UserIconBean>>compose())
                .subscribe(new BaseObserver<List<UserIconBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<UserIconBean> userIconBeans) {
                        if (userIconBeans != null && userIconBeans.size() > 0) {
                            GlideUtils.loadCircleImg(LivePlayNewActivity.this, userIconBeans.get(0).getIcon(), imgMicOther, R.drawable.face_defalt, R.drawable.face_defalt);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 推流配置
     */
    private void initPublishConfigs() {
        mPublishFlag = 2;

        // 混流ID
        if (TextUtils.isEmpty(mMixStreamID)) {
            mMixStreamID = "mix-" + mPublishStreamID;
        }
    }

    /**
     * 根据屏幕方向设置采集角度和分辨率
     */
    protected void setAppOrientation() {
        // 获取当前屏幕方向
        int orientationRot = getWindowManager().getDefaultDisplay().getRotation();
        // 设置app采集旋转角度
        mZegoLiveRoom.setAppOrientation(orientationRot);
        // 根据角度设置采集分辨率
        ZegoAvConfig currAvConfig = ZegoApiManager.getInstance().getZegoAvConfig();
        // The encode and capture sizes are swapped when they do not match the rotation. With
        // ROTATION_0 and a 640x360 config, width is greater than height, so both become 360x640.
        // With ROTATION_90 and 360x640, both become 640x360. The config is then written back to
        // ZegoApiManager.
        int width = currAvConfig.getVideoEncodeResolutionWidth();
        int height = currAvConfig.getVideoEncodeResolutionHeight();
        if (((orientationRot == Surface.ROTATION_0 || orientationRot == Surface.ROTATION_180) && width > height)
                || ((orientationRot == Surface.ROTATION_90 || orientationRot == Surface.ROTATION_270) && width < height))  {
            currAvConfig.setVideoEncodeResolution(height, width);
            currAvConfig.setVideoCaptureResolution(height, width);
        }
        ZegoApiManager.getInstance().setZegoConfig(currAvConfig);

    }









    /**
     * 等待主播响应连麦的弹窗
     */
    private void showLinkMicRequestDialog() {
        // Kept in the dialogPlusN field. Its cancel button sets isCancelMic and dismisses it.
        dialogPlusN = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(R.layout.mic_dialog))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View view = dialogPlusN.getHolderView();
        dialogPlusN.show();
        //取消
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelMic = true;
                dialogPlusN.dismiss();
            }
        });


    }

    private void showKnowDialog(String msg) {
        // A plain notice dialog whose only button dismisses it.
        KnowDialog loinuotDialog = new KnowDialog(LivePlayNewActivity.this, msg);
        loinuotDialog.show();
        loinuotDialog.setLoginOutListener(new KnowDialog.LoginOutListener() {
            @Override
            public void loginOut() {
                loinuotDialog.dismiss();
            }
        });

    }

    /**
     * Replaced by every successful getLiveInfo response, including the 5 second polls. The click
     * handlers and concern() read it.
     */
    LiveInfoBean liveInfoBean;

    /**
     * 关注
     */
    final void concern() {
        // Follows the anchor, whose ID is the room ID, with type "0". On success the cached bean
        // is marked as subscribed and the follow button is hidden.
        Map<String, String> parms = new HashMap<>();
        parms.put("toUid", roomId);
        parms.put("type", "0");
        Http.getHttpService()
                .addFans(MyUtils.getBody(parms))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object mb) {
                        liveInfoBean.setSubscribed(true);
                        btn_concern.setVisibility(View.GONE);

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 发送房间消息
     *
     * @param content
     */
    protected void doSendRoomMsg(String content) {
        // An empty message shows a toast and nothing is sent or stored.
        if (TextUtils.isEmpty(content)) {
            toast("消息为空");
            return;
        }
        ZegoRoomMessage msg = new ZegoRoomMessage();
        msg.fromUserID = (String) SpUtils.get("id", "");
        msg.fromUserName = (String) SpUtils.get("nickname", "");
        msg.content = content;
        msg.messageType = 1;
        msg.messageCategory = 1;
        msg.messagePriority = 2;
        // The message is added to the local chat list and stored on the server (type 1) before the
        // SDK reports whether the send worked. The ZegoRoomMessage only holds the sender fields
        // taken from SpUtils "id" and "nickname".
        TCChatEntity tcChatEntity = new TCChatEntity();
        tcChatEntity.setContent(content);
        tcChatEntity.setId(msg.fromUserID);
        tcChatEntity.setSenderName(msg.fromUserName);
        notifyMsg(tcChatEntity);
        addMsg(content, 1);
        // Sent with type 1, category 1 and priority 2. handleRecvRoomMsg only shows type 1,
        // category 1 messages, so these values must match for other viewers to see it.
        mZegoLiveRoom.sendRoomMessage(1,
                msg.messageCategory, 2, content,
                new IZegoRoomMessageCallback() {
                    @Override
                    public void onSendRoomMessage(int errorCode, String roomID, long messageID) {
                        if (errorCode == 0) {
                            Log.e("zs", ": 发送房间消息成功, roomID:" + roomID);
                        } else {
                            Log.e("zd", ": 发送房间消息失败, roomID:" + roomID + ", messageID:" + messageID);
                        }
                        // The input is cleared whether or not the send succeeded.
                        edit_content.setText("");
                    }
                });
    }

    /**
     * 添加留言到数据库
     *
     * @param msg
     * @param type 1普通消息 2私聊
     */
    private void addMsg(String msg, int type) {
        // Stores a message on the server. On success an EventBus ScanEnity("555") is posted for
        // any subscriber. For type 2, the text is also sent as a custom command to the one user
        // whose ID is roomId and whose name is nickName, and the private message list is reloaded.
        Log.e(TAG, "addMsg -----" + msg + type);
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        parms.put("name", SpUtils.getUserData(this).getNickname());
        parms.put("message", msg);
        parms.put("type", type + "");
        Http.getHttpService()
                .addMsg(MyUtils.getBody(parms))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        EventBus.getDefault().post(new ScanEnity("555"));
                        if (type == 2) {//私聊
                            ZegoUser[] reomveUserlist = new ZegoUser[1];
                            ZegoUser remove = new ZegoUser();
                            remove.userID = roomId;
                            remove.userName = nickName;
                            reomveUserlist[0] = remove;
                            mZegoLiveRoom.sendCustomCommand(reomveUserlist, msg, new IZegoCustomCommandCallback() {
                                @Override
                                public void onSendCustomCommand(int errorCode, String roomID) {
                                    if (errorCode == 0) {
                                        Log.e("zs", ": 发送私信消息成功");
                                    } else {
                                        Log.e("zd", ": 发送私信消息失败");
                                    }
                                    // et_reply is cleared in the command callback, after either
                                    // result.
                                    et_reply.setText("");
                                }
                            });
                            // The reload starts right after the command is sent, without waiting
                            // for its callback.
                            getAllSecertMsg();//刷新 所有的私聊
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 获取所有的私聊的消息
     */
    private void getAllSecertMsg() {
        // Loads the private messages (type "2") for this room. A non-empty list sets hasTalk,
        // replaces the dialog data and scrolls to the last item, so 5 messages scroll to position
        // 4. An empty or null list clears hasTalk.
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        parms.put("type", "2");
        Http.getHttpService()
                .getAllMsg(MyUtils.getBody(parms))
                .compose(CommonTransformer.<List<AllMsgBean>>compose())
                .subscribe(new BaseObserver<List<AllMsgBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AllMsgBean> msgBeans) {

                        if (msgBeans != null && msgBeans.size() != 0) {
                            hasTalk = true;
                            liveScrentMsgAdapter.setNewData(msgBeans);
                            if (rcv_talk != null) {
                                rcv_talk.scrollToPosition(msgBeans.size() - 1);
                            }
                        } else {
                            Log.e(TAG, "onSuccess ----hasTalk" + hasTalk);
                            hasTalk = false;
                        }


                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 收到房间消息
     */
    protected void handleRecvRoomMsg(String roomID, ZegoRoomMessage[] messageList) {
        List<ZegoRoomMessage> listMsg = new ArrayList<>();
        // Each message of type 1 and category 1 becomes a chat line; all others are only logged.
        for (ZegoRoomMessage msg : messageList) {
            Log.e("zs", "消息" + msg.content);
            if (msg.messageType == 1 &&
                    msg.messageCategory == 1) {
                listMsg.add(msg);
                TCChatEntity tcChatEntity = new TCChatEntity();
                tcChatEntity.setContent(msg.content);
                tcChatEntity.setId(msg.fromUserID);
                tcChatEntity.setSenderName(msg.fromUserName);
                notifyMsg(tcChatEntity);
            }

        }

    }

    /**
     * 收到会话消息
     */
    protected void handleRecvConversationMsg(String fromUserId, String fromUserName, ZegoConversationMessage message) {
        Log.e("zs", "消息" + message.content);
    }

    /**
     * 房间用户更新
     */
    protected void handleUserUpdate(ZegoUserState[] updateUserList, int updateType) {
        // Update type 1 carries the full member list, so the list is cleared first. Each entry
        // with flag 1 is added and posts a "加入房间" notice under that user's name. Each entry with
        // flag 2 is removed. Other flags change nothing.
        if (updateUserList != null) {
            if (updateType == 1) {
                mListRoomUser.clear();
            }
            for (ZegoUserState zegoUserState : updateUserList) {
                if (zegoUserState.updateFlag == 1) {
                    // 新加入房间的用户加入列表
                    mListRoomUser.add(zegoUserState);
                    TCChatEntity tcChatEntity = new TCChatEntity();
                    tcChatEntity.setContent("加入房间");
                    tcChatEntity.setId(zegoUserState.userID);
                    tcChatEntity.setSenderName(zegoUserState.userName);
                    notifyMsg(tcChatEntity);
                } else if (zegoUserState.updateFlag == 2) {
                    // 从房间内删除的用户在列表中移除
                    mListRoomUser.remove(zegoUserState);
                    Log.e("zs", "用户离开");
                }
            }
        }
    }
    private boolean isExistOnLine(String id){
        // Linear search of the online list by ID.
        for (OnlineUserResponce onlineUserResponce : onlineUserResponces){
            if (onlineUserResponce.getId().equals(id)){
                return true;
            }
        }
        return false;
    }

    private void notifyMsg(final TCChatEntity entity) {
        // Runs on the UI thread because SDK and HTTP callbacks call it. The size is checked before
        // adding: once the list is over 1000, the oldest entries are removed down to 900 and then
        // the new one is added. So 1001 entries become 900, then 901, and the list never holds
        // more than 1001.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 收到流删除通知
     */
    protected void handleStreamDeleted(ZegoStreamInfo[] listStream, final String roomId) {
        if (listStream == null || listStream.length <= 0) {
            return;
        }
        // The link indicator is hidden whenever any stream is removed.
        mic_connect.setVisibility(View.GONE);
        for (ZegoStreamInfo stream : listStream) {
            Log.e("zs", stream.userName + ": deleted stream(" + stream.streamID + ")");
            //删除
            for (ZegoStreamInfo tempStream : mListStreamOfRoom) {
                if (stream.streamID.equals(tempStream.streamID)) {
                    mListStreamOfRoom.remove(tempStream);
                    break;
                }
            }
            // In per-stream mode (after publishing) the removed stream is stopped. In mix mode the
            // mix stream keeps playing.
            if (!mIsPlayingMixStream) {
                stopPlay(stream.streamID);
            }
            // Compares against the roomId parameter, the room ID from the callback, which shadows
            // the field. A match means the stream's owner has that ID, and getLiveInfo(true) then
            // closes the screen.
            if (stream.userID.equals(roomId)) {
                getLiveInfo(true);

            }
        }
    }

    /**
     * 收到流增加通知时，开始拉流播放
     */
    protected void handleStreamAdded(ZegoStreamInfo[] listStream, String roomID) {
        if (listStream == null || listStream.length <= 0) {
            return;
        }
        // The "someone is linked" indicator is only shown when this user is not on a link.
        if (!isLinkMic) {
            mic_connect.setVisibility(View.VISIBLE);
        }


        for (ZegoStreamInfo stream : listStream) {
            Log.e("zs", stream.userName + ": added stream(" + stream.streamID + ")");
            // Every added stream is recorded. Only in per-stream mode is it also played right
            // away.
            mListStreamOfRoom.add(stream);
            if (!mIsPlayingMixStream) {
                startPlay(stream.streamID);
            }
        }
    }

    /**
     * 与服务器连接断开
     */
    protected void handleDisconnect(int errorCode, final String roomID) {
        // Only logs and shows a toast; nothing rejoins the room here.
        Log.e("zs", ": onDisconnected, roomID:" + roomID + ", errorCode:" + errorCode);

        Toast.makeText(getApplicationContext(), "与服务器连接断开，请重新连接", Toast.LENGTH_SHORT).show();
    }


    /**
     * 观众端登录房间成功
     */
    protected void handleAudienceLoginRoomSuccessMix(ZegoStreamInfo[] listStream) {
        // These four requests are sent on every successful login, even when the room has no
        // streams.
        getAllMsg();//获取所有的消息
        getAllSecertMsg();//获取所有私聊的消息
        appoint();//获取预约
        getUserInfo();//用户信息
        Log.e(TAG, "handleAudienceLoginRoomSuccessMix -----------");
        // With no streams, the placeholder background is shown and nothing is played or charged.
        if (listStream == null || listStream.length == 0) {//房间内无流
            Log.e(TAG, "handleAudienceLoginRoomSuccessMix -------00000----");
            img_bg.setVisibility(View.VISIBLE);
            rel_top.setVisibility(View.GONE);
            return;
        }
        if (listStream != null && listStream.length > 0) {
            Log.e(TAG, "handleAudienceLoginRoomSuccessMix -----------" + "length==" + listStream.length);
            // More than one stream means someone is linked with the anchor, so the link indicator
            // is shown. A single stream leaves the view visibility as it is.
            if (listStream.length > 1) {
                Log.e(TAG, "handleAudienceLoginRoomSuccessMix ---------length");
                img_bg.setVisibility(View.GONE);
                rel_top.setVisibility(View.VISIBLE);
                mic_connect.setVisibility(View.VISIBLE);
            }
            for (ZegoStreamInfo stream : listStream) {
                mListStreamOfRoom.add(stream);
            }
            for (ZegoStreamInfo stream : listStream) {

                Log.e("zs", stream.extraInfo);
                // Each stream's extraInfo is parsed as PalyStream. The first stream with a mix
                // stream ID wins and ends the loop. When parsing yields null, as Gson does for
                // empty input, the stream's own ID is used, paid for once, and the loop ends as
                // well. A non-null result without a mix ID is skipped. Invalid JSON makes Gson throw.
                PalyStream palyStream = (PalyStream) new Gson().fromJson(stream.extraInfo,
                        new TypeToken<PalyStream>() {
                        }.getType());
                if (palyStream != null) {
                    if (!TextUtils.isEmpty(palyStream.getMixStreamId())) {
                        mMixStreamID = palyStream.getMixStreamId();
                        payLive(mMixStreamID);
                        break;
                    }
                } else {
                    mMixStreamID = stream.streamID;
                    payLive(mMixStreamID);
                    break;

                }

            }

        }

    }

    /**
     * 获取所有留言
     */
    private void getAllMsg() {
        // No type filter is sent. Only type 1 entries of the response are added to the public
        // chat, in the order the server returns them.
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        Http.getHttpService()
                .getAllMsg(MyUtils.getBody(parms))
                .compose(CommonTransformer.<List<AllMsgBean>>compose())
                .subscribe(new BaseObserver<List<AllMsgBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AllMsgBean> msgBeans) {
                        Log.e(TAG, "onSuccess msgBeans==" + msgBeans.toString());
                        for (int i = 0; i < msgBeans.size(); i++) {
                            //消息类型 1普通消息 2私聊
                            if (msgBeans.get(i).getType() == 1) {
                                TCChatEntity tcChatEntity = new TCChatEntity();
                                tcChatEntity.setContent(msgBeans.get(i).getMeaasge());
                                tcChatEntity.setId(msgBeans.get(i).getUid() + "");
                                tcChatEntity.setSenderName(msgBeans.get(i).getName());
                                notifyMsg(tcChatEntity);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * The stream is played only after the charge succeeds. An error shows a network toast and
     * closes the screen. A failure closes it too, with a low-balance toast for code 12000 and a
     * generic toast for any other code.
     */
    private void payLive(final String palyId) {
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        Http.getHttpService()
                .payLive(MyUtils.getBody(parms))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        toast("扣费失败，无法进入直播间,请检查网络重新进入");
                        finish();
                    }

                    @Override
                    protected void onSuccess(Object bs) {
                        startPlay(palyId);//开始播放
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if(code == 12000) {
                            toast("余额不足，请充值后进入直播间");
                        }else {
                            toast("扣费失败，无法进入直播间");
                        }
                            finish();

                    }
                });
    }


    /**
     * 停止推流
     */
    protected void stopPublish() {
        // Does nothing unless a link is active. handlePublishStop is called here directly, so
        // mIsPublishing is cleared even if the SDK sends no state update.
        if (isLinkMic) {
            handlePublishStop(1, mPublishStreamID);
            mZegoLiveRoom.stopPublishing();
            mZegoLiveRoom.stopPreview();
            mZegoLiveRoom.setPreviewView(null);
        }

    }


    /**
     * 主播结束连麦
     */
    protected void handleEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {
        // Runs when the anchor ends the link. It undoes publishStream: stops the counting task,
        // resets the seconds, stops publishing, hides the link panel and starts the mix stream
        // again.
        Log.e("zs", String.format("handleEndJoinLiveCommand, from userId: %s, from userName: %s, roomId: %s", fromUserId, fromUserName, roomId));
        if (mMicTimer != null) {
            mMicTimerTask.cancel();
        }
        micSecond=0;
        stopPublish();
        isLinkMic = false;
        mic_content.setVisibility(View.GONE);
        startPlay(mMixStreamID);

    }

    /**
     * 视频尺寸变化回调
     */
    protected void handleVideoSizeChanged(String streamID, int width, int height) {
    }

    /**
     * 拉流 初始化配置
     */
    private void initPlayConfigs() {

    }

    /**
     * 拉流
     */
    protected void startPlay(String playStreamID) {
        // An empty ID does nothing. Otherwise the stream is drawn into the shared textureView, and
        // setViewMode is applied to that stream ID.
        if (TextUtils.isEmpty(playStreamID)) {
            return;
        }
        Log.e("zs", ": start play stream(" + playStreamID + ")");

        initPlayConfigs();
        // 拉流
        mZegoLiveRoom.startPlayingStream(playStreamID, textureView);
        mZegoLiveRoom.setViewMode(1, playStreamID);
    }

    /**
     * 结束拉流
     *
     * @param playStreamID 需要结束的流ID
     */
    protected void stopPlay(String playStreamID) {
        // handlePlayStop is called with 16 before the SDK stop, and handlePlayStop treats 16 as a
        // deliberate stop, so this call does not lead to a restart.
        if (TextUtils.isEmpty(playStreamID)) {
            return;
        }
        handlePlayStop(16, playStreamID);

        Log.e("zs", ": stop play stream(" + playStreamID + ")");
        mZegoLiveRoom.stopPlayingStream(playStreamID);
    }

    /**
     * 拉流成功
     */
    protected void handlePlaySucc(String streamID) {
        Log.e("zs", ": onPlaySucc(" + streamID + ")");
    }

    /**
     * 拉流结束
     */
    protected void handlePlayStop(int stateCode, String streamID) {

        // 12301011 and 63000001 show a notice whose button closes the screen; 16 does nothing. Any
        // other code plays mMixStreamID again, if it is set and the network is up, even when the
        // stream that stopped was a different one.
        Log.e("zs", ": onPlayStop(" + streamID + ") --stateCode:" + stateCode);
        if (stateCode == 12301011) {
            showFbidKnowDialog("主播已被禁止直播!");

        } else if (stateCode == 16) {
            // 主动停止拉流，不重连
        } else if (stateCode == 63000001) {
            showFbidKnowDialog("重复登录房间被踢!");
        } else {
            //重连
            if (mMixStreamID != null && NetworkUtil.isNetworkAvailable(this)) {
                startPlay(mMixStreamID);
            }
        }
    }

    private void showFbidKnowDialog(String msg) {

        // The dialog's only button dismisses it and finishes the activity.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentHolder(new ViewHolder(R.layout.know_dialog))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        View view = dialog.getHolderView();
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(msg);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 辅助音频数据回调
     *
     * @param dataLen
     * @return
     */
    protected AuxData handleAuxCallback(int dataLen) {

        // Returns null when background music is off.
        if (!mEnableBackgroundMusic) {
            return null;
        }

        AuxData auxData = new AuxData();
        auxData.dataBuf = new byte[dataLen];


        try {
            AssetManager am = getAssets();  //读取assets目录下的辅助数据a.pcm文件
            // The asset is opened once and kept open between callbacks, and each call reads at
            // most dataLen bytes into a zero-filled buffer. At end of file the stream is closed
            // and set to null, so the next callback starts from the beginning again and the music
            // loops. The end-of-file call still returns its buffer of zeros.
            if (mIsBackgroundMusic == null) {
                mIsBackgroundMusic = am.open("a.pcm");
            }
            int len = mIsBackgroundMusic.read(auxData.dataBuf);
            if (len <= 0) {
                mIsBackgroundMusic.close();
                mIsBackgroundMusic = null;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The returned data always states 2 channels at 44100 Hz, even after an IOException.
        auxData.channelCount = AUX_DATA_CHANNEL_COUNT;   //辅助音频数据声道数量
        auxData.sampleRate = AUX_DATA_SAMPLE_RATE;
        return auxData;

    }

    /**
     * 推流开始
     */
    private void handlePublishSuccMix(String streamID, HashMap<String, Object> info) {
        mIsPublishing = true;
    }

    /**
     * 推流结束
     */
    protected void handlePublishStop(int stateCode, String streamID) {
        mIsPublishing = false;
        Log.e("zs", ": onPublishStop(" + streamID + ") --stateCode:" + stateCode);
    }

    /**
     * 推流前停止播放混流
     */
    private void beforePublish() {
        // Must run before publishing. The mix stream is stopped through stopPlay with code 16, so
        // nothing restarts it, and the flag switch puts stream events into per-stream mode.
        stopPlay(mMixStreamID);
        mIsPlayingMixStream = false;
    }

    /**
     * 推流后拉取房间内各路流
     */
    private void afterPublish() {
        // Plays every stream recorded in mListStreamOfRoom, one at a time.
        for (ZegoStreamInfo info :
                mListStreamOfRoom) {
            //拉取其他发言人的流
            startPlay(info.streamID);
        }
    }

    private void startTimer()
    {
        // Started only once. The timer is a daemon (Timer(true)) with a 5 second delay and a 5
        // second period, and each run is posted to the UI thread.
        if (mBroadcastTimer == null)
        {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 5000, 5000);
        }
    }

    private void startMicTimer()
    {
        // Any earlier mic timer is cancelled first, then a new one ticks every second after a
        // one-second delay.
        if (mMicTimer != null) {
            mMicTimer.cancel();
        }
        mMicTimer = new Timer(true);
        mMicTimerTask = new MicTimerTask();
        mMicTimer.schedule(mMicTimerTask, 1000, 1000);
    }
    @Override
    public void onBackPressed() {
        // super is not called. Back stops playback, and getLiveInfo(true) finishes the activity
        // once the request returns, on success, error or failure alike.
        stopPlay(mMixStreamID);
        getLiveInfo(true);
    }

    private void requestOnLineUser() {
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        Http.getHttpService()
                .getLiveCustomerList(MyUtils.getBody(parms))
                .compose(CommonTransformer.<List<OnlineUserResponce>>compose())
                .subscribe(new BaseObserver<List<OnlineUserResponce>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<OnlineUserResponce> onlineUserResponces1) {
                        // The shared list is emptied and then refilled with the response. The same
                        // list object is passed to setNewData.
                        if (onlineUserResponces.size() > 0) {
                            onlineUserResponces.clear();
                        }
                        if (onlineUserResponces1 != null) {
                            onlineUserResponces.addAll(onlineUserResponces1);
                            adapter.setNewData(onlineUserResponces);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消监听电话事件
        TelephonyManager mTelephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // This unregisters the call listener added in initPhoneCallingListener and cancels both
        // timers and their tasks.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;
        stopTimer();


        // stopPlay is the last step; it does nothing if no mix stream ID was ever set.
        stopPlay(mMixStreamID);
    }

    @Override
    public void finish() {
        // All four SDK callbacks and the audio prep callback are cleared before logoutRoom, so a
        // later SDK event cannot reach this activity. Every exit path (back, close, kick-out,
        // payment failure, anchor leaving) goes through here.
        mZegoLiveRoom.setZegoLivePublisherCallback(null);
        mZegoLiveRoom.setZegoLivePlayerCallback(null);
        mZegoLiveRoom.setZegoRoomCallback(null);
        mZegoLiveRoom.setZegoIMCallback(null);
        mZegoLiveRoom.setZegoAudioPrepCallback(null);
        mZegoLiveRoom.logoutRoom();
        super.finish();
    }

    private void stopTimer() {
        // Each task is cancelled along with its timer. Either timer may still be null if it never
        // started.
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
        if (mMicTimer != null) {
            mMicTimerTask.cancel();
            mMicTimer.cancel();
        }
    }
    /**
     * Every 5 seconds, refreshes the live info counts (isFinish false, so it never closes the
     * screen) and the online user row.
     */
    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run()
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    getLiveInfo(false);
                    requestOnLineUser();
                }
            });
        }
    }
    private class MicTimerTask extends TimerTask {
        @Override
        public void run()
        {
            // Counts on the timer thread and formats on the UI thread with
            // CommonUtils.formattedTime.
            micSecond++;
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    tvMicTime.setText(CommonUtils.formattedTime(micSecond));
                }
            });
        }
    }

    /**
     * 初始化电话监听
     */
    protected void initPhoneCallingListener() {
        // Ringing pauses module 12. When the call ends and the state returns to idle, module 12 is
        // resumed after a 2 second delay on the decor view. Only ringing and idle are handled, so
        // an answered call stays paused until it ends.
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);

                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        mHostHasBeenCalled = true;
                        mZegoLiveRoom.pauseModule(12); // 来电时暂停

                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (mHostHasBeenCalled) {
                            mHostHasBeenCalled = false;
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 通话结束后恢复
                                    mZegoLiveRoom.resumeModule(12);
                                }
                            }, 2000);

                        }
                        break;
                }
            }

        };
        // 监听电话事件
        TelephonyManager mTelephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share flow started by the share button can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    private Random mRandom = new Random();
    private int randomColor() {
        // nextInt(255) gives 0 to 254, so each channel stays below 255.
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255),
                mRandom.nextInt(255));
    }

    private void addLike() {
        // The server answers with a Boolean. True adds a heart in a random colour and shows the
        // liked icon; false shows the unliked icon.
        Map<String, String> parms = new HashMap<>();
        parms.put("id", roomId);
        Http.getHttpService()
                .addLiveLike(MyUtils.getBody(parms))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(Boolean bs) {
                        if (bs) {
                            heart_layout.addHeart(randomColor());
                            btn_zan.setImageResource(R.drawable.icon_zan_yizan_new);
                        } else {
                            btn_zan.setImageResource(R.drawable.icon_huifang_zan_new);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });

    }

    /**
     * Makes sure the prices and anchor details are taken only from the first live info response;
     * later polls only refresh the counts.
     */
    private boolean isFirst = true;

    /**
     * 获取直播信息
     */
    private void getLiveInfo(final boolean isFinish) {
        // isFinish false is used for the first load and the polls: the first response fills the
        // fields and header, and every response refreshes the fan count and the like count, shown
        // as "0" when null. isFinish true is used to leave: success stops playback and finishes,
        // and error or failure also finish. Any result replaces liveInfoBean.
        Map<String, String> parms = new HashMap<>();
        parms.put("liveId", roomId);
        Http.getHttpService()
                .getLiveInfo(MyUtils.getBody(parms))
                .compose(CommonTransformer.<LiveInfoBean>compose())
                .subscribe(new BaseObserver<LiveInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LiveInfoBean liveInfoBean1) {
                        liveInfoBean=liveInfoBean1;
                        if (!isFinish) {
                            if (isFirst) {
                                privateMicPay=liveInfoBean1.getVoicePay();
                                privateChatPay = liveInfoBean1.getPrivateChatPay();
                                nickName = liveInfoBean1.getNickname();
                                face = liveInfoBean1.getIcon();
                                coverUrl = liveInfoBean1.getCover();

                                boolean myLike = liveInfoBean1.getMyLike();
                                if (liveInfoBean.getSubscribed()) {
                                    btn_concern.setVisibility(View.GONE);
                                }
                                //点赞
                                if (myLike) {
                                    btn_zan.setImageResource(R.drawable.icon_zan_yizan_new);
                                } else {
                                    btn_zan.setImageResource(R.drawable.icon_huifang_zan_new);
                                }
                                tvNickName.setText(nickName);
                                GlideUtils.loadCircleImg(LivePlayNewActivity.this, face, anchorIvHeadIcon, R.drawable.face_defalt, R.drawable.face_defalt);
                            }
                            isFirst = false;
                            tvConcernCounts.setText("关注数：" + liveInfoBean1.getFansCount());
                            tv_zan_count.setText(liveInfoBean1.getLikesNumber() == null ? "0" : liveInfoBean1.getLikesNumber());
                        } else {
                            stopPlay(mMixStreamID);
                            finish();
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (isFinish) {
                            finish();
                        }

                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (isFinish){
                            finish();
                        }

                    }
                });

    }


}
