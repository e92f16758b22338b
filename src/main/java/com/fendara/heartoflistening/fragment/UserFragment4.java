/*
 * Shows a seven-day appointment picker for one user and turns a chosen run of hours into an order.
 * lazyLoad reads the userId argument and starts two requests: one for the user's details and one
 * for their work dates and hours. Hours that fall on the next seven days fill seven vertical
 * lists, one per column under the week and date header grids, all indexed 0–6 by day. Tapping a
 * non-empty entry opens a bottom dialog that turns the comma-separated hours into a selectable
 * grid, widens the selection to a contiguous range, and prices it from livePay or voicePay
 * according to selectType. Confirming starts ComfirmOrderActivity with the range, date and total,
 * while the video and voice tabs set selectType, limited by the user's type.
 */
package com.fendara.heartoflistening.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
import com.fendara.heartoflistening.mvpactivity.ComfirmOrderActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.DateAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv1Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv2Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv3Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv4Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv5Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv6Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.Rcv7Adapter;
import com.fendara.heartoflistening.mvpactivity.adapter.WeekAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.DateUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 用户的详情 预约的fragment
 */
public class UserFragment4 extends BaseFragment {

    private static final String TAG = "UserFragment4";
    @Bind(R.id.rcv_week)
    RecyclerView rcvWeek;
    @Bind(R.id.rcv_date)
    RecyclerView rcvDate;
    @Bind(R.id.rcv1)
    RecyclerView rcv1;
    @Bind(R.id.rcv2)
    RecyclerView rcv2;
    @Bind(R.id.rcv3)
    RecyclerView rcv3;
    @Bind(R.id.rcv4)
    RecyclerView rcv4;
    @Bind(R.id.rcv5)
    RecyclerView rcv5;

