/*
 * Drives a booking dialog for the user whose id is passed to yuyue. yuyue fetches that user's
 * details and, on state 1, stores them and some values in SpUtils; getTime then fetches the
 * bookable dates and showAppointDialog builds a bottom dialog with an hour grid for one date. The
 * listener classes AppointDialogClass$4 to $8 read and change the package-private fields here
 * (dateIndex, selectType, minHour, maxHour and others) and call setGridData and setPrice, which
 * keep the grid, the chosen hour range and the price text in step. One shared instance holds all
 * this state between calls.
 */
package com.fendara.heartoflistening.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppointDialogClass {
    /**
     * Created lazily by getInstance; every caller shares it, so fields such as dateIndex carry
     * over from one booking to the next.
     */
    private static AppointDialogClass mappointDialog = null;

    private String userId;
    /**
     * Date entries from getAwtList; dateIndex picks the one shown and timeSize holds the list's
     * size.
     */
    List<AppointWt> allTime;
    private UserDetailBean userInfo;
    Context mContext;
    Dialog dialog;
    String dateNyr;
    String orderDate;
    int money;
    /**
     * 2 makes setPrice use livePay and the header show the zizun_video background; any other value
     * makes setPrice use voicePay.
     */
    int selectType;
    private TextView tv_price, tv_nodata, tv_appoint;
    private GridView gv_time;
    private TimeAdapter timeAdapter;
    /**
     * Hour strings of the shown date, split from its comma-separated workTime; grid position i
     * maps to entry i.
     */
    private List<String> list;
    private List<Integer> selectedIndexs;
    private List<Integer> selectedIndexs1;
    /**
     * Lowest and highest selected grid positions from the last non-empty setPrice; null before any
     * selection.
     */
    Integer min, max;
    int type, selectSize;
    /**
     * dateIndex must stay below timeSize to read allTime; getTime resets it to 0 when a new list
     * is too short.
     */
    int dateIndex = 0, timeSize;
    /**
     * "-1" in both means no hours chosen, which blocks booking; otherwise minHour is the first
     * chosen hour and maxHour one past the last.
     */
    String minHour = "-1", maxHour = "-1";

    private AppointDialogClass() {
    }

    public static AppointDialogClass getInstance() {
        // The check and creation run under the class lock so two threads cannot create two
        // instances.
        synchronized (AppointDialogClass.class) {
            if (mappointDialog == null) {
                mappointDialog = new AppointDialogClass();
            }
        }
        return mappointDialog;
    }

    public void yuyue(Context context, String id, int selectType) {
        userId = id;
        mContext = context;
        // Context and selectType are stored before the request because showAppointDialog, reached
        // only through the success callbacks, reads them later.
        this.selectType = selectType;
        Http.getHttpService().getDetail(userId)
                .compose(CommonTransformer.<UserDetailBean>compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserDetailBean bean) {
                        // Only state 1 leads on to getTime and the dialog; any other state just
                        // shows a toast.
                        if (1 == bean.getState()) {
                            userInfo = bean;
                            SpUtils.put("userName", userInfo.getNickname());
                            SpUtils.put("livePay", userInfo.getLivePay() + "");
                            SpUtils.put("voicePay", userInfo.getVoicePay() + "");
                            SpUtils.put("userHead", userInfo.getIcon());
                            SpUtils.put("userId", id);
                            //获取到个人信息后请求所有约定的时间
                            getTime();
                        } else {
                            Toast.makeText(context, "当前咨询师为不可预约状态", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }
                });
    }

    private void getTime() {
        Http.getHttpService().getAwtList(userId)
                .compose(CommonTransformer.<List<AppointWt>>compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AppointWt> list) {
                        // A null or empty list never opens the dialog, since showAppointDialog
                        // reads allTime at dateIndex.
                        if (list != null && list.size() > 0) {
                            allTime = list;
                            timeSize = allTime.size();
                            // Example: dateIndex 4 left from an earlier list and a new list of 3
                            // entries resets it to 0.
                            if (dateIndex >= timeSize) {
                                dateIndex = 0;
                            }
                            // A dialog already showing is only dismissed; a new one is built only
                            // when none is showing.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                showAppointDialog();
                            }
                        } else {
                            Toast.makeText(mContext, "当前咨询师没有可预约时间", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }
                });
    }

    private void showAppointDialog() {

        // Needs userInfo and a non-empty allTime from the earlier callbacks.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_yuyue_layout, null);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        tv_name.setText(userInfo.getNickname());
        tv_price = inflate.findViewById(R.id.tv_price);
        TextView tv_video = inflate.findViewById(R.id.tv_video);
        TextView tv_voice = inflate.findViewById(R.id.tv_voice);
        TextView tv_before = inflate.findViewById(R.id.tv_before);
        TextView tv_next = inflate.findViewById(R.id.tv_next);
        tv_appoint = inflate.findViewById(R.id.tv_appoint);
        tv_nodata = inflate.findViewById(R.id.tv_nodata);
        LinearLayout ll_top = inflate.findViewById(R.id.ll_top);
        final TextView tv_date = inflate.findViewById(R.id.tv_date);
        ImageView iv_head = inflate.findViewById(R.id.iv_head);
        GlideUtils.loadCircleImg(mContext, userInfo.getIcon(), iv_head, R.drawable.face_defalt, R.drawable.face_defalt);
        gv_time = inflate.findViewById(R.id.gv_time);
        timeAdapter = new TimeAdapter();

        type = userInfo.getType();
        // tv_appoint, tv_nodata, gv_time and timeAdapter must be assigned before this call, which
        // writes to all of them.
        setGridData();
        // Every selection change recomputes the filled range and the price.
        timeAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSelectedChanged(boolean isSelected, DataModel model) {

                setPrice();
            }
        });
        gv_time.setAdapter(timeAdapter);
        // The header starts in the mode passed to yuyue; the tv_video and tv_voice listeners
        // change it later.
        if (selectType == 2) {
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (selectType == 3) {
            ll_top.setBackgroundResource(R.drawable.zixun_voice);
        }

        // dateIndex is kept between calls on the singleton unless it is past the new list, so the
        // dialog reopens on the last viewed date.
        tv_date.setText(DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate()));
        // At the first date the previous control starts grey and disabled; otherwise both controls
        // start dark.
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
        tv_before.setOnClickListener(new AppointDialogClass$4(this, tv_before, tv_date, tv_next));
        // Argument order differs per class: AppointDialogClass$5 takes the next control before the
        // previous one.
        tv_next.setOnClickListener(new AppointDialogClass$5(this, tv_next, tv_date, tv_before));
        tv_video.setOnClickListener(new AppointDialogClass$6(this, ll_top));
        tv_voice.setOnClickListener(new AppointDialogClass$7(this, ll_top));
        tv_appoint.setOnClickListener(new AppointDialogClass$8(this));

        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width makes the dialog span the full width at the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();

    }

    final void setPrice() {

        selectedIndexs = timeAdapter.getSelectManager().getSelectedIndexs();
        int price = selectType == 2 ? userInfo.getLivePay() : userInfo.getVoicePay();
        money = 0;
        // Example: positions 1 and 4 selected mark 1, 2 and 3 as selected too (4 already is), so
        // the booked range has no holes.
        if (selectedIndexs.size() > 1) {
            Integer maxTime = Collections.max(selectedIndexs);
            Integer minTime = Collections.min(selectedIndexs);
            // Fill in every slot between the earliest and the latest selection
            for (int i = minTime; i < maxTime; i++) {
                timeAdapter.getSelectManager().setSelected(i, true);
                timeAdapter.notifyDataSetChanged();
            }

        }

        // Read again after filling so the count includes the added positions.
        selectedIndexs1 = timeAdapter.getSelectManager().getSelectedIndexs();
        String text = "";
        // With nothing selected the text shows one unit of price and the "-1" markers block
        // booking.
        if (null == selectedIndexs1 || selectedIndexs1.size() <= 0) {
            minHour = "-1";
            maxHour = "-1";
            money = price;
            text = "" + price + "*" + 1 + "=￥" + money;
        } else {
            selectSize = selectedIndexs1.size();
            min = Collections.min(selectedIndexs1);
            max = Collections.max(selectedIndexs1);
            // The hour strings must parse as integers; maxHour is one past the last hour. Example:
            // list 9,10,11,12 with positions 1 to 3 gives minHour 10, maxHour 13 and an orderDate
            // ending 10:00-13:00.
            minHour = list.get(min);
            int maxHourTem = Integer.parseInt(list.get(max));
            maxHourTem++;
            maxHour = maxHourTem + "";
            dateNyr = DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate());
            orderDate = dateNyr + "  " + minHour + ":00-" + maxHour + ":00";
            // The total uses the count read after gap filling. A price of 50 with 3 booked gives
            // "50*3=￥150".
            money = price * selectSize;

            text = "" + price + "*" + selectSize + "=￥" + money;

        }
        tv_price.setText(text);

    }

    final void setGridData() {
        // Resets the hour range so a selection from the previous date cannot be booked after
        // paging.
        minHour = "-1";
        maxHour = "-1";
        if (dateIndex < timeSize) {
            AppointWt point = allTime.get(dateIndex);
            List<DataModel> data = new ArrayList<>();
            String workTime = point.getWorkTime();
            list = Arrays.asList(workTime.split(","));
            // An empty workTime disables tv_appoint and shows tv_nodata in place of the grid.
            if (workTime.length() == 0) {
                tv_appoint.setClickable(false);
                tv_nodata.setVisibility(View.VISIBLE);
                gv_time.setVisibility(View.GONE);
            } else {
                gv_time.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
                tv_appoint.setClickable(true);
                // Example: workTime "9,10,11" gives three unselected, selectable models with
                // indexes 0, 1 and 2.
                for (int i = 0; i < list.size(); i++) {
                    DataModel model = new DataModel();
                    model.name = list.get(i);
                    model.index = i;
                    model.isSelect = false;
                    model.canSelect = true;
                    data.add(model);
                    timeAdapter.getDataHolder().setData(data);

                }

            }

        }
    }

}
