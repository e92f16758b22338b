/*
 * Shows locally stored history records as a vertical list grouped under today, yesterday and
 * earlier headers. initView wires the RecyclerView, adapter, empty view and click handlers, and
 * obtains the DBDao. initData queries the table ordered by creatTime and rebuilds the shared list,
 * which the adapter, the item click handler and DeleteClickListener all read by position. A tap
 * opens the record's detail activity; a long press opens a delete dialog whose confirm path calls
 * initData again. An EventBus code "270" clears the table.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.fragment.adapter.MyCookieTestSection;
import com.fendara.heartoflistening.fragment.adapter.MyHistoryTestAdapter;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.OrderInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class HistoryFragment4 extends BaseFragment2 {

    private static final String TAG = "HistoryFragment";
    /**
     * Opened in initView and used by initData, DeleteClickListener and the clear event, so
     * initView must run before any of them.
     */
    DBDao<HistoryTestBeans> dao;
    private MyCookieTestSection myCookieTestSection;
    private MyHistoryTestAdapter myHistoryTestAdapter;
    /**
     * Header labels already added during the current initData pass, so that each group header is
     * added only once.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Flat adapter data in which header sections are interleaved with record sections. The adapter
     * was built with this list, and positions from click handlers index into it, so initData
     * clears and refills it in place.
     */
    List<MyCookieTestSection> list = new ArrayList<>();
    /**
     * Shown when there are no records; its button uses BackClickListener.
     */
    private View emptyView;
    private List<HistoryTestBeans> historyTestDaos;
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_test;
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ImageView iv_bg = (ImageView) emptyView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.image_empty_liulan);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂无浏览记录哦~");
        tv_goto_home.setText("去首页");
        tv_goto_home.setOnClickListener(new BackClickListener(this));
        // There is no pull-to-refresh here; reloading happens through calls to initData instead.
        mRefreshLayout.setEnabled(false);
        //获取数据库对象
        dao = DBHelper.get().dao(HistoryTestBeans.class);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(linearLayoutManager1);
        mRvRecycler.setNestedScrollingEnabled(false);
        myHistoryTestAdapter = new MyHistoryTestAdapter
                (R.layout.item_my_history_test_list, R.layout.my_buy_section_head, list);
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null);
        // The loading view stays in place until initData decides between showing data and showing
        // emptyView.
        myHistoryTestAdapter.setEmptyView(loadingView);
        myHistoryTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored so that the detail activity is not started twice.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                myCookieTestSection = list.get(position);
                //分组头不响应点击
                if (!myCookieTestSection.isHeader) {
                    HistoryTestBeans testBeans = myCookieTestSection.t;
                    Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
                    // The id is passed as a String extra; for example, id 42 becomes "42".
                    intent.putExtra("id", "" + testBeans.getId());
                    startActivity(intent);
                }
            }
        });
        myHistoryTestAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                showDeleteItem(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        mRvRecycler.setAdapter(myHistoryTestAdapter);

    }

    private void showDeleteItem(final int position) {
        MyUtils.showDeleteHistoryDiolog(getActivity(), new DeleteClickListener(this, position));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // When the "isNoCookie" preference is true, the database is not read at all and the empty
        // view is shown.
        if (!SpUtils2.getBoolean(getActivity(), "isNoCookie", false)) {
            //按creatTime排序查询数据库表里面的数据
            historyTestDaos = dao.queryAll(OrderInfo.get().order("creatTime", false));

            Log.e(TAG, "initData ");

            if (keyList.size() != 0 || keyList != null) {
                keyList.clear();
            }
            if (list.size() != 0 || list != null) {
                list.clear();
            }
            //判断集合是否有数据
            if (historyTestDaos != null && historyTestDaos.size() > 0) {
                //遍历数据加入集合，并且加入与之对应的header
                for (int i = 0; i < historyTestDaos.size(); i++) {
                    // Each record gets a label from its creatTime: 今日 for today, 昨日 for yesterday,
                    // otherwise 更早. Records are processed in query order, so a header is added
                    // just before the first record with that label.
                    String createTime = historyTestDaos.get(i).getCreatTime();
                    String creatTimeStr;
                    //如果是今天
                    if (DateUtil.isToday(createTime)) {
                        creatTimeStr = "今日";
                        historyTestDaos.get(i).setCreatTimeStr(creatTimeStr);
                    } else {
                        try {
                            //昨天
                            if (DateUtil.isYesterday(createTime)) {
                                creatTimeStr = "昨日";
                                historyTestDaos.get(i).setCreatTimeStr(creatTimeStr);
                            } else {
                                creatTimeStr = "更早";
                                historyTestDaos.get(i).setCreatTimeStr(creatTimeStr);
                            }
                        } catch (ParseException e) {
                            // On a parse failure the stack trace is printed, and this record's
                            // creatTimeStr is left as it was, so its grouping uses that previous
                            // value.
                            e.printStackTrace();
                        }
                    }
                    //判断不重复加入节点
                    if (!keyList.contains(historyTestDaos.get(i).getCreatTimeStr())) {
                        // 日期存储集合
                        list.add(new MyCookieTestSection(true, historyTestDaos.get(i).getCreatTimeStr(), false));
                        // Remembering the label prevents a second header. Example: records
                        // labelled today, today, earlier give list = [header today, record,
                        // record, header earlier, record], which is 5 entries for 3 records.
                        keyList.add(historyTestDaos.get(i).getCreatTimeStr());
                    }
                    // 添加事件
                    list.add(new MyCookieTestSection(historyTestDaos.get(i)));
                    myHistoryTestAdapter.notifyDataSetChanged();
                }
            } else {
                //显示空界面
                myHistoryTestAdapter.setNewData(list);
                // setNewData(list) with the emptied list empties the adapter, and setEmptyView then
                // replaces the loading view with emptyView.
                myHistoryTestAdapter.notifyDataSetChanged();
                myHistoryTestAdapter.setEmptyView(emptyView);
            }

        } else {
            //显示空界面
            list.clear();
            myHistoryTestAdapter.setNewData(list);
            myHistoryTestAdapter.notifyDataSetChanged();
            myHistoryTestAdapter.setEmptyView(emptyView);
        }

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity billcodeEnity) {
        super.onReceiveBillcodeEvent(billcodeEnity);
        // Code "270" clears the table and shows the empty view; other codes reach only the base
        // class handler.
        if (billcodeEnity.getCode().equals("270")) {
            //清除数据库表中的数据，并显示一个空界面
            Log.e(TAG, "onReceiveBillcodeEvent HistoryFragment4");
            dao.clearTable();
            list.clear();
            myHistoryTestAdapter.setNewData(list);
            myHistoryTestAdapter.setEmptyView(emptyView);
        }
    }
}