    @Bind(R.id.rcv6)
    RecyclerView rcv6;
    @Bind(R.id.rcv7)
    RecyclerView rcv7;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.tv_voice)
    TextView tvVoice;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    private WeekAdapter weekAdapter;
    private DateAdapter dateAdapter;
    /**
     * Display dates for the seven columns, from DateUtils.get7date1; showDialog reads it by column
     * index.
     */
    private List<String> date;
    /**
     * Weekday labels for the seven columns, read by column index in the same way as date.
     */
    private List<String> week;
    private String userId;
    private String workTime;
    /**
     * Maps a work date string (a key from nyr) to the three-entry hour list shown in that day's
     * column; rebuilt on every showSuccess call.
     */
    private HashMap timeMap;
    private UserDetailBean userInfo;
    private List<Integer> selectedIndexs;
    /**
     * 2 prices with livePay and any other value with voicePay; it is also sent as orderType, and
     * both showUser and the tabs set it.
     */
    int selectType;
    int selectSize;
    String orderDate;
    int money;
    /**
     * minHour and maxHour hold "-1" while nothing is selected, and the appoint button refuses to
     * continue when both are "-1"; otherwise they are the first hour and one past the last hour of
     * the range.
     */
    String minHour = "-1";
    String maxHour = "-1";
    String dateNyr;
    /**
     * Indices of the first and last selected grid cells, set only when the selection is non-empty
     * and compared by the appoint button with the hour span.
     */
    Integer min;
    Integer max;
    private List<Integer> selectedIndexs1;
    /**
     * Date keys for the next seven days, compared with AppointWt.getWorkDate to place each work
     * entry in its column.
     */
    private List<String> nyr;
    private int type;
    private boolean isPrepared = false;

    @Override
    protected void initView() {
        // Seven columns, so each header cell sits above one of rcv1 to rcv7.
        rcvWeek.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        CommonItemDecoration commonItemDecoration1 = new CommonItemDecoration(UIUtils.dip2px(4), UIUtils.dip2px(15));
        rcvWeek.addItemDecoration(commonItemDecoration1);
        rcvDate.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        CommonItemDecoration commonItemDecoration2 = new CommonItemDecoration(UIUtils.dip2px(4), UIUtils.dip2px(15));
        rcvDate.addItemDecoration(commonItemDecoration2);
        rcv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv4.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv5.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv6.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv7.setLayoutManager(new LinearLayoutManager(getActivity()));

        rcv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonItemDecoration commonItemDecoration11 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv1.addItemDecoration(commonItemDecoration11);
        CommonItemDecoration commonItemDecoration12 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv2.addItemDecoration(commonItemDecoration12);
        CommonItemDecoration commonItemDecoration13 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv3.addItemDecoration(commonItemDecoration13);
        CommonItemDecoration commonItemDecoration14 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv4.addItemDecoration(commonItemDecoration14);
        CommonItemDecoration commonItemDecoration15 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv5.addItemDecoration(commonItemDecoration15);
        CommonItemDecoration commonItemDecoration16 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv6.addItemDecoration(commonItemDecoration16);

        CommonItemDecoration commonItemDecoration17 = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(6));
        rcv7.addItemDecoration(commonItemDecoration17);


        // The four DateUtils lists must share the same day order, because index j in nyr fills
        // column j+1 and showDialog reads week, date and get7date3 at that same index.
        weekAdapter = new WeekAdapter();
        dateAdapter = new DateAdapter();
        nyr = DateUtils.get7date2();
        week = DateUtils.get7week();
        weekAdapter.setNewData(week);
        rcvWeek.setAdapter(weekAdapter);
        date = DateUtils.get7date1();
        dateAdapter.setNewData(date);
        rcvDate.setAdapter(dateAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    public static UserFragment4 getInstance(String title) {
        UserFragment4 fragment = new UserFragment4();
        Bundle bundle = new Bundle();
        bundle.putString("userId", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void lazyLoad() {
        // Without arguments nothing is loaded and the day lists stay without adapters.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
            // The userId is also stored in SpUtils before the requests start.
            SpUtils.put("userId", userId);
            // The two requests run independently, so their responses can arrive in either order;
            // this is why the click handlers check userInfo for null.
            getUserInfo();
            getTime();
        }
    }

    private void getUserInfo() {
        Http.getHttpService()
                .getDetail(userId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserDetailBean httpResult) {
                        // userInfo must be set before showDialog runs, because the dialog reads
                        // the nickname and pay values from it.
                        userInfo = httpResult;
                        showUser(httpResult);
                        // Stores the nickname, icon, and both pay values (as strings) in SpUtils.
                        SpUtils.put("userName", httpResult.getNickname());
                        SpUtils.put("livePay", "" + httpResult.getLivePay());
                        SpUtils.put("voicePay", "" + httpResult.getVoicePay());
                        SpUtils.put("userHead", httpResult.getIcon());

                    }

                    @Override
                    protected void onError(ApiException e) {


                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    private void showUser(UserDetailBean httpResult) {
        type = httpResult.getType();
        Log.e(TAG, "showUser type==" + type);
        // Types 1 and 2 both start on the video tab with selectType 2, and type 3 starts on the
        // voice tab with selectType 3. Any other type leaves selectType and the tab colours as
        // they were.
        if (type == 1) {
            selectType = 2;
            llTop.setBackgroundResource(R.drawable.image_video_voice);
            tvVideo.setTextColor(getResources().getColor(R.color.white));
            tvVoice.setTextColor(Color.parseColor("#ff45a7ff"));
        }
        if (type == 2) {
            selectType = 2;
            llTop.setBackgroundResource(R.drawable.image_video_voice);
            tvVideo.setTextColor(getResources().getColor(R.color.white));
            tvVoice.setTextColor(Color.parseColor("#ff45a7ff"));
        }
        if (type == 3) {
            selectType = 3;
            llTop.setBackgroundResource(R.drawable.image_zixunkuang);
            tvVideo.setTextColor(Color.parseColor("#ff45a7ff"));
            tvVoice.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void getTime() {
        Http.getHttpService()
                .getAwtList(userId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AppointWt> httpResult) {
                        // On success the seven day columns are rebuilt; the error, fail and finish
                        // callbacks change nothing on screen.
                        showSuccess(httpResult);

                    }

                    @Override
                    protected void onError(ApiException e) {


                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    private void showSuccess(List<AppointWt> httpResult) {
        // A fresh map per call, so entries from an earlier response are never mixed in.
        timeMap = new HashMap();
        Rcv1Adapter rcv1Adapter = new Rcv1Adapter();
        Rcv2Adapter rcv2Adapter = new Rcv2Adapter();
        Rcv3Adapter rcv3Adapter = new Rcv3Adapter();
        Rcv4Adapter rcv4Adapter = new Rcv4Adapter();
        Rcv5Adapter rcv5Adapter = new Rcv5Adapter();
        Rcv6Adapter rcv6Adapter = new Rcv6Adapter();
        Rcv7Adapter rcv7Adapter = new Rcv7Adapter();
        // Keeps only entries whose workDate equals one of the seven nyr keys. If two entries share
        // a date, the later one replaces the earlier, and a null or empty workTime skips the
        // entry, so that day keeps the placeholder.
        for (int i = 0; i < httpResult.size(); i++) {
            for (int j = 0; j < nyr.size(); j++) {
                if (nyr.get(j).equals(httpResult.get(i).getWorkDate())) {
                    workTime = httpResult.get(i).getWorkTime();
                    if (workTime == null || "".equals(workTime)) {
                        continue;
                    } else {
                        // The same workTime string is added three times, so each day column shows
                        // three rows that open the same hour list.
                        List<String> timeList = new ArrayList<>();
                        timeList.add(workTime);
                        timeList.add(workTime);
                        timeList.add(workTime);
                        timeMap.put(httpResult.get(i).getWorkDate(), timeList);
                    }

                }
            }
        }
        // One placeholder list of three empty strings is shared by every day without work;
        // showDialog returns at once for "", so tapping these rows does nothing.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        // nyr must hold at least seven entries, or get throws IndexOutOfBoundsException.
        List listtt = timeMap.get(nyr.get(0)) == null ? strings : (List) timeMap.get(nyr.get(0));
        List listtt1 = timeMap.get(nyr.get(1)) == null ? strings : (List) timeMap.get(nyr.get(1));
        List listtt2 = timeMap.get(nyr.get(2)) == null ? strings : (List) timeMap.get(nyr.get(2));
        List listtt3 = timeMap.get(nyr.get(3)) == null ? strings : (List) timeMap.get(nyr.get(3));
        List listtt4 = timeMap.get(nyr.get(4)) == null ? strings : (List) timeMap.get(nyr.get(4));
        List listtt5 = timeMap.get(nyr.get(5)) == null ? strings : (List) timeMap.get(nyr.get(5));
        List listtt6 = timeMap.get(nyr.get(6)) == null ? strings : (List) timeMap.get(nyr.get(6));

        rcv1Adapter.setNewData(listtt);
        rcv2Adapter.setNewData(listtt1);
        rcv3Adapter.setNewData(listtt2);
        rcv4Adapter.setNewData(listtt3);
        rcv5Adapter.setNewData(listtt4);
        rcv6Adapter.setNewData(listtt5);
        rcv7Adapter.setNewData(listtt6);
        // Each column's listener passes its own index (0 for rcv1 up to 6 for rcv7) to showDialog,
        // which uses it to pick that day's labels and order date.
        rcv1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps while the user detail is still pending, and ignores repeated taps
                // caught by NoDoubleClickUtils.
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);


                // A user state of 2 shows a toast instead of the dialog.
                if (userInfo.getState() == 2) {

                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 0);
                }
            }
        });
        rcv2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);


                if (userInfo.getState() == 2) {

                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 1);
                }
            }
        });
        rcv3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);

                if (userInfo.getState() == 2) {
                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 2);
                }
            }
        });
        rcv4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);


                if (userInfo.getState() == 2) {

                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 3);
                }
            }
        });
        rcv5Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);


                if (userInfo.getState() == 2) {

                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 4);
                }
            }
        });
        rcv6Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);


                if (userInfo.getState() == 2) {

                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 5);
                }
            }
        });
        rcv7Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userInfo == null || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String s = (String) adapter.getData().get(position);


                if (userInfo.getState() == 2) {

                    toast("该咨询师不可预约");
                } else {
                    showDialog(s, 6);
                }
            }
        });


        rcv1.setAdapter(rcv1Adapter);
        rcv2.setAdapter(rcv2Adapter);
        rcv3.setAdapter(rcv3Adapter);
        rcv4.setAdapter(rcv4Adapter);
        rcv5.setAdapter(rcv5Adapter);
        rcv6.setAdapter(rcv6Adapter);
        rcv7.setAdapter(rcv7Adapter);
    }


    /**
     * s is one comma-separated list of hours, for example "9,10,11", and index is the day column
     * 0–6.
     */
    private void showDialog(String s, final int index) {
        if ("".equals(s)) {
            return;
        }
        String[] substr = s.split(",");
        //显示时间到底几号星期几
        String oneWeek = week.get(index);
        String date = this.date.get(index);
        // Arrays.asList returns a fixed-size view over the split array; list positions match the
        // grid cell indices used below.
        final List<String> times = Arrays.asList(substr);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        final List<DataModel> list = new ArrayList<>();
        View viewDate1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time_layout, null);
        TextView tvDialogPrice = (TextView) viewDate1.findViewById(R.id.tv_name);
        TextView tvDialogDate = (TextView) viewDate1.findViewById(R.id.tv_time);
        tvDialogDate.setText(oneWeek + " " + date);
        tvDialogPrice.setText(userInfo.getNickname());
        final TextView tv_price = (TextView) viewDate1.findViewById(R.id.tv_price);
        GridView gridView = (GridView) viewDate1.findViewById(R.id.gv_time);
        final TimeAdapter timeAdapter = new TimeAdapter();
        // Builds one unselected, selectable DataModel per hour, whose index is its position in
        // times.
        for (int i = 0; i < times.size(); i++) {
            DataModel dataModel = new DataModel();
            dataModel.name = times.get(i);
            dataModel.index = i;
            dataModel.isSelect = false;
            dataModel.canSelect = true;
            list.add(dataModel);

            timeAdapter.getDataHolder().setData(list);
        }
        timeAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSelectedChanged(boolean isSelect, DataModel data) {
                // Called on each selection change, so money, minHour, maxHour and the price label
                // always follow the latest selection.
                selectedIndexs = timeAdapter.getSelectManager().getSelectedIndexs();
                int pay;
                if (selectType == 2) {
                    pay = userInfo.getLivePay();
                } else {
                    pay = userInfo.getVoicePay();

                }
                money = 0;
                // Fills the gap between the lowest and highest selected cells. For example, with
                // cells 1 and 4 selected the loop marks 1, 2 and 3, and 4 is already selected, so
                // the range becomes 1 to 4.
                if (selectedIndexs.size() > 1) {//当选择不连续时间段时变为连续时间

                    Integer max = Collections.max(selectedIndexs);
                    Integer min = Collections.min(selectedIndexs);
                    for (int i = min; i < max; i++) {
                        timeAdapter.getSelectManager().setSelected(i, true);
                        timeAdapter.notifyDataSetChanged();

                    }
                }

                selectedIndexs1 = timeAdapter.getSelectManager().getSelectedIndexs();//重新获取
                String priceAll;
                // With no selection the hours go back to "-1", and the label shows the price of
                // one slot, for example "100*1=￥100".
                if (selectedIndexs1 == null || selectedIndexs1.size() <= 0) {
                    minHour = "-1";
                    maxHour = "-1";
                    money = pay;
                    priceAll = pay + "*1=￥" + money;
                } else {//开始计算连续的时间价格
                    selectSize = selectedIndexs1.size();
                    min = Collections.min(selectedIndexs1);
                    max = Collections.max(selectedIndexs1);
                    // The hours must be integer strings, or parseInt throws NumberFormatException.
                    // For example, times "9,10,11" with cells 0 to 2 selected gives minHour "9"
                    // and maxHour "12", and orderDate "<dateNyr>  9:00-12:00".
                    minHour = times.get(min);
                    maxHour = Integer.parseInt(times.get(max)) + 1 + "";
                    List<String> rcvDateList = DateUtils.get7date3();
                    // get7date3 gives the order-date form of the same seven days, read at this
                    // column's index.
                    dateNyr = rcvDateList.get(index);
                    orderDate = (dateNyr) + "  " + minHour + ":00-" + maxHour + ":00";

                    // The price is pay times the size of selectedIndexs1. For example, pay 100 with
                    // three slots shows "100*3=￥300".
                    money = selectSize * pay;
                    priceAll = pay + "*" + selectSize + "=￥" + money;
                }

                Log.e(TAG, "onSelectedChanged price ==" + priceAll + "min-" + minHour + "max ==" + maxHour + "min---" + min + "max====" + max);
                tv_price.setText(priceAll);
            }
        });
        gridView.setAdapter(timeAdapter);
        TextView tv_appoint = (TextView) viewDate1.findViewById(R.id.tv_appoint);
        tv_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // A logged-in user with role 2 gets a toast and cannot book.
                if (SpUtils.getUserData(getActivity()).getRole() == 2) {
                    toast("咨询师不能预约咨询师");

                    return;
                }
                if ("-1".equals(maxHour) && "-1".equals(minHour)) {
                    toast("请选择一个预约时间");
                    return;
                }
                // Accepts only when the selected hours are consecutive integers. For times
                // "9,10,14" with cells 1 and 2 selected, max-min+1 is 2 but 15-10 is 5, so the
                // booking is refused.
                if ((max - min + 1) != (Integer.parseInt(maxHour) - Integer.parseInt(minHour))) {
                    toast("选择的时间为空或包含不连续时间请重新选择");
                    return;
                }


                // All extras are sent as strings, including the money total, selectType and the
                // slot count.
                Intent intent = new Intent(getActivity(), ComfirmOrderActivity.class);
                intent.putExtra("orderDate", orderDate);
                intent.putExtra("orderMoney", money + "");
                intent.putExtra("orderType", selectType + "");
                intent.putExtra("id", "");
                intent.putExtra("selectSize", selectSize + "");
                intent.putExtra("minHour", minHour);
                intent.putExtra("dateNyr", dateNyr);
                startActivity(intent);

                // The dialog closes only after a valid selection has started the order screen;
                // refused selections keep it open.
                dialog.dismiss();
            }
        });
        dialog.setContentView(viewDate1);
        Window dialogWindow = dialog.getWindow();
        // Pinned to the bottom of the screen and stretched to full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @OnClick({R.id.tv_video, R.id.tv_voice})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                // The video tab is allowed for types 1 and 2 and sets selectType 2; the voice tab
                // is allowed for types 1 and 3 and sets selectType 3. Other types get a toast and
                // keep the current selection.
                if (type == 2 || type == 1) {
                    selectType = 2;
                    llTop.setBackgroundResource(R.drawable.image_video_voice);
                    tvVideo.setTextColor(getResources().getColor(R.color.white));
                    tvVoice.setTextColor(Color.parseColor("#ff45a7ff"));

                } else {
                    toast("没有开通视频咨询");
                }
                break;
            case R.id.tv_voice:
                if (type == 3 || type == 1) {
                    selectType = 3;
                    llTop.setBackgroundResource(R.drawable.image_zixunkuang);
                    tvVideo.setTextColor(Color.parseColor("#ff45a7ff"));
                    tvVoice.setTextColor(getResources().getColor(R.color.white));
                } else {
                    toast("没有开通音频咨询");
                }
                break;
        }
    }
}
