/*
 * Shows the viewing history stored in the local ReplayDetail table as one list grouped under day
 * headers, and opens the replay screen for a tapped entry. initView builds the empty view, the DAO
 * and the sectioned adapter over the shared list field. initData then reads every row, labels each
 * as today, yesterday or earlier, and refills list with a header before the first row of each
 * label. A long press asks for confirmation, deletes that row by id and rebuilds the list through
 * initData. A "270" event clears the table and the list.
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

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.fragment.adapter.MyCookieVideoSection;
import com.fendara.heartoflistening.fragment.adapter.MyHistoryVideoAdapter;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.OrderInfo;
import com.easydblib.info.WhereInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

//历史浏览历史记录，进入播放界面
public class HistoryFragment1 extends BaseFragment2 {

    private static final String TAG = "HistoryFragment";
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;

    /**
     * Rows from the last database read; each one's day label is set on the bean in place.
     */
    private List<ReplayDetail> replayDao;
    /**
     * Created in initView; initData, the delete dialog and the "270" event all call it, so they
     * rely on initView having run first.
     */
    DBDao<ReplayDetail> dao;

    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    private MyHistoryVideoAdapter myHistoryVideoAdapter;
    private View emptyView;

    private MyCookieVideoSection myCookieVideoSection;
    private ReplayDetail replayDetail;
    /**
     * Day labels that already have a header during one initData pass, so each label gets exactly
     * one header.
     */
    private List<String> keyList = new ArrayList<>();

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        //清空缓存了
        if (enity.getCode().equals("270")) {
            Log.e(TAG, "onReceiveBillcodeEvent ---------" + TAG + "1");
            dao.clearTable();
            list.clear();
            myHistoryVideoAdapter.setNewData(list);
            myHistoryVideoAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used by this screen.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_video;
    }

    @Override
    protected void initData() {
        // When the "isNoCookie" preference is true, the database is not read at all and only the
        // empty view is shown.
        if (SpUtils2.getBoolean(getActivity(), "isNoCookie", false)) {
            list.clear();
            myHistoryVideoAdapter.setNewData(list);
            myHistoryVideoAdapter.notifyDataSetChanged();
            myHistoryVideoAdapter.setEmptyView(emptyView);
        } else {
            // Sorted by MyCreateTime descending; since a header goes only before the first row
            // with its label, rows sit under the right header only when rows with the same label
            // come out next to each other.
            replayDao = dao.queryAll(OrderInfo.get().order("MyCreateTime", false));
            // keyList and list are emptied so that a rebuild after a delete starts over instead of
            // appending duplicate headers and rows.
            if (keyList.size() != 0 || keyList != null) {
                keyList.clear();

            }
            if (!list.isEmpty() || list != null) {
                list.clear();
            }
            if (replayDao != null && replayDao.size() > 0) {
                for (int i = 0; i < replayDao.size(); i++) {
                    String normalTime = replayDao.get(i).getMyCreateTime();
                    //是否是今天
                    if (DateUtil.isToday(normalTime)) {
                        replayDao.get(i).setMyCreateTimeStr("今日");

                    } else {//是否是昨天
                        try {
                            // If isYesterday throws ParseException, the trace is printed and this
                            // row keeps whatever MyCreateTimeStr it already had.
                            if (DateUtil.isYesterday(normalTime)) {
                                replayDao.get(i).setMyCreateTimeStr("昨日");
                            } else {
                                replayDao.get(i).setMyCreateTimeStr("更早");
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Example: rows A and B from today and C from yesterday give list = [header
                    // "今日", A, B, header "昨日", C] and keyList = ["今日", "昨日"].
                    if (!keyList.contains(replayDao.get(i).getMyCreateTimeStr())) {
                        list.add(new MyCookieVideoSection(true, replayDao.get(i).getMyCreateTimeStr(), false));
                        keyList.add(replayDao.get(i).getMyCreateTimeStr());
                    }
                    // Every row is added after the header check, so list mixes header and row
                    // entries in display order.
                    list.add(new MyCookieVideoSection(replayDao.get(i)));
                    myHistoryVideoAdapter.notifyDataSetChanged();
                }
            } else {//数据库没有数据
                // With no rows, the adapter gets the emptied list and the loading placeholder is
                // replaced by emptyView.
                myHistoryVideoAdapter.setNewData(list);
                myHistoryVideoAdapter.notifyDataSetChanged();
                myHistoryVideoAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Inflated without a parent; it is attached only when handed to the adapter as its empty
        // view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ImageView iv_bg = (ImageView) emptyView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.image_empty_liulan);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂无浏览记录哦~");
        tv_goto_home.setText("去首页");
        tv_goto_home.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Leaves this screen and posts a ScanEnity with code "900" on the default EventBus
                // for its subscribers.
                getActivity().finish();
                EventBus.getDefault().post(new ScanEnity("900"));
            }
        });
        dao = DBHelper.get().dao(ReplayDetail.class);
        swipe.setEnabled(false); //禁掉下拉刷新
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setNestedScrollingEnabled(false);
        //创建分类
        myHistoryVideoAdapter = new MyHistoryVideoAdapter(R.layout.item_my_history_video_list, R.layout.my_buy_section_head, list);
        // Stays visible until initData either sets emptyView or fills list.
        myHistoryVideoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null)); //默认显示加载中
        myHistoryVideoAdapter.openLoadAnimation();

        myHistoryVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap that NoDoubleClickUtils reports as a double click is dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //跳往回放直播
                myCookieVideoSection = list.get(i);
                if (!myCookieVideoSection.isHeader) {
                    replayDetail = myCookieVideoSection.t;
                    startActivity(new Intent(getActivity(), NewHuiFangActivity.class).putExtra("huifangId", "" + replayDetail.getId()));
                }
            }
        });

        myHistoryVideoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                showDeleteItem(i);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });

        mRvRecycler.setAdapter(myHistoryVideoAdapter);

    }

    /**
     * Shared by the adapter, initData and both click handlers; holds header and row entries in
     * display order.
     */
    List<MyCookieVideoSection> list = new ArrayList<>();

    /**
     * position is the list index from the long press and is read again only when confirm is
     * tapped.
     */
    private void showDeleteItem(final int position) {
        MyUtils.showDeleteHistoryDiolog(getActivity(), new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(DialogPlus dialog, View view) {
                if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_comfirm) {
                    dialog.dismiss();
                    //从数据库里面删除
                    MyCookieVideoSection myCookieVideoSection = list.get(position);
                    // A header has no ReplayDetail behind it, so confirming on a header deletes
                    // nothing.
                    if (myCookieVideoSection.isHeader) {
                        return;
                    }
                    ReplayDetail t = myCookieVideoSection.t;

                    // Deletes by id; only a count of exactly 1 rebuilds the list through initData,
                    // and any other count shows the failure toast.
                    int delete = dao.delete(WhereInfo.get().equal("id", t.getId()));
                    if (delete == 1) {
                        initData();//删除成功刷新页面
                    } else {
                        toast("删除失败");
                    }
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {

    }
}
