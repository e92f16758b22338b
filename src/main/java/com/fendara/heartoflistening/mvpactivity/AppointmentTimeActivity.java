/*
 * Screen for editing consultation settings: voice and video switches, their two prices, and a grid
 * of 7 days by 15 hourly slots. initData reads the user id and starts two fetches. getUserTime
 * leads to showSuccess, which builds the grid and timeMap (date to set of hours). getAppointInfo
 * stores userInfo and fills the switches and prices through showTop. A confirm tap goes through
 * SingleClickAspect into onViewClicked_aroundBody0, which validates the input, sets type and calls
 * saveTime to post everything; only a successful save closes the screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointInfo;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.DateAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Time1Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.WeekAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.DateUtils;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 预约时间设置
 */
public class AppointmentTimeActivity extends BaseActivity {

    private static final String TAG = "AppointmentTimeActivity";
    /**
     * Static join point for onViewClicked, built once in ajc$preClinit and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sv_voice_state)
    SwitchView svVoiceState;
    @Bind(R.id.edit_voice_num)
    EditText editVoiceNum;
    @Bind(R.id.sv_video_state)
    SwitchView svVideoState;
    @Bind(R.id.edit_video)
    EditText editVideo;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.rcv_week)
    RecyclerView rcvWeek;
    @Bind(R.id.rcv_date)
    RecyclerView rcvDate;
    @Bind(R.id.gv_time)
    GridView gvTime;
    /**
     * User id from SpUtils, used as the key for both fetches and sent as uid when saving.
     */
    private String id;

    private Time1Adapter timeadapter;
    private WeekAdapter weekAdapter;
    private DateAdapter dateAdapter;
    /**
     * Seven date strings, one per grid column; column j of the grid and its timeMap key are both
     * date1.get(j). It stays null until showSuccess runs, and the confirm handler checks for that.
     */
    private List<String> date1;
    /**
     * Grid cells, 7 day columns by 15 hour rows; a cell's index is (hour - 9) * 7 + column.
     */
    List<DataModel> timelist = new ArrayList<>();

    private List<Integer> selectedIndexs;
    /**
     * Maps a date from date1 to a TreeSet of selected hour strings. showSuccess fills it from the
     * server, the selection callback edits it and saveTime reads it; a date with nothing selected
     * may be missing.
     */
    private Map<String, Object> timeMap;
    private CommonDialog commonDialog;
    /**
     * Latest AppointInfo from the server; the confirm handler does nothing while it is null, and
     * uses its labels to choose between saving and the label dialog.
     */
    private AppointInfo userInfo;
    /**
     * When true, a refreshed AppointInfo replaces userInfo without rewriting the switches and
     * price fields.
     */
    private Boolean tipSuccess =false;
    /**
     * Consultation mode sent as "type": 1 for both, 2 for video only, 3 for voice only. The
     * confirm handler sets it just before saveTime; it is -1 before that.
     */
    private int type=-1;

    static {
        ajc$preClinit();
    }

