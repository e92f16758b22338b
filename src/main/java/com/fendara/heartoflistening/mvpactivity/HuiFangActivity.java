/*
 * Shows a recorded replay with its host's profile and lets the user follow or share the host. It
 * also runs a bottom-sheet dialog for booking time slots with that host. initData fetches the
 * replay detail, which fills the header and player and, unless the isNoCookie flag is set, is
 * saved to a local history table. Tapping the booking row fetches the host's profile, then the
 * bookable dates, and only then builds the dialog. The dialog's date, type and confirm listeners
 * are separate classes that read and write this activity's package-private fields, so those fields
 * form the booking state they share.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.DateUtils;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.HuifangJzvdFullStd;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class HuiFangActivity extends BaseActivity  {
    private static final String TAG = "HuiFangActivity";
    @Bind(R.id.jz_video)
    HuifangJzvdFullStd jzvdStd;
    @Bind(R.id.rel_bg)
    RelativeLayout rel_bg;
    @Bind(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;

    @Bind(R.id.tv_concern_counts)
    TextView tvConcernCounts;
    @Bind(R.id.lin)
    LinearLayout lin;
    @Bind(R.id.btn_concern)
    Button btnConcern;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.iv_yuyue)
    ImageView ivYuyue;
    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;
    @Bind(R.id.ll_yuyue)
    LinearLayout llYuyue;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    private String huifangId;
    private DBDao<ReplayDetail> dao;
    private ReplayDetail replayDetail;
    private TextView tv_nodata;//暂时没有可供预约的时间
    private TextView tv_appoint;//预约确认
    /**
     * Rebuilt on every opening by showAppointDialog; AppointConfirmListener dismisses it after
     * starting the order screen.
     */
    Dialog dialog;
    /**
     * Bookable dates from getAwtList. dateIndex points into this list, and timeSize caches its
     * size for the date listeners.
     */
    List<AppointWt> allTime;
    /**
     * Kept across dialog openings, so reopening shows the last viewed date unless the new list is
     * too short for it.
     */
    int dateIndex = 0;
    private GridView gv_time;
    /**
     * Hour labels of the current date, split from its workTime; grid index i shows list.get(i).
     */
    private List<String> list;
    private TimeAdapter timeAdapter;
    String dateNyr;
    /**
     * Consultation kinds the host offers: 1 both, 2 video only, 3 voice only, as the branches in
     * showAppointDialog and the type listeners read it.
     */
    int type;
    int timeSize;
    private UserDetailBean userInfo;
    private List<Integer> selectedIndexs;
    private List<Integer> selectedIndexs1;
    /**
     * 2 prices slots at livePay; any other value prices them at voicePay.
     */
    int selectType;
    int money;
    /**
     * Lowest and highest selected grid indices, compared with the hour span in
     * AppointConfirmListener.
     */
    Integer min, max;
    String orderDate;
    int selectSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huifang;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        // The dao must exist before getReplay runs, because getReplay's success path may write to
        // it.
        dao = DBHelper.get().dao(ReplayDetail.class);
        huifangId = getIntent().getStringExtra("huifangId");
        getReplay();
    }

    private void getReplay() {
        {//联网获取详情

            // Requests the replay for the current user's id. A failure toasts the server message;
            // errors end silently, leaving the page unfilled.
            Http.getHttpService()
                    .getReplayDetail(huifangId, SpUtils.getUserData(this).getId())
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<ReplayDetail>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(ReplayDetail data) {
                            replayDetail = data;
                            showSuccess();
                            //存到历史数据
                            if (!SpUtils2.getBoolean(HuiFangActivity.this, "isNoCookie", false)) {//只存登录用户的历史
                                addToDao(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            toast(message);
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    //存到dao里面去
    private void addToDao(final ReplayDetail data) {
        // Stamps the local save time. A new replay id is inserted; an existing one is deleted and
        // re-added inside a single transaction, so the stored copy carries the new time.
        data.setMyCreateTime(DateUtil.currentDatetime1());
        Log.e(TAG, "onSuccessdata==" + data.toString());
        if (!dao.isExist(WhereInfo.get().equal("id", huifangId))) {
            long insert = dao.add(data);
            Log.e(TAG, "onSuccess -----添加" + insert);
        } else {
            dao.callInTransaction(new Callable<ReplayDetail>() {
                @Override
                public ReplayDetail call() throws Exception {
                    List<ReplayDetail> replayDetails = dao.queryAll();
                    if (!replayDetails.isEmpty()) {
                        for (int i = 0; i < replayDetails.size(); i++) {
                            if (replayDetails.get(i).getId().equals(data.getId())) {//包含记录
                                // The fresh copy is added only when the delete reports exactly one
                                // row removed.
                                if (dao.delete(WhereInfo.get().equal("id", data.getId())) == 1) {
                                    dao.add(data);
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        }
    }

    private void showSuccess() {
        // isFollow 1 means the user already follows this host, so the follow button is hidden; any
        // other value shows it.
        if (replayDetail.getIsFollow() == 1) {
            btnConcern.setVisibility(View.GONE);
        } else {
            btnConcern.setVisibility(View.VISIBLE);
        }

        tvId.setText(replayDetail.getUserId());
        tvNickName.setText(replayDetail.getName());
        tvConcernCounts.setText("关注数：" + replayDetail.getFollowNum());
        GlideUtils.loadCircleImg(this, replayDetail.getIcon(), anchorIvHeadIcon, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvTitle.setText(replayDetail.getSubject());
        // The player gets the replay url and an empty title. The cover image goes into the
        // player's own thumbnail view.
        jzvdStd.setUp(replayDetail.getUrl(),
                "");
        jzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);


        GlideUtils.loadImg(this, replayDetail.getCover(), jzvdStd.thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);


    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself, for example by
        // leaving full screen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        // Players are released on resume as well as on pause and destroy, so none keeps playing
        // across leaving and returning to the page.
        JzvdStd.releaseAllVideos();

    }

    @Override
    protected void onPause() {
        super.onPause();

        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }


    @SingleClick
    @OnClick({R.id.ll_yuyue, R.id.img_close, R.id.btn_concern, R.id.btn_share})
    public void onViewClicked(View view) {
        // The booking row toggles: a showing dialog is dismissed; otherwise the profile and date
        // requests run and open a new one.
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_concern:
                concern();
                break;
            case R.id.ll_yuyue:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    yuyue();
                }

                break;
            case R.id.btn_share:
                share();
                break;
        }
    }

    private void share() {
        // Every share field is passed empty; only a failed share gives feedback.
        MyUtils.showShare(this, "", "", "", "", new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                toast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    //预约
    private void yuyue() {
        // Needs the replay loaded, because its userId identifies the host being booked.
        if (replayDetail == null) {
            return;
        }
        final String toUid = replayDetail.getUserId();
        Http.getHttpService()
                .getDetail(toUid)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserDetailBean userDetailBean) {
                        // State 1 marks the host as bookable. The profile is kept in userInfo for
                        // the dialog and cached in SpUtils under fixed keys, with userId taken
                        // from the replay, before the dates load.
                        if (1 == userDetailBean.getState()) {
                            userInfo = userDetailBean;//用户信息
                            SpUtils.put("userName", userDetailBean.getNickname());
                            SpUtils.put("livePay", userDetailBean.getLivePay() + "");
                            SpUtils.put("voicePay", userDetailBean.getVoicePay() + "");
                            SpUtils.put("userHead", userDetailBean.getIcon());
                            SpUtils.put("userId", replayDetail.getUserId());
                            getTime();
                        } else {
                            toast("当前咨询师为不可预约状态");
                        }
                    }

                    // Errors and failures end silently, and no dialog opens.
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

    private void getTime() {
        Http.getHttpService()
                .getAwtList(replayDetail.getUserId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AppointWt> list) {
                        // A null or empty list gives a toast and no dialog.
                        if (list != null && list.size() > 0) {
                            allTime = list;
                            timeSize = allTime.size();
                            // dateIndex survives from an earlier opening. For example, index 3
                            // against a new list of 2 dates is reset to 0 so that allTime.get
                            // stays in range.
                            if (dateIndex >= timeSize) {
                                dateIndex = 0;
                            }
                            // If a dialog is already showing, it is dismissed instead of a second
                            // one being built on top.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                showAppointDialog();
                            }

                        } else {
                            toast("当前咨询师没有可预约时间");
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
     * Reads userInfo and allTime, so it must run only after both the profile and date requests
     * have succeeded.
     */
    private void showAppointDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_yuyue_layout, null);
        TextView tv_name = (TextView) mView.findViewById(R.id.tv_name);
        tv_name.setText(userInfo.getNickname());//名字
        final TextView tv_price = (TextView) mView.findViewById(R.id.tv_price);
        TextView tv_video = (TextView) mView.findViewById(R.id.tv_video);
        TextView tv_voice = (TextView) mView.findViewById(R.id.tv_voice);
        TextView tv_before = (TextView) mView.findViewById(R.id.tv_before);
        TextView tv_next = (TextView) mView.findViewById(R.id.tv_next);
        tv_appoint = (TextView) mView.findViewById(R.id.tv_appoint);
        tv_nodata = (TextView) mView.findViewById(R.id.tv_nodata);
        LinearLayout ll_top = (LinearLayout) mView.findViewById(R.id.ll_top);
        TextView tv_date = (TextView) mView.findViewById(R.id.tv_date);
        ImageView head = (ImageView) mView.findViewById(R.id.iv_head);
        GlideUtils.loadCircleImg(this, userInfo.getIcon(), head, R.drawable.face_defalt, R.drawable.face_defalt);


        gv_time = (GridView) mView.findViewById(R.id.gv_time);
        timeAdapter = new TimeAdapter();
        type = userInfo.getType();
        // Must follow the assignments of tv_appoint, tv_nodata, gv_time and timeAdapter above,
        // because it toggles those views and fills the adapter.
        setGridData();
        // Runs on each slot tap. It fills any gap so the selection forms one contiguous block,
        // then derives the indices, hours, order text and price from that block.
        timeAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSelectedChanged(boolean isSelected, DataModel model) {
                selectedIndexs = timeAdapter.getSelectManager().getSelectedIndexs();
                int livePay;
                // selectType is read at tap time, so switching type changes the shown price only
                // on the next slot tap.
                if (selectType == 2) {//选中的是视频
                    livePay = userInfo.getLivePay();
                } else {//选中的是语音
                    livePay = userInfo.getVoicePay();
                }

                money = 0;
                // For example, taps on indices 1 and 4 also select 2 and 3, giving 1..4. The loop
                // stops below the max because the max is already selected.
                if (selectedIndexs.size() > 1) {
                    //补全首尾之间的时段
                    Integer maxIndex = Collections.max(selectedIndexs);
                    for (int i = Collections.min(selectedIndexs); i < maxIndex; i++) {
                        timeAdapter.getSelectManager().setSelected(i, true);
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                // Read again, because selectedIndexs was taken before the gap filling.
                selectedIndexs1 = timeAdapter.getSelectManager().getSelectedIndexs();
                if (selectedIndexs1 != null && selectedIndexs1.size() > 0) {
                    selectSize = selectedIndexs1.size();
                    min = Collections.min(selectedIndexs1);
                    max = Collections.max(selectedIndexs1);
                    // maxHour is one past the last slot's hour. Labels 9, 10, 11, 12 with indices
                    // 1..2 give minHour 10, maxHour 12, selectSize 2 and money of twice the slot
                    // rate.
                    minHour = list.get(min);
                    int hour = Integer.parseInt(list.get(max));
                    maxHour = (hour + 1) + "";
                    // Uses the currently shown day, giving order text such as the date, two
                    // spaces, then 10:00-12:00.
                    dateNyr = DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate());
                    orderDate = dateNyr + "  " + minHour + ":00-" + maxHour + ":00";
                    money = selectSize * livePay;
                    tv_price.setText(livePay + "*" + selectSize + "=￥" + money);
                } else {
                    // With nothing selected, the hours return to the "-1" marker that
                    // AppointConfirmListener rejects, while the price line still shows a single
                    // slot's rate.
                    minHour = "-1";
                    maxHour = "-1";
                    money = livePay;
                    tv_price.setText(livePay + "*1=￥" + money);
                }

            }
        });
        gv_time.setAdapter(timeAdapter);

        // The starting type follows what the host offers; a type value outside 1 to 3 leaves
        // selectType as it was.
        if (type == 1) {//都有
            selectType = 2;//默认选中视频
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (type == 2) {//视频
            selectType = 2;//选中视频
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (type == 3) {//语音
            selectType = 3;//选中语音
            ll_top.setBackgroundResource(R.drawable.zixun_voice);
        }
        String workDate = allTime.get(dateIndex).getWorkDate();
        // This local shadows the dateNyr field; only the selection callback sets the field.
        String dateNyr = DateUtils.strToDateLong(workDate);
        tv_date.setText(dateNyr);
        // On the first date, Previous starts disabled and grey. Next always starts enabled, even
        // with one date; NextDateListener greys it once tapped past the end.
        if (dateIndex == 0) {//第一个时间
            tv_before.setClickable(false);
            tv_before.setTextColor(Color.parseColor("#ff999999"));
            tv_next.setClickable(true);
            tv_next.setTextColor(Color.parseColor("#ff333333"));
        } else {
            tv_before.setClickable(true);
            tv_next.setClickable(true);
            tv_next.setTextColor(Color.parseColor("#ff333333"));
            tv_before.setTextColor(Color.parseColor("#ff333333"));
        }

        // NextDateListener takes the next label before the previous one, the reverse order of
        // PreviousDateListener's parameters.
        tv_before.setOnClickListener(new PreviousDateListener(this, tv_before, tv_date, tv_next));

        tv_next.setOnClickListener(new NextDateListener(this, tv_next, tv_date, tv_before));

        tv_video.setOnClickListener(new VideoTypeListener(this, ll_top));
        tv_voice.setOnClickListener(new VoiceTypeListener(this, ll_top));


        tv_appoint.setOnClickListener(new AppointConfirmListener(this));

        dialog.setContentView(mView);

        // Window settings go between setContentView and show: the sheet is anchored to the bottom
        // at full screen width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * "-1" in both means no slot is chosen. setGridData resets them on every date change, and
     * AppointConfirmListener refuses to go on while both hold it.
     */
    String minHour = "-1", maxHour = "-1";

    /**
     * Fills the grid with the hour labels of allTime[dateIndex], each unselected and selectable.
     * It runs when the dialog opens and from the date listeners on every date change.
     */
    final void setGridData() {
        minHour = "-1";
        maxHour = "-1";
        // Does nothing when dateIndex is at or past timeSize, leaving the previous grid in place.
        if (dateIndex < timeSize) {
            AppointWt appointWt = allTime.get(dateIndex);
            List<DataModel> datas = new ArrayList<>();
            String workTime = appointWt.getWorkTime();
            // An empty workTime still splits into one empty label, so the length test below, not
            // the list size, decides between showing the grid and showing the no-time message.
            list = Arrays.asList(workTime.split(","));
            if (workTime.length() != 0) {
                gv_time.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
                tv_appoint.setClickable(true);
                for (int i = 0; i < list.size(); i++) {
                    DataModel dataModel = new DataModel();
                    dataModel.name = list.get(i);
                    dataModel.index = i;
                    dataModel.isSelect = false;
                    dataModel.canSelect = true;
                    datas.add(dataModel);
                    // Each pass hands the adapter the list built so far; after the last pass it
                    // holds every slot.
                    timeAdapter.getDataHolder().setData(datas);
                }
            } else {
                // With no hours for this date, confirming is made unclickable and the grid is
                // hidden.
                tv_appoint.setClickable(false);
                tv_nodata.setVisibility(View.VISIBLE);
                gv_time.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Follows the replay's host, sending type "0" with the host id.
     */
    private void concern() {
        if (replayDetail == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("toUid", replayDetail.getUserId());
        map.put("type", "0");
        Http.getHttpService()
                .addFans(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object result) {
                        btnConcern.setVisibility(View.GONE);
                        // The count shows the loaded follower number plus one without refetching
                        // the replay; with the button hidden, this runs at most once per page
                        // load.
                        tvConcernCounts.setText("关注数：" + (replayDetail.getFollowNum() + 1));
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


}
