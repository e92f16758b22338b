/*
 * Shows reading history stored in a local database table of ArticleDetailResponse rows as a
 * sectioned list. initView builds the empty view, the dao and an adapter over the shared list.
 * initData then reads all rows newest first, tags each with a day label, and rebuilds list with a
 * header before the first row of each label. Taps open the article detail screen, and long presses
 * open a delete dialog whose listener uses the same dao and list and then calls initData. An event
 * with code "270" clears the table and the list.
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
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.fragment.adapter.MyCookieReadSection;
import com.fendara.heartoflistening.fragment.adapter.MyHistoryReadAdapter;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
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

public class HistoryFragment3 extends BaseFragment2 {


    @Bind(R.id.rv)
    RecyclerView mRvRecycler;

    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;


    private MyHistoryReadAdapter myHistoryReadAdapter ;

    /**
     * Package-visible, like list, so DeleteItemClickListener can delete rows and read sections; it
     * is set in initView, so initData must not run before it.
     */
    DBDao<ArticleDetailResponse> dao ;
    private List<ArticleDetailResponse> articleDaos;
    /**
     * Holds the labels that already have a header in list; it is rebuilt on each initData so each
     * label gets exactly one header.
     */
    private List<String> keyList = new ArrayList<>();
    private static final String TAG = "HistoryFragment";
    //定义数据
    List<MyCookieReadSection> list = new ArrayList<>();
    private MyCookieReadSection myCookieReadSection;
    //定义空布局
    private View emptyView;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // When this stored flag is true, no rows are read and the list is shown empty.
        boolean isLogin = SpUtils2.getBoolean(getActivity(), "isNoCookie", false);
        if (!isLogin) {
        // Rows come newest first, so rows of one day label normally arrive together and the
        // headers follow the order today, yesterday, earlier.
        articleDaos = dao.queryAll( OrderInfo.get().order( "readTime", false ) );
        if (keyList.size()!=0||keyList!=null){
            keyList.clear();
        }
        if (list.size()!=0||list!=null){
            list.clear();
        }
        if (articleDaos!=null&&articleDaos.size()>0) {
            for (int i = 0; i < articleDaos.size(); i++) {
            String readTime = articleDaos.get(i).getReadTime();
            if (DateUtil.isToday(readTime)) {
                articleDaos.get(i).setCreateTimeStr("今日");
            }else {
                // isYesterday can throw ParseException; the row then keeps whatever label it
                // already had and is grouped under it.
                try {
                    boolean isYesterday = DateUtil.isYesterday(readTime);
                    if (isYesterday) {
                        articleDaos.get(i).setCreateTimeStr("昨日");
                    }else {
                        articleDaos.get(i).setCreateTimeStr("更早");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

                // For example, rows read today, today and last week produce header 今日, row, row,
                // header 更早, row.
                if (!keyList.contains(articleDaos.get(i).getCreateTimeStr())) {
                    list.add(new MyCookieReadSection(true, articleDaos.get(i).getCreateTimeStr(), false));
                    keyList.add(articleDaos.get(i).getCreateTimeStr());
                }
                list.add(new MyCookieReadSection(articleDaos.get(i)));
                // This path calls no setNewData and relies on the adapter showing the list it was
                // built with.
                myHistoryReadAdapter.notifyDataSetChanged();
        }
        }else {
            // With no rows, list was just cleared, so the adapter shows emptyView in place of the
            // loading view set in initView.
            myHistoryReadAdapter.setNewData(list);
            myHistoryReadAdapter.notifyDataSetChanged();
            myHistoryReadAdapter.setEmptyView(emptyView);
        }

        }else {
            list.clear();
            myHistoryReadAdapter.setNewData(list);
            myHistoryReadAdapter.notifyDataSetChanged();
            myHistoryReadAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Only code 270 is handled here: it empties the table and the list and swaps in the empty
        // view without calling initData.
        if (enity.getCode().equals("270")){
            Log.e(TAG, "onReceiveBillcodeEvent HistoryFragment3");
            dao.clearTable();
            list.clear();
            myHistoryReadAdapter.setNewData(list);
            myHistoryReadAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_read;
    }

    @Override
    protected void initView() {
        // Inflated without a parent, so it appears only once it is set as the adapter's empty
        // view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ((ImageView) emptyView.findViewById(R.id.iv_bg)).setImageResource(R.drawable.image_empty_liulan);
        TextView viewById = ((TextView) emptyView.findViewById(R.id.tv_dec));
        TextView tvById1 = ((TextView) emptyView.findViewById(R.id.tv_goto_home));
        viewById.setText("亲，暂无浏览记录哦~");
        tvById1.setText("去首页");
        tvById1.setOnClickListener(new GoHomeClickListener(this));
        dao = DBHelper.get().dao( ArticleDetailResponse.class);
        // Pull-to-refresh is disabled, so refreshing happens through initData calls instead.
        mRefreshLayout.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //适配器的Item View是线性的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        mRvRecycler.setLayoutManager(layoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        //初始化适配器 ,添加数据
        myHistoryReadAdapter = new MyHistoryReadAdapter(R.layout.item_my_history_read_list, R.layout.my_buy_section_head,list);
        // This loading view shows until initData either fills the list or replaces it with
        // emptyView.
        myHistoryReadAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        myHistoryReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Ignores taps that NoDoubleClickUtils reports as repeated.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                myCookieReadSection = list.get(position);
                // Header rows carry no article, so taps on them do nothing.
                if (!myCookieReadSection.isHeader){
                    ArticleDetailResponse cookie = myCookieReadSection.t;
                    Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
                    intent.putExtra("articleId",cookie.getArticleId());
                    startActivity(intent);
                }
            }
        });
        myHistoryReadAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                showDeleteItem(position);
                // Returning true consumes the long press.
                return true;
            }
        });
        mRvRecycler.setAdapter( myHistoryReadAdapter);

    }


    /*****************************************
     *-          删除数据提示框
     ******************************************/

    private void showDeleteItem(int position) {
        // The listener keeps this fragment and the position so it can delete that section when
        // confirm is tapped.
        MyUtils.showDeleteHistoryDiolog(getActivity(), new DeleteItemClickListener(this,position));


    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used by this screen.
        return null;
    }


}
