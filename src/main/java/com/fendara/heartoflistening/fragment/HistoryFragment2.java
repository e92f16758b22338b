/*
 * Shows the browsing history as a list grouped by day. initView inflates the empty view, opens the
 * HistoryLingBean DAO and sets up the adapter over the shared list. initData queries all rows
 * sorted on creatTime and rebuilds that list, putting a header before the first row of each day
 * label. Tapping a row opens its detail screen, and long-pressing one opens a delete dialog
 * handled by HistoryFragment2$4. A ScanEnity with code "270" clears the table and the list.
 * initData and the event handler both use the dao, adapter and emptyView that initView creates.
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
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.fragment.adapter.MyCookieLingSection;
import com.fendara.heartoflistening.fragment.adapter.MyHistoryLingAdapter;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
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

public class HistoryFragment2 extends BaseFragment2 {

	private static final String TAG = "HistoryFragment";

	/**
	 * Day labels that already have a header in the current rebuild, so each label gets only one
	 * header.
	 */
	private List<String> keyList=new ArrayList<>();
	/**
	 * The same instance is given to the adapter and read by HistoryFragment2$4 at a stored
	 * position, so it is cleared and refilled in place rather than replaced.
	 */
	List<MyCookieLingSection> list=new ArrayList<>();

	@Bind(R.id.rv)
	RecyclerView mRvRecycler;
	@Bind(R.id.swipe)
	SwipeRefreshLayout mRefreshLayout;
	private MyHistoryLingAdapter myHistoryLingAdapter;
	private List<HistoryLingBean> historyLingDao;
	/**
	 * Holds the most recently tapped section.
	 */
	private MyCookieLingSection myCookieLingSection;
	/**
	 * Package-private so that the delete dialog listener can delete through it.
	 */
	DBDao<HistoryLingBean> dao;
	private View emptyView;

	@Override
	public void onReceiveBillcodeEvent(ScanEnity enity) {
		super.onReceiveBillcodeEvent(enity);
		// Deletes every stored history row, not just the displayed entries, then shows the empty
		// view.
		if (enity.getCode().equals("270")){
			Log.e(TAG, "onReceiveBillcodeEvent ---------HistoryFragment2");
			dao.clearTable();
			list.clear();
			myHistoryLingAdapter.setNewData(list);
			myHistoryLingAdapter.setEmptyView(emptyView);
		}
	}

	@Override
	protected void initData() {
		// When the "isNoCookie" preference is true, the database is not queried and only the empty
		// view is shown.
		boolean noCookie = SpUtils2.getBoolean(getActivity(), "isNoCookie", false);
		if (!noCookie){
			historyLingDao = dao.queryAll(OrderInfo.get().order("creatTime",false));
			if (keyList.size() != 0 || keyList != null){
			  keyList.clear();
			}
			if (list.size() != 0 || list != null){
				list.clear();
			}
			if (historyLingDao != null && historyLingDao.size() > 0) {
				for (int i = 0; i < historyLingDao.size() ; i++) {
					String creatTime = historyLingDao.get(i).getCreatTime();
					// If isYesterday throws ParseException, the stack trace is printed and the
					// bean keeps whatever label it had, which is then used for grouping.
					if (DateUtil.isToday(creatTime)){
						historyLingDao.get(i).setCreatTimeStr("今日");
					}else {
						try {
							if (DateUtil.isYesterday(creatTime)){
								historyLingDao.get(i).setCreatTimeStr("昨日");
							}else{
								historyLingDao.get(i).setCreatTimeStr("更早");
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					// For rows labelled today, today, yesterday, list becomes [header today, row1,
					// row2, header yesterday, row3]. Headers shift the positions, which is why the
					// click handlers check isHeader.
					if (!keyList.contains(historyLingDao.get(i).getCreatTimeStr())){
						list.add(new MyCookieLingSection(true, historyLingDao.get(i).getCreatTimeStr(), false));
						keyList.add(historyLingDao.get(i).getCreatTimeStr());
					}
					list.add(new MyCookieLingSection(historyLingDao.get(i)));
					// The adapter already holds this list, so notifying it is enough to show the
					// new entries.
					myHistoryLingAdapter.notifyDataSetChanged();
				}
			}else{
				// Replaces the loading view set in initView with the "no history" empty view.
				list.clear();
				myHistoryLingAdapter.setNewData(list);
				myHistoryLingAdapter.notifyDataSetChanged();
				myHistoryLingAdapter.setEmptyView(emptyView);
			}
		}else {
			list.clear();
			myHistoryLingAdapter.setNewData(list);
			myHistoryLingAdapter.notifyDataSetChanged();
			myHistoryLingAdapter.setEmptyView(emptyView);
		}
	}

	@Override
	protected void initView() {
		// Inflated once with no parent and reused each time the list ends up empty.
		emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
		View view = emptyView;
		((ImageView) view.findViewById(R.id.iv_bg)).setImageResource(R.drawable.image_empty_liulan);
		TextView emptyTextView = (TextView) view.findViewById(R.id.tv_dec);
		TextView btn = (TextView) view.findViewById(R.id.tv_goto_home);
		emptyTextView.setText("亲，暂无浏览记录哦~");
		btn.setText("去首页");
		// The button finishes the activity and posts a ScanEnity with code "900".
		btn.setOnClickListener(new HistoryFragment2$1(this));
		dao = DBHelper
				.get()
				.dao(HistoryLingBean.class);
		// Disabled because this screen offers no pull-to-refresh.
		mRefreshLayout.setEnabled(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRvRecycler.setLayoutManager(layoutManager);
		mRvRecycler.setNestedScrollingEnabled(false);
		myHistoryLingAdapter = new MyHistoryLingAdapter(R.layout.item_my_history_ling_list,
				R.layout.my_buy_section_head, list);
		// Shown as a loading state until initData either fills the list or sets emptyView.
		myHistoryLingAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading,null));
		myHistoryLingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Repeated taps within the guard's interval are ignored, so the detail screen
				// opens only once.
				if (NoDoubleClickUtils.isDoubleClick()) return;
				// The position indexes the mixed header/row list, and taps on headers do nothing.
				myCookieLingSection = list.get(position);
				boolean isHeader = myCookieLingSection.isHeader;
				if(!isHeader){
					HistoryLingBean historyLingBean = myCookieLingSection.t;
					Intent intent = new Intent(getActivity(), QingSuDetailActivity.class);
					intent.putExtra("qingsuId",historyLingBean.getId());
					startActivity(intent);
				}
			}
		});
		myHistoryLingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
				showDeleteItem(position);
				// Returning true consumes the long press, so no normal click follows it.
				return true;
			}
		});
		mRvRecycler.setAdapter(myHistoryLingAdapter);
	}

	private void showDeleteItem(int position) {
		// The position is stored now but read from list only when the user confirms.
		MyUtils.showDeleteHistoryDiolog(getActivity(), new HistoryFragment2$4(this, position));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_bug_read;
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected BasePresenter loadPresenter() {
		// The fragment uses no presenter.
		return null;
	}
}