    // Join point describing onViewClicked, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentTimeActivity.java", AppointmentTimeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.AppointmentTimeActivity", "android.view.View", "view", "",
                        "void"), 311);
    }

    @Override
    protected void initData() {
        // Both fetches below use this id, so it has to be set before either one starts.
        id = SpUtils.getUserData(this).getId();
        getUserTime();

        getAppointInfo();
    }

    private void getAppointInfo() {
        Http.getHttpService().getAppointInfo(id)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<AppointInfo>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(AppointInfo data) {
                        Log.e(TAG, "onSuccess data===" + data.toString());
                        userInfo=data;
                        // On a normal load the switches and prices are filled from the server;
                        // after the scan refresh sets tipSuccess, only userInfo changes and
                        // whatever the user typed stays.
                        if (!tipSuccess){
                            tipSuccess =false;
                            showTop(data);
                        }

                    }


                    // A failed fetch leaves userInfo null, so the confirm button later returns
                    // without a message.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {

                    }
                });
    }

    private void showTop(AppointInfo data) {
            // Reverse of the mapping in the confirm handler: 1 opens both switches, 2 opens video,
            // 3 opens voice, and any other value closes both.
            int type = data.getType();
            if(type == 2){
                svVideoState.setOpened(true);
            }else if(type == 3){
                svVoiceState.setOpened(true);
            }else if(type == 1){
                svVoiceState.setOpened(true);
                svVideoState.setOpened(true);
            }else{
                svVoiceState.setOpened(false);
                svVideoState.setOpened(false);
            }
            // Adding an empty string turns each price into text for its EditText.
            editVoiceNum.setText(data.getVoicePay()+"");
            editVideo.setText(data.getLivePay()+"");
    }


    /**
     * 获取预约时间
     */
    private void getUserTime() {
        Http.getHttpService().getAwtList(id)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AppointWt> data) {
                        showSuccess(data);
                    }

                    // A failure here leaves date1 and timeMap null and the grid unbuilt, so
                    // confirm is ignored.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {

                    }
                });
    }

    private void showSuccess(List<AppointWt> data) {
        timeMap = new HashMap<>();

        // Weekday and date headers for the seven days go into the 7-column grids set up in
        // initView; their adapters come from initView, so it must have run before this.
        List<String> date = DateUtils.get7week();
        weekAdapter.setNewData(date);
        rcvWeek.setAdapter(weekAdapter);
        List<String> date2 = DateUtils.get7date1();
        dateAdapter.setNewData(date2);
        rcvDate.setAdapter(dateAdapter);
        // The date1 strings are compared against AppointWt.getWorkDate and later sent back as
        // workDate.
        date1 = DateUtils.get7date2();
        timeadapter = new Time1Adapter();
        // 105 = 15 hour rows (hours 9 to 23) × 7 day columns; every cell starts unselected, and
        // its name is its index.
        for (int i = 0; i < 105; i++) {
            DataModel data1 = new DataModel();
            data1.name = String.valueOf(i);
            data1.index = i;
            data1.workDate = "workDate";
            data1.workTime = "workTime";
            data1.isSelect = false;
            timelist.add(data1);
        }
        // Each server entry is matched to a column by date; an entry whose date is not one of the
        // seven shown is skipped.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < date1.size(); j++) {
                if (date1.get(j).equals(data.get(i).getWorkDate())) {
                    String workTime = data.get(i).getWorkTime();
                    if (workTime!=null&&!"".equals(workTime)){
                        Set<String> times=(Set<String>) timeMap.get(date1.get(j));
                        // workTime is a comma-separated list of hours, and empty pieces are
                        // skipped. Example: "9,10" for the date in column 2 marks cells (9-9)*7+2
                        // = 2 and (10-9)*7+2 = 9.
                        String[] seat = workTime.split(",");
                        for (int k = 0; k < seat.length; k++) {
                            if (!"".equals(seat[k])){
                                String time=seat[k];
                                // Hours must be whole numbers from 9 to 23: other text makes
                                // Integer.valueOf throw, and an hour outside that range makes
                                // timelist.get throw.
                                int min= (Integer.valueOf(time) - 9) * 7;
                                int index=min+j;
                                Log.e(TAG, "showSuccess -----k" + index);
                                timelist.get(index).isSelect = true;
                                if (times==null){
                                    times=new TreeSet<>();
                                }
                                times.add(time);
                                Log.e(TAG, "showSuccess times===" + times.toString());
                            }
                        }
                        timeMap.put(date1.get(j),times);
                    }
                }
            }
        }
        // Reverse of the cell formula above: index 9 gives row 9/7+9 = 10 and column 9%7 = 2, so
        // hour "10" is added to or removed from date1.get(2)'s set.
        timeadapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean selected, DataModel item) {
                int i = item.index;
                int row = i / 7 + 9;
                int col = i % 7;
                String date = date1.get(col);
                Set<String> times=(Set<String>) timeMap.get(date);
                Log.e(TAG, "onSelectedChanged item"+item.toString() + "selected" + selected);
                // A TreeSet keeps hours unique, so selecting the same hour twice stores it once;
                // its string order puts "10" before "9", and saveTime sorts the hours again.
                if (times==null){
                    times=new TreeSet<>();
                }
                if (selected) {
                    times.add(row + "");
                    item.isSelect=true;
                }else {
                    times.remove(row + "");
                    item.isSelect=false;
                }
                timeMap.put(date,times);
                Log.e(TAG, "onSelectedChanged timeset-" + times.toString() );
                Log.e(TAG, "onSelectedChanged timemap==" + GsonTools.getGson().toJson(timeMap));
            }
        });
        timeadapter.getDataHolder().setData(timelist);
        gvTime.setAdapter(timeadapter);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        commonDialog = new CommonDialog(this);
        // Both switches get the same colour for both of their states, and both header grids use 7
        // columns with 15 dp spacing; their adapters are filled in showSuccess.
        tvTitle.setText("预约时间");
        svVoiceState.setColor(Color.parseColor("#ff45a7ff"), Color.parseColor("#ff45a7ff"));
        svVideoState.setColor(Color.parseColor("#ff45a7ff"), Color.parseColor("#ff45a7ff"));
        rcvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        rcvWeek.addItemDecoration(commonItemDecoration);
        weekAdapter = new WeekAdapter();
        rcvDate.setLayoutManager(new GridLayoutManager(this, 7));
        CommonItemDecoration commonItemDecoration1 = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        rcvDate.addItemDecoration(commonItemDecoration1);
        dateAdapter = new DateAdapter();

    }

    @Override
    protected void receiveScancode(String result) {
        // Only the exact result "123" triggers a refresh. With tipSuccess set, the refresh updates
        // userInfo but keeps the current switch and price inputs.
        if (result.equals("123")) {
            tipSuccess=true;
            getAppointInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_time;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this screen calls the service through Http directly.
        return null;
    }

    /**
     * Click body, reached only when SingleClickAspect lets the tap go on through
     * AppointmentTimeActivity$AjcClosure1. It is static, so the activity comes in as a parameter.
     */
    static final void onViewClicked_aroundBody0(AppointmentTimeActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            // Tapping a switch needs no work here; both switch states are read only on confirm.
            case R.id.sv_voice_state:
            case R.id.sv_video_state:
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_sure:
                // Checks run in order: at least one mode is on, both price fields are non-empty
                // (even for a mode that is off), and the data has loaded. Only the last check
                // fails without a toast.
                String  voicePay = activity.editVoiceNum.getText().toString();
                String livePay = activity.editVideo.getText().toString();
                boolean opened = activity.svVideoState.isOpened();
                boolean opened1 = activity.svVoiceState.isOpened();
                Log.e(TAG, "saveTime opened==" + opened + "opened1==" + opened1);
                // Example: video on and voice off gives type 2. Both off stops with a toast and
                // leaves type unchanged.
                if (opened&&opened1){
                    activity.type=1;
                }else if (opened){
                    activity.type=2;
                }else if (opened1){
                    activity.type=3;
                }else {
                    activity.toast("请选择一个咨询方式");
                    return;
                }

                if (TextUtils.isEmpty(voicePay) || TextUtils.isEmpty(livePay)) {
                    activity.toast("请填入咨询价格");
                    return;
                }
                // A null here means a fetch has not finished or has failed, so the tap is ignored.
                if (activity.userInfo == null || activity.date1 == null || activity.timeMap == null) {
                    return;
                }
                // With no labels the dialog is shown instead, so nothing is saved until labels
                // exist.
                if (activity.userInfo.getLables().size()==0){
                    activity.showSetLableDialog();
                }else {
                    activity.saveTime();
                }
                break;
        }
    }

    // Routed through SingleClickAspect so that repeated clicks are suppressed
    @OnClick({R.id.iv_back, R.id.tv_sure,R.id.sv_voice_state,R.id.sv_video_state})
    public void onViewClicked(View view) {
        try {
            // Builds the runtime join point, then passes a closure holding (this, view, point) to
            // the aspect's around advice, which decides whether the closure's run calls the body.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new AppointmentTimeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, is thrown on unchanged.
            throw rethrow(throwable);
        }
    }

    private void showSetLableDialog() {
        // Confirming opens TipActivity; cancelling does nothing more here.
        commonDialog.orderCancleDialog("您还没有设置话题标签，您的用户还无法找到您！", "取消", "去完善", new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View view) {
                startActivity(new Intent(AppointmentTimeActivity.this,TipActivity.class));
            }

            @Override
            public void onCancle(View view) {

            }
        });
    }


    private void saveTime() {
        // Builds one AppointWt per displayed day, in date1 order; a day with no hours is sent with
        // an empty workTime.
        List<AppointWt> appointWts=new ArrayList<>();
        for (int i = 0; i < date1.size(); i++) {
            AppointWt appointWt=new AppointWt();
            Set<String> times =(Set<String>)timeMap.get(date1.get(i));
            // Hours are stored as strings, whose TreeSet order is by text ("10" before "9").
            // Copying them into a TreeSet<Integer> sorts them by number, so {"10","9"} becomes
            // "9,10".
            TreeSet<Integer> ints=new TreeSet<>();
            String workTime="";
            if (times!=null){
                Log.e(TAG, "saveTime o---"+GsonTools.getGson().toJson(times) );
                Iterator<String> iterator = times.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    ints.add(Integer.parseInt(next));
                }
                Log.e(TAG, "saveTime 0---"+times.toString() );
                Iterator<Integer> iterator1 = ints.iterator();
                while (iterator1.hasNext()) {
                    Integer next = iterator1.next();
                    // The first hour starts the string and each later hour is appended after a
                    // comma, so there is no leading or trailing comma.
                    if (!"".equals(workTime)){
                        workTime+=","+next;
                    }else {
                        workTime=next+"";
                    }
                }
            }
            appointWt.setUid(id);
            appointWt.setWorkDate(date1.get(i));
            appointWt.setWorkTime(workTime);
            appointWts.add(appointWt);
        }

        String  voicePay = editVoiceNum.getText().toString();
        String livePay = editVideo.getText().toString();
        Log.e(TAG, "saveTime type===" +type);

        // livePay and voicePay go out as the raw typed text, and workTime as the list of per-day
        // entries; MyUtils.getBody2 turns the map into the request body.
        Map<String, Object> stringMap=new HashMap<>();
        stringMap.put("livePay",livePay);
        stringMap.put("type",type);
        stringMap.put("uid",id);
        stringMap.put("voicePay",voicePay);
        stringMap.put("workTime",appointWts);
        Log.e(TAG, "saveTime MyUtils.getBody2(map)" + GsonTools.getGson().toJson(stringMap));

        Http.getHttpService().saveAppoint(MyUtils.getBody2(stringMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only a successful save closes the screen; errors and failures are
                        // ignored here, so the edits stay on screen.
                        toast("提交成功");
                        finish();
                        Log.e(TAG, "onSuccess ---");
                    }


                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {

                    }
                });

    }

    /**
     * An unchecked generic cast lets any Throwable, checked ones included, be thrown without
     * declaring it. The RuntimeException return type only lets a caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
