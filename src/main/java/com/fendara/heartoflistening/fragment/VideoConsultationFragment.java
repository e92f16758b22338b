/*
 * Shows a seven-day booking grid for video consultations and turns taps on a day into a priced
 * order. initData reads the user id, requests the work-time list from the server and fills the
 * week and date header rows. When the response arrives, showSuccess maps each matching work date
 * to its time string and gives each of the seven day columns its own adapter. Tapping a cell opens
 * a bottom dialog listing that day's hours. Selecting hours keeps a contiguous range, recomputes
 * the price and writes the order fields that ConfirmOnClickListener reads to start the confirm
 * screen.
 */
package com.fendara.heartoflistening.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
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

public class VideoConsultationFragment extends BaseFragment {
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

    /**
     * nyr, week and date come from DateUtils and are indexed by the same day position, 0 to 6.
     * That position is also the column index passed to showDialog.
     */
    private List<String> nyr;
    private String userId;
    private String workTime;
   private WeekAdapter weekAdapter;
    private List<String> week;
    private List<String> date;
    /**
     * Holds the indices picked in the dialog grid, read before the range between them is filled
     * in.
     */
    private List<Integer> selectedIndexs;
    private DateAdapter dateAdapter;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // Falls back to "-1" when no user id is stored, and that value is still sent in the
        // request.
        userId = SpUtils.getString(getActivity(), "userId", "-1");
        // This only issues the request; the result arrives later in showSuccess, which reads nyr.
        // nyr must therefore be assigned before the response is handled.
        getTime();
        nyr = DateUtils.get7date2();
        week = DateUtils.get7week();
        // weekAdapter and dateAdapter are created in initView, so this must run after initView or
        // these calls are made on null.
        weekAdapter.setNewData(week);
        rcvWeek.setAdapter(weekAdapter);
        date = DateUtils.get7date1();
        dateAdapter.setNewData(date);
        rcvDate.setAdapter(dateAdapter);
    }

    /**
     * The error, failure and finish callbacks do nothing, so on any failure the seven day columns
     * get no adapters and no slot can be tapped.
     */
    private void getTime() {
        Http.getHttpService()
                .getAwtList(userId)
                .compose(CommonTransformer.<List<AppointWt>>compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(List<AppointWt> awtList) {
                        //拿到数据
                        showSuccess(awtList);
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
     * Raw map from a work-date string to a three-element list of time strings; reads cast the
     * value back to List<String>.
     */
    private HashMap timeMap;
    /**
     * Builds one adapter per day column from the server list. Each AppointWt whose work date
     * equals one of the seven nyr dates and has a non-empty work time is stored as a list holding
     * that time string three times. A later entry with the same date replaces an earlier one.
     */
    private void showSuccess(List<AppointWt> awtList) {
        timeMap = new HashMap();
        //创建7个adapter
      final  Rcv1Adapter rcv1Adapter = new Rcv1Adapter();
       final Rcv2Adapter rcv2Adapter = new Rcv2Adapter();
      final Rcv3Adapter rcv3Adapter = new Rcv3Adapter();
      final Rcv4Adapter rcv4Adapter = new Rcv4Adapter();
      final Rcv5Adapter rcv5Adapter = new Rcv5Adapter();
       final Rcv6Adapter rcv6Adapter = new Rcv6Adapter();
       final Rcv7Adapter rcv7Adapter = new Rcv7Adapter();

        // Example: an entry whose work date equals nyr[2] and whose work time is "9,10,11" puts
        // ["9,10,11","9,10,11","9,10,11"] under that date, and column rcv3 shows those three rows.
        for (int i = 0; i < awtList.size(); i++) {
            for (int j = 0; j < nyr.size(); j++) {
                if (nyr.get(j).equals(awtList.get(i).getWorkDate())) {
                    workTime = awtList.get(i).getWorkTime();

                    if (workTime == null || "".equals(workTime)) {
                        //为空
                    } else {
                        //不为空
                        List<String> morning = new ArrayList<>();
                        morning.add(workTime);
                        morning.add(workTime);
                        morning.add(workTime);
                        timeMap.put(awtList.get(i).getWorkDate(),morning);
                    }

                }
            }
        }

            // One placeholder list is shared by every day without data. Its empty strings make
            // showDialog return at once, so those cells open nothing.
            List<String> morning1 = new ArrayList<>();
            morning1.add("");
            morning1.add("");
            morning1.add("");
        // nyr must hold at least seven dates, or get throws IndexOutOfBoundsException.
        rcv1Adapter.setNewData( timeMap.get(nyr.get(0))==null?morning1:(List<String>) timeMap.get(nyr.get(0)));
        rcv2Adapter.setNewData( timeMap.get(nyr.get(1))==null?morning1:(List<String>) timeMap.get(nyr.get(1)));
        rcv3Adapter.setNewData( timeMap.get(nyr.get(2))==null?morning1:(List<String>) timeMap.get(nyr.get(2)));
        rcv4Adapter.setNewData( timeMap.get(nyr.get(3))==null?morning1:(List<String>) timeMap.get(nyr.get(3)));
        rcv5Adapter.setNewData( timeMap.get(nyr.get(4))==null?morning1:(List<String>) timeMap.get(nyr.get(4)));
        rcv6Adapter.setNewData( timeMap.get(nyr.get(5))==null?morning1:(List<String>) timeMap.get(nyr.get(5)));
        rcv7Adapter.setNewData( timeMap.get(nyr.get(6))==null?morning1:(List<String>) timeMap.get(nyr.get(6)));

        rcv1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that NoDoubleClickUtils reports as too soon after the previous
                // one.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                // Index 0 tells showDialog to read week, date and the order date for the first
                // day; each following listener passes its own column index.
                showDialog(time, 0);
            }
        });

        rcv2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                showDialog(time, 1);
            }
        });

        rcv3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                showDialog(time, 2);
            }
        });

        rcv4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                showDialog(time, 3);
            }
        });

        rcv5Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                showDialog(time, 4);
            }
        });

        rcv6Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                showDialog(time, 5);
            }
        });

        rcv7Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String time = (String) adapter.getData().get(position);
                showDialog(time, 6);
            }
        });

        // Adapters are attached only after their data and click listeners are set.
        rcv1.setAdapter(rcv1Adapter);
        rcv2.setAdapter(rcv2Adapter);
        rcv3.setAdapter(rcv3Adapter);
        rcv4.setAdapter(rcv4Adapter);
        rcv5.setAdapter(rcv5Adapter);
        rcv6.setAdapter(rcv6Adapter);
        rcv7.setAdapter(rcv7Adapter);
    }
    /**
     * These package-private fields carry the current selection to ConfirmOnClickListener. They
     * keep the values from the last selection callback, or Java defaults before any callback, and
     * opening a new dialog does not reset them.
     */
    int selectSize;
    int money;
    String minHour;
    private String maxHour;
    String dateNyr;
    String orderDate;

    /**
     * Opens a bottom sheet for one day. time is a comma-separated list of hours, and index picks
     * that day from week, date and the get7date3 list. Each hour becomes a selectable grid item;
     * the selection callback keeps the choice contiguous, prices it and builds the order text.
     */
    private void showDialog(String time, final int index) {
        if ("".equals(time)) {
            return;
        }
        // "9,10,11" splits into ["9","10","11"]. Each part must be a whole number, because the
        // callback parses the last selected hour with parseInt.
        String[] times = time.split(",");
        String week1 = week.get(index);
        String s = date.get(index);
        String name = SpUtils.getString(getActivity(), "userName", "-1");
        // livePay is the per-hour price as a string, "-1" when unset. Integer.parseInt in the
        // callback throws NumberFormatException if it is not a whole number.
        final String livePay = SpUtils.getString(getActivity(), "livePay", "-1");


        final List<String> asList = Arrays.asList(times);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        List<DataModel> datas = new ArrayList<>();

        View view=LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time_layout,null);
        TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView)view.findViewById(R.id.tv_time);
        tv_time.setText(s+" "+week1);
        tv_name.setText(name);
        final TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
        // Shows the one-hour price before any selection, for example "100*1=￥100".
        tv_price.setText(livePay+"*1="+"￥"+livePay);
        GridView gv_time = (GridView)view.findViewById(R.id.gv_time);
        final TimeAdapter timeAdapter = new TimeAdapter();

        // Each DataModel index mirrors its position in asList, so indices from the SelectManager
        // can be used directly to look up hours in asList.
        for (int j = 0; j < asList.size(); j++) {
            DataModel dataModel = new DataModel();
            dataModel.name = asList.get(j);
            dataModel.index = j;
            dataModel.isSelect = false;
            dataModel.canSelect = true;
            datas.add(dataModel);

            // setData runs on every pass with the same growing list; after the loop it holds all
            // the hours.
            timeAdapter.getDataHolder().setData(datas);
        }
        //支持多选
        timeAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSelectedChanged(boolean select, DataModel selectData) {
                // Read before the fill so that min and max are the user's outermost picks.
                selectedIndexs = timeAdapter.getSelectManager().getSelectedIndexs();
                int parseInt = Integer.parseInt(livePay);
                money=0;


                // Selects every index between the lowest and highest pick, so picking 1 and 3 also
                // selects 2. The upper bound k is already selected, hence l < k.
                if(selectedIndexs.size()>1){
                    int k = Collections.max(selectedIndexs);
                    int l = Collections.min(selectedIndexs);
                    for ( ;l < k; l++) {
                        timeAdapter.getSelectManager().setSelected(l, true);
                        timeAdapter.notifyDataSetChanged();
                    }
                }

                // Read again after the fill so that size, min and max include the filled indices.
                selectedIndexs1 = timeAdapter.getSelectManager().getSelectedIndexs();

                if (selectedIndexs1!=null && !selectedIndexs1.isEmpty()){
                    selectSize = selectedIndexs1.size();
                    Integer i = Collections.min(selectedIndexs1);
                    Integer j = Collections.max(selectedIndexs1);
                    // Example: with hours ["9","10","11","12"] and indices 1 to 3 selected,
                    // minHour is "10" and maxHour is "13", since the end is one hour past the last
                    // slot's start. orderDate becomes dateNyr, two spaces, then "10:00-13:00".
                    minHour = asList.get(i);
                    int parseInt1 = Integer.parseInt(asList.get(j));
                    maxHour=(parseInt1+1)+"";

                    // get7date3 supplies the date form sent as dateNyr; it is indexed by the same
                    // day position as week and date.
                    List<String> date1 = DateUtils.get7date3();
                    dateNyr = date1.get(index);
                    orderDate = dateNyr + "  " + minHour + ":00-"+maxHour+":00";
                    Log.e(TAG, "onSelectedChanged orderDate==" + orderDate);
                }

                // The price is livePay times the number of selected hours: livePay "100" with
                // three hours gives money 300 and the text "100*3=￥300". With one hour or none
                // selected, money is the price of one hour.
                if (selectedIndexs1.size()>1){
                    money = parseInt*( selectedIndexs1.size());
                     tv_price.setText(livePay+"*"+selectedIndexs1.size()+"="+"￥"+money);
                }else{
                    money = parseInt;
                    tv_price.setText(livePay+"*1="+"￥"+money);
                }
            }

        });

        gv_time.setAdapter(timeAdapter);
        TextView tv_appoint = (TextView) view.findViewById(R.id.tv_appoint);
        // The confirm listener reads the fragment fields when tapped, not now, so it sees the
        // latest selection.
        tv_appoint.setOnClickListener(new ConfirmOnClickListener(this, dialog));
        dialog.setContentView(view);

        // Anchors the dialog at the bottom and stretches it to full width before show, so it first
        // appears in that position.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp =
                dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
  private List<Integer> selectedIndexs1;
    private static final String TAG = "VideoConsultationFragment";


    @Override
    protected void initView() {

        // Seven columns give one header cell per day; rcvDate below uses the same seven-column
        // grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),7);
        rcvWeek.setLayoutManager(gridLayoutManager);
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(UIUtils.dip2px(0),UIUtils.dip2px(15));
        rcvWeek.addItemDecoration(commonItemDecoration);
        weekAdapter = new WeekAdapter();

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(),7);
        rcvDate.setLayoutManager(gridLayoutManager1);
        CommonItemDecoration commonItemDecoration1 = new CommonItemDecoration(UIUtils.dip2px(0),UIUtils.dip2px(15));
        rcvDate.addItemDecoration(commonItemDecoration1);
        dateAdapter = new DateAdapter();

        // Each day column is a vertical list of that day's time rows.
        rcv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv4.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv5.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv6.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv7.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv1.setLayoutManager(new LinearLayoutManager(getActivity()));


        CommonItemDecoration commonItemDecoration2 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv1.addItemDecoration(commonItemDecoration2);
        CommonItemDecoration commonItemDecoration3 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv2.addItemDecoration(commonItemDecoration3);
        CommonItemDecoration commonItemDecoration4 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv3.addItemDecoration(commonItemDecoration4);
        CommonItemDecoration commonItemDecoration5 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv4.addItemDecoration(commonItemDecoration5);
        CommonItemDecoration commonItemDecoration6 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv5.addItemDecoration(commonItemDecoration6);
        CommonItemDecoration commonItemDecoration7 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv6.addItemDecoration(commonItemDecoration7);
        CommonItemDecoration commonItemDecoration8 = new CommonItemDecoration(UIUtils.dip2px(10),UIUtils.dip2px(6));
        rcv7.addItemDecoration(commonItemDecoration8);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_consultation;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; data is fetched directly through Http in getTime.
        return null;
    }
}
