/*
 * Shows a user's videos one per screen in a vertical pager, loading them ten at a time, and on
 * start also fetches a notice that appears as a countdown dialog with a booking button. Each video
 * row can open a booking sheet: consultant details, then work days, then an hour grid whose
 * selection callback fills shared fields that the day and confirm listeners read. The up arrow
 * opens a thumbnail strip that shares videoControlAdapter and videoPositon with the pager. Click
 * handlers live in numbered listener classes that reach back into this class's package-private
 * fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointBean;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.bean.VideoAllList;
import com.fendara.heartoflistening.bean.VideoControlModel;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.RecyVideoAdapter1;
import com.fendara.heartoflistening.mvpactivity.adapter.VideoAdapter1;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.DateUtils;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.calendar.CalendarEvent;
import com.fendara.heartoflistening.utils.calendar.CalendarProviderManager;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.CircleImageView;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.PileLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class RecyclieVideoActivity1 extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "RecyclieVideoActivity";
    /**
     * Static join point part for onViewClicked, set by ajc$preClinit in the static block before
     * any instance is built.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private PagerSnapHelper snapHelper;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonDialog commonDialog;
    /**
     * Package-private, so the $16 pay chain can read and update its data.
     */
    VideoAdapter1 videoAdapter;
    /**
     * Thumbnail adapter for the picker: created once in initView, refilled by showSuccess and
     * reattached by each showDialog.
     */
    private RecyVideoAdapter1 videoControlAdapter;
    /**
     * Set by yuyue only for a consultant whose getState() is 1, and read by showAppointDialog and
     * its selection callback, so getTime must run after it.
     */
    private UserDetailBean userInfo;
    /**
     * Set from the notice reply; showYugaoDialog, appoint and save all read it.
     */
    private AppointBean appointData;
    private List<AppointBean.ListBean> headUrls;
    private PagerLayoutManager viewPagerLayoutManager;
    private List<VideoAllList.RecordsBean> allVideos;
    /**
     * Point at views of the most recently built dialogs; setGridData and save write to them, so
     * those dialogs must have been inflated first.
     */
    private TextView tv_appoint, tv_yuyue, tv_nodata;
    @Bind(R.id.rl_up)
    RelativeLayout rlUp;
    private TimeAdapter timeAdapter;
    private GridView gv_time;
    /**
     * Work days returned by getAwtList; timeSize caches its size and is the bound that dateIndex
     * is checked against.
     */
    List<AppointWt> allTime;
    /**
     * 2 goes with tv_video and getLivePay, 3 with tv_voice and getVoicePay; the value is sent as
     * orderType.
     */
    int selectType;
    /**
     * userInfo.getType(): 1 allows both choices, 2 only tv_video and 3 only tv_voice, as $7 and $8
     * check.
     */
    int type;
    int timeSize;
    /**
     * dialog is the notice countdown, dialog1 the booking sheet.
     */
    Dialog dialog, dialog1;
    String dateNyr;

    /**
     * Index into allTime. showAppointDialog reuses whatever value is left here; getTime resets it
     * to 0 only when it is past the new list.
     */
    int dateIndex = 0;
    /**
     * Order fields written by the selection callback and read by $9 for ComfirmOrderActivity;
     * money is the unit price times the slot count.
     */
    String orderDate;
    int money;
    /**
     * "-1" in both hours marks that no slot is selected; every setGridData call resets both.
     */
    String minHour = "-1";
    String maxHour = "-1";
    int selectSize;
    /**
     * Hour strings of the current day, split from workTime; grid slot indices index into it.
     */
    private List<String> list;
    /**
     * Lowest and highest selected slot index; null until the first selection, and $9 reads them
     * only after its -1 check.
     */
    Integer min;
    Integer max;
    /**
     * Selection before and after the gap filling in the selection callback.
     */
    private List<Integer> selectedIndexs;
    private List<Integer> selectedIndexs1;
    Dialog controDialog;
    /**
     * Cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private String yugaoNoticeId;
    private String yugaoUserId;
    /**
     * Last released page and its direction, kept by onPageRelease for onPageSelected; -1 before
     * any release.
     */
    private int releasePostion = -1;
    private boolean releaseIsnext;
    /**
     * Next page number to ask for; getAllVideo resets it to 1 and showSuccess adds one for each
     * page it applies.
     */
    private int pageNum = 1;
    /**
     * Rows per page, and also the size below which a page counts as the last one.
     */
    private int mLoadCount = 10;
    /**
     * Blocks a second loadMore while one request is in flight; cleared on success and in onFinish.
     */
    private boolean isLoadingMore;
    /**
     * Index of the video being played, shared by the pager, the thumbnail strip and showDialog.
     */
    private int videoPositon = 0;
    /**
     * Item last touched in the list, set by onItemChildClick or by showPay in $16.
     */
    VideoAllList.RecordsBean recordsBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1", "android.view.View", "view", "",
                "void"), 1106);
    }

    /**
     * Both requests start together, so the notice dialog and the first page can arrive in either
     * order.
     */
    @Override
    protected void initData() {
        yugaoNoticeId = getIntent().getStringExtra("yugaoNoticeId");
        yugaoUserId = getIntent().getStringExtra("yugaoUserId");
        Log.e(TAG, "initData ---------------" + yugaoUserId);
        getAllVideo();
        getYuGaoData();
    }

    /**
     * Asks for the notice named by yugaoNoticeId with type 0; only success has an effect, storing
     * the notice and its head list and opening the countdown dialog.
     */
    private void getYuGaoData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("noticeId", yugaoNoticeId);
        Http.getHttpService().getNoticAppointTop( MyUtils.getBody(params)).compose(CommonTransformer.<AppointBean>compose())
                .subscribe(new BaseObserver<AppointBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(AppointBean data) {
                        appointData = data;
                        headUrls = appointData.getList();
                        showYugaoDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int status, String t) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * Loads the first page for yugaoUserId; showSuccess(true) replaces the list, and load more on
     * videoAdapter is switched on only after that.
     */
    private void getAllVideo() {
        pageNum = 1;
        Map<String, String> params = new HashMap<>();
        params.put("userId", yugaoUserId);
        params.put("pageNum", pageNum + "");
        params.put("rows", mLoadCount + "");
        Http.getHttpService().getVideoAll(MyUtils.getBody(params)).compose(CommonTransformer.<VideoAllList>compose())
                .subscribe(new BaseObserver<VideoAllList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(VideoAllList data) {
                        showSuccess(true, data.getRecords());
                        videoAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int status, String t) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    /**
     * Second step of booking, run after yuyue has set userInfo. A non-empty day list is kept, and
     * dateIndex survives if it is still in range; for example, dateIndex 4 with a new list of 3
     * days falls back to 0. An empty list only shows a toast.
     */
    private void getTime(VideoAllList.RecordsBean recordsBean) {
        Http.getHttpService().getAwtList(recordsBean.getConsultantId()).compose(CommonTransformer.<List<AppointWt>>compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AppointWt> data) {
                        Log.e(TAG, "onSuccess data==" + data.toString());
                        if (data != null && data.size() > 0) {
                            allTime = data;
                            timeSize = allTime.size();
                            if (dateIndex >= timeSize) {
                                dateIndex = 0;
                            }
                            // A reply arriving while the sheet is open closes it instead of
                            // stacking a second one.
                            if (dialog1 != null && dialog1.isShowing()) {
                                dialog1.dismiss();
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
                    protected void onFail(int status, String t) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 预约弹窗
     */

    private void showAppointDialog() {
        // Builds a fresh booking sheet each time, bound to the consultant in userInfo and the day
        // at dateIndex; gv_time, tv_nodata, tv_appoint and timeAdapter are all assigned before
        // setGridData runs, since it writes to them.
        dialog1 = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_yuyue_layout, null);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        tv_name.setText(userInfo.getNickname());
        TextView tv_price = inflate.findViewById(R.id.tv_price);
        TextView tv_video = inflate.findViewById(R.id.tv_video);
        TextView tv_voice = inflate.findViewById(R.id.tv_voice);
        TextView tv_before = inflate.findViewById(R.id.tv_before);
        TextView tv_next = inflate.findViewById(R.id.tv_next);
        tv_appoint = inflate.findViewById(R.id.tv_appoint);
        tv_nodata = inflate.findViewById(R.id.tv_nodata);
        LinearLayout ll_top = inflate.findViewById(R.id.ll_top);
        TextView tv_date = inflate.findViewById(R.id.tv_date);
        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        GlideUtils.loadCircleImg(this, userInfo.getIcon(), iv_head, R.drawable.face_defalt, R.drawable.face_defalt);
        gv_time = inflate.findViewById(R.id.gv_time);
        timeAdapter = new TimeAdapter();
        type = userInfo.getType();
        setGridData();
        // Recomputes price, hours and order text from scratch on every selection change, with
        // money starting at 0 each time.
        timeAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean select, DataModel model) {
                selectedIndexs = timeAdapter.getSelectManager().getSelectedIndexs();
                int price;
                // Any selectType other than 2 uses the voice price.
                if (selectType == 2) {
                    price = userInfo.getLivePay();
                } else {
                    price = userInfo.getVoicePay();
                }
                money = 0;
                //选中两个以上时间时，把中间的时间也选上
                if (selectedIndexs.size() > 1 ) {
                    // Fills the gap between the outer picks. Example: picking slots 2 and 5 turns
                    // on 2, 3 and 4, with 5 already on, so four slots end up selected.
                    Integer max1 = Collections.max(selectedIndexs);
                    Integer min1 = Collections.min(selectedIndexs);
                    for (int i = min1; i < max1; i++) {
                        timeAdapter.getSelectManager().setSelected(i, true);
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                selectedIndexs1 = timeAdapter.getSelectManager().getSelectedIndexs();
                String sb = "";
                if (selectedIndexs1 != null && selectedIndexs1.size() > 0) {
                    // selectSize counts the slots after gap filling.
                    selectSize = selectedIndexs1.size();
                    min = Collections.min(selectedIndexs1);
                    max = Collections.max(selectedIndexs1);
                    minHour = list.get(min);
                    // Example: hours 9, 10, 11 selected as indices 0 to 2 give minHour 9 and
                    // maxHour 12, the end of the last hour, and an orderDate of the date, two
                    // spaces and 9:00-12:00.
                    maxHour = (Integer.parseInt(list.get(max)) + 1) + "";
                    dateNyr = DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate());
                    orderDate = dateNyr + " " + " " + minHour + ":00-" + maxHour + ":00";
                    // Price times the count in selectedIndexs1. For example, a price of 100 with
                    // three slots shows "100*3=￥300".
                    money = price * selectedIndexs1.size();
                    sb = price + "*" + selectedIndexs1.size() + "=￥" + money;
                } else {
                    // Nothing selected: the -1 markers make $9 refuse to book, and the label shows
                    // a single slot at the unit price.
                    minHour = "-1";
                    maxHour = "-1";
                    money = price;
                    sb = price + "*1=￥" + money;

                }
                Log.e(TAG, "onSelectedChanged price ==" + sb + "min-" + minHour + "max ==" + maxHour + "min---" + min + "max====" + max);
                tv_price.setText(sb);
            }
        });
        gv_time.setAdapter(timeAdapter);
        Log.e(TAG, "showAppointDialog type--" + type);
        // A type outside 1 to 3 leaves selectType and the header as they were before.
        if (type == 1) {
            //既有视频也有音频
            selectType = 2;
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (type == 2) {
            //视频
            selectType = 2;
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (type == 3) {
            //语音
            selectType = 3;
            ll_top.setBackgroundResource(R.drawable.zixun_voice);
        }
        tv_date.setText(DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate()));
        // On the first day the before button starts disabled; next starts enabled in both
        // branches.
        if (dateIndex == 0) {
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
//上一天
        tv_before.setOnClickListener(new RecyclieVideoActivity1$5(this, tv_before, tv_date, tv_next));
//获取下一天时间
        tv_next.setOnClickListener(new RecyclieVideoActivity1$6(this, tv_next, tv_date, tv_before));
        // $7 and $8 share ll_top, so either can swap the header background.
        tv_video.setOnClickListener(new RecyclieVideoActivity1$7(this, ll_top));
//选中音频
        tv_voice.setOnClickListener(new RecyclieVideoActivity1$8(this, ll_top));
        /**
         * 选择完成后进行下单操作
         */
        tv_appoint.setOnClickListener(new RecyclieVideoActivity1$9(this));
        dialog1.setContentView(inflate);
        Window window = dialog1.getWindow();
        // Docked to the bottom at full screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog1.show();

    }

    /**
     * Rebuilds the hour grid for the day at dateIndex and clears the hour markers; when dateIndex
     * is not below timeSize only the markers change. Called by showAppointDialog, $5 and $6.
     */
    final void setGridData() {
        this.minHour = "-1";
        this.maxHour = "-1";
        Log.e(TAG, "setGridData dateIndex==" + this.dateIndex + "alltime==" + this.allTime.toString());
        if (this.dateIndex < this.timeSize) {
            AppointWt appointWt = this.allTime.get(this.dateIndex);
            List<DataModel> dataLists = new ArrayList();
            String workTime = appointWt.getWorkTime();
            Log.e(TAG, "setGridData workTime==" + workTime);
            // An empty workTime still splits into one empty element, so list is never empty; the
            // check below therefore uses workTime's length.
            this.list = Arrays.asList(workTime.split(","));
            if (workTime.length() == 0) {
                this.tv_appoint.setClickable(false);
                this.tv_nodata.setVisibility(View.VISIBLE);
                this.gv_time.setVisibility(View.GONE);
            } else {
                this.gv_time.setVisibility(View.VISIBLE);
                this.tv_nodata.setVisibility(View.GONE);
                this.tv_appoint.setClickable(true);
                Log.e(TAG, "workTime list---" + workTime.length());

                for (int i = 0; i < this.list.size(); i++) {
                    // Each hour becomes an unselected, selectable DataModel whose index is its
                    // position in list.
                    DataModel data = new DataModel();
                    data.name = this.list.get(i);
                    data.index = i;
                    data.isSelect = false;
                    data.canSelect = true;
                    dataLists.add(data);
                    this.timeAdapter.getDataHolder().setData(dataLists);
                }

            }
        }

    }

    /**
     * First step of booking: loads the consultant's details and, only when getState() is 1, keeps
     * them in userInfo, saves name, prices, icon and id to SpUtils and moves on to getTime; any
     * other state shows a toast.
     */
    private void yuyue(VideoAllList.RecordsBean recordsBean) {
        Http.getHttpService().getDetail(recordsBean.getConsultantId()).compose(CommonTransformer.<UserDetailBean>compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserDetailBean data) {
                        if (1 == data.getState()) {
                            userInfo = data;
                            SpUtils.put("userName", data.getNickname());
                            SpUtils.put("livePay", data.getLivePay() + "");
                            SpUtils.put("voicePay", data.getVoicePay() + "");
                            SpUtils.put("userHead", data.getIcon());
                            // The userId entry in SpUtils is overwritten with the consultant's id.
                            SpUtils.put("userId", recordsBean.getConsultantId() + "");
                            getTime(recordsBean);
                        } else {
                            toast("当前咨询师为不可预约状态");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "onError ==" + e.toString());
                    }

                    @Override
                    protected void onFail(int status, String t) {
                        Log.e(TAG, "status ==" + status + "--t" + t);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });


    }

    /**
     * Opens the share panel with empty strings; only a share error is reported, by a toast.
     */
    private void share(VideoAllList.RecordsBean bean) {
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

    /**
     * Builds the notice dialog: avatars from the head list, subject and content, and a countdown
     * to the start date that ticks each second and dismisses the dialog when it ends.
     */
    private void showYugaoDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_yugao_layout, null);
        // Milliseconds left until the start; this is the timer's total length.
        long nowTime = appointData.getStartDate().getTime() - System.currentTimeMillis();
        Log.e(TAG, "showYugaoDialog startime==" + nowTime);

        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        GlideUtils.loadCircleImg(this, appointData.getIcon(), iv_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
        TextView tv_hour = inflate.findViewById(R.id.tv_hour);
        TextView tv_min = inflate.findViewById(R.id.tv_min);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        tv_name.setText(appointData.getName());
        TextView tv_miao = inflate.findViewById(R.id.tv_miao);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(appointData.getSubject());
        TextView tv_dec = inflate.findViewById(R.id.tv_dec);
        tv_dec.setText(appointData.getContent());
        LinearLayout ll_head = inflate.findViewById(R.id.ll_head);
        tv_yuyue = inflate.findViewById(R.id.tv_yuyue);
        PileLayout pl_head = inflate.findViewById(R.id.pile_head);
        if (headUrls == null || headUrls.size() == 0) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
            for (int i = 0; i < headUrls.size(); i++) {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                CircleImageView view = (CircleImageView) layoutInflater.inflate(R.layout.item_praise, pl_head, false);
                Glide.with(ProApplication.getAppContext())
                        .load(headUrls.get(i).getIcon())
                        .into(view);
                pl_head.addView(view);
                // At most ten avatars are shown: when the tenth (i == 9) is added, a more icon
                // follows and the loop stops, even if exactly ten exist.
                if (i == 9) {
                    CircleImageView view1 = (CircleImageView) layoutInflater.inflate(R.layout.item_praise, pl_head, false);
                    Glide.with(ProApplication.getAppContext())
                            .load(R.drawable.icon_more_yugao)
                            .into(view1);
                    pl_head.addView(view1);

                    break;
                }

            }
        }
        countDownTimer = new CountDownTimer(nowTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished1) {

                // Example: 90,061,000 ms left gives day 1, hour 1, min 1, second 1, and the hour
                // field shows 25 because days are folded into hours.
                long day = millisUntilFinished1 / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished1 - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = (millisUntilFinished1 - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished1 - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (1000 * 60)) / 1000;

                tv_hour.setText((hour + 24 * day) + "");

                tv_min.setText(min + "");

                tv_miao.setText(second + "");
            }


            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };
        countDownTimer.start();
        // Close goes through $13, booking through $14, which may ask for calendar permission
        // before appoint.
        iv_close.setOnClickListener(new RecyclieVideoActivity1$13(this));
        tv_yuyue.setOnClickListener(new RecyclieVideoActivity1$14(this));
        // getIsAppoint() 0 shows the button as booked, unclickable and on pay_gray_shape; any
        // other value leaves it active.
        if (appointData.getIsAppoint() == 0) {
            //已经预约了
            tv_yuyue.setClickable(false);
            tv_yuyue.setText("已预约");
            tv_yuyue.setBackgroundResource(R.drawable.pay_gray_shape);

        } else {
            tv_yuyue.setText("预约直播");
            tv_yuyue.setClickable(true);
            tv_yuyue.setBackgroundResource(R.drawable.shape_btn_blue);
        }
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = m.getDefaultDisplay().getWidth(); //获取屏幕宽度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Example: a display 1080 pixels wide gives a dialog 1015 pixels wide, as the cast
        // truncates 1015.2.
        p.width = (int) (width * 0.94);//宽度设置为屏幕宽的0.94
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialog.show();

    }

    /**
     * Called by $14 at once when no runtime request is needed, else after calendar permission is
     * granted (see $14$1). On success it posts a ScanEnity event and then adds the calendar entry.
     * Request failures show nothing.
     */
    final void appoint() {
        Map<String, String> params = new HashMap<>();
        params.put("noticeid", appointData.getNoticeId());
        params.put("type", "0");
        Http.getHttpService().noticeAppoint(MyUtils.getBody(params)).compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Posted before the calendar write, so the event goes out even when save
                        // reports a failure.
                        EventBus.getDefault().post(new ScanEnity("404"));
                        save(appointData);

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int status, String t) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * Writes a calendar entry from one minute before to one minute after the start; for example, a
     * start of 10:00:00 gives 09:59:00 to 10:01:00. Result 0 marks the button booked and closes
     * the dialog, -1 and -2 show toasts, and any other value shows nothing.
     */
    private void save(AppointBean appointBean) {
        CalendarEvent calendarEvent = new CalendarEvent(appointBean.getSubject(), appointBean.getName(), "聆听之心", appointBean.getStartDate().getTime() - 60000, appointBean.getStartDate().getTime() + 60000, 0, null);
        int result = CalendarProviderManager.addCalendarEvent(this, calendarEvent);
        if (result == 0) {
            tv_yuyue.setClickable(false);
            tv_yuyue.setText("已预约");
            tv_yuyue.setBackgroundResource(R.drawable.pay_gray_shape);
            dialog.dismiss();
            Toast.makeText(this, "预约成功", Toast.LENGTH_SHORT).show();


        } else if (result == -1) {
            Toast.makeText(this, "插入失败", Toast.LENGTH_SHORT).show();
        } else if (result == -2) {
            Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_video;
    }

    /**
     * Sets up the vertical pager: snap helper, PagerLayoutManager, the video adapter with $16 as
     * its pay listener, and the page callbacks.
     */
    @Override
    protected void initView() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        commonDialog = new CommonDialog(this);
        //设置布局管理器
        viewPagerLayoutManager = new PagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        videoAdapter = new VideoAdapter1(new RecyclieVideoActivity1$16(this));
        // Marks index 0 as the one to play before any data exists, matching the start value of
        // videoPositon.
        videoAdapter.startSelVideo(videoPositon);
        viewPagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete ---");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "onPageRelease ------" + "position===" + position + "---" + isNext + "---videoAdapter.getData().size()==" + videoAdapter.getData().size());
                // Kept for the next onPageSelected, which reads it together with releaseIsnext.
                releasePostion = position;

                // Releasing the second-to-last page asks for the next one. Example: with 10 items,
                // releasing page 8 calls loadMore.
                if (position == videoAdapter.getData().size() - 2) {
                    loadMore();
                }
                releaseIsnext = isNext;
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "onPageSelected ----------" + "releasePostion == " + releasePostion + "--" + "releaseIsnext===" + releaseIsnext + "--" + "PageSelectedposition==" + position + "--isBottom==" + isBottom + "--" + "videoAdapter.getData().size()==" + videoAdapter.getData().size());
                // A page 0 reported with isBottom, after releasing the second-to-last page or
                // after a forward release, is treated as the last item, size - 1; any other report
                // is taken as is.
                if ((position == (0) && releasePostion == (videoAdapter.getData().size() - 2) && isBottom)) {
                    videoPositon = videoAdapter.getData().size() - 1;
                } else if (releaseIsnext && isBottom && position == 0) {
                    videoPositon = videoAdapter.getData().size() - 1;
                } else
                    videoPositon = position;
                // Keeps the thumbnail strip's highlight in step with the pager.
                if (videoControlAdapter != null) {
                    videoControlAdapter.setSelectedIndex(videoPositon);
                }
                videoAdapter.startSelVideo(videoPositon);
                videoAdapter.notifyItemChanged(videoPositon, VideoAdapter1.ITEM_STATUS);
            }
        });
        videoAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        // showSuccess and the picker use this adapter, so it must exist before the first page
        // reply.
        videoControlAdapter = new RecyVideoAdapter1();
    }


    /**
     * Jumps the pager to item n: stops all players, marks n to play, scrolls both managers to n
     * and asks the adapter to rebind n's status.
     */
    public void MoveToPosition(LinearLayoutManager manager, int n) {
        JzvdStd.releaseAllVideos();
        videoAdapter.startSelVideo(n);
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
        viewPagerLayoutManager.scrollToPositionWithOffset(n, 0);
        viewPagerLayoutManager.setStackFromEnd(true);
        videoAdapter.notifyItemChanged(n, VideoAdapter1.ITEM_STATUS);
    }

    /**
     * Applies one page: a refresh replaces the list, and a later page is appended only when it is
     * non-empty. The thumbnail models are rebuilt for the whole list with videoPositon marked, and
     * a page shorter than mLoadCount ends load more; for example, a second page of 4 rows appends
     * 4 and calls loadMoreEnd(false).
     */
    private void showSuccess(boolean isRefresh, List<VideoAllList.RecordsBean> records) {
        pageNum++;
        int size = records == null ? 0 : records.size();
        if (isRefresh) {
            videoAdapter.setNewData(records);
        } else {
            if (size > 0) {
                videoAdapter.addData(records);
            }
        }
        List<VideoControlModel> videoControlModels = new ArrayList<>();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            VideoControlModel videoControlModel = new VideoControlModel();
            videoControlModel.icon = videoAdapter.getData().get(i).getCoverImg();
            videoControlModel.index = i;
            videoControlModel.isSelect = i == videoPositon ? true : false;
            videoControlModels.add(videoControlModel);
            videoControlAdapter.setNewData(videoControlModels);
            videoControlAdapter.setSelectedIndex(videoPositon);
        }

        if (size < mLoadCount) {
            videoControlAdapter.loadMoreEnd(isRefresh);
        } else {
            videoControlAdapter.loadMoreComplete();
        }
    }

    /**
     * Requests page pageNum unless one is already loading. A reply while pageNum is still 1 is
     * treated as a refresh, and errors and failures mark the thumbnail strip's load as failed.
     */
    private void loadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        Map<String, String> params = new HashMap<>();
        params.put("userId", yugaoUserId);
        params.put("pageNum", pageNum + "");
        params.put("rows", mLoadCount + "");
        Http.getHttpService().getVideoAll(MyUtils.getBody(params)).compose(CommonTransformer.<VideoAllList>compose())
                .subscribe(new BaseObserver<VideoAllList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(VideoAllList bean) {
                        boolean isrefresh;
                        if (pageNum == 1) {
                            isrefresh = true;
                        } else {
                            isrefresh = false;

                        }
                        isLoadingMore = false;
                        showSuccess(isrefresh, bean.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        videoControlAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int status, String t) {
                        videoControlAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        isLoadingMore = false;
                    }
                });
    }

    @Override
    protected void receiveScancode(String scaneCode) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused and resumed together with the activity.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the player has taken the press and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Releases all players, stops the countdown and closes the picker and notice dialogs if
        // they were created.
        super.onDestroy();
        JzvdStd.releaseAllVideos();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (controDialog != null) {
            controDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only rl_up is handled: the arrow is hidden while the picker is open, and $21 and the
     * picker's dismiss listener show it again.
     */
    static final void onViewClicked_aroundBody0(RecyclieVideoActivity1 activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.rl_up:
                activity.rlUp.setVisibility(View.GONE);
                activity.showDialog();
                break;
        }
    }

    /**
     * The ButterKnife binder calls this; the real work runs in onViewClicked_aroundBody0 only if
     * SingleClickAspect proceeds with the closure.
     */
    @OnClick(R.id.rl_up)
    public void onViewClicked(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /*
     * 选择视频
     * */
    private void showDialog() {
        // Builds a new picker dialog on every call around the shared videoControlAdapter, whose
        // click and load-more listeners are replaced each time.
        Log.e(TAG, "showDialog ====" + videoPositon);
        controDialog = new Dialog(this, R.style.ActionSheetDialogStyle1);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_control_layout, null);
        RecyclerView rc_video = inflate.findViewById(R.id.rc_video);
        LinearLayoutManager manager = new LinearLayoutManager(inflate.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        TextView tv_control_title = inflate.findViewById(R.id.tv_control_title);
        // The title is set only when videoPositon lies inside the current list.
        if (videoAdapter.getData() != null && videoPositon < videoAdapter.getData().size()) {
            tv_control_title.setText(videoAdapter.getData().get(videoPositon).getTitle());
        }
        rc_video.addItemDecoration(new CommonItemDecoration(UIUtils.dip2px(11), UIUtils.dip2px(0)));
        rc_video.setLayoutManager(manager);
        rc_video.setHasFixedSize(true);
        rc_video.setNestedScrollingEnabled(false);
        videoControlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view1, int position) {
                // A tap moves the pager first, then updates videoPositon, the strip highlight and
                // the title to the tapped item.
                MoveToPosition(viewPagerLayoutManager, position);
                videoPositon = position;
                videoControlAdapter.setSelectedIndex(videoPositon);
                VideoAllList.RecordsBean item = videoAdapter.getData().get(position);
                tv_control_title.setText(item.getTitle());
            }
        });
        videoControlAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        // Opens the strip at the item that is playing.
        manager.scrollToPositionWithOffset(videoPositon, 0);
        manager.setStackFromEnd(true);
        rc_video.setAdapter(videoControlAdapter);
        ImageView iv_down = inflate.findViewById(R.id.iv_down);
        iv_down.setOnClickListener(new RecyclieVideoActivity1$21(this));
        // Any way of closing, including a back press allowed by setCancelable(true), brings the up
        // arrow back.
        controDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rlUp.setVisibility(View.VISIBLE);
            }
        });
        controDialog.setContentView(inflate);
        controDialog.setCancelable(true);
        Window dialogWindow = controDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        controDialog.show();
    }

    /**
     * Keeps the tapped item in recordsBean for every child, then acts by view id: ll_yuyue closes
     * an open booking sheet or starts yuyue, img_close finishes the activity, and btn_share calls
     * share.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        recordsBean = (VideoAllList.RecordsBean) adapter.getData().get(position);
        //进行预约等操作
        if (view.getId() == R.id.ll_yuyue) {
            if (dialog1 != null && dialog1.isShowing()) {
                dialog1.dismiss();
            } else {
                yuyue(recordsBean);
            }
        }

        //关闭界面
        if (view.getId() == R.id.img_close) {
            finish();
        }
        //分享按钮进行点击
        if (view.getId() == R.id.btn_share) {
            share(recordsBean);
        }

    }

    /**
     * Rethrows any Throwable for onViewClicked, checked ones included, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
