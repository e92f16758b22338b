/*
 * Shows a paged, pull-to-refresh list of articles for one label, fetched from the read-search
 * service, with two dropdown filters: one for sort order and one for all, free or paid. lazyLoad
 * reads the label and calls getAllData, which restarts at page 1 and replaces the list; reaching
 * the end of the list calls loadMore, which requests the current page and appends it. Both paths
 * pass results through showSuccess, which advances page and decides whether more pages remain.
 * Picking a popup option sets type1 or type2 and reloads from page 1, and loadGeneration keeps a
 * load-more answer that was started before that reload from reaching the new list. Tapping a row
 * opens the article detail screen with that row's article id.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ReadHotBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeReadAdapter;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.CustomPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadTipFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ReadTipFragment";

    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.rb_choose1)
    RadioButton rb_choose1;
    @Bind(R.id.rb_choose2)
    RadioButton rb_choose2;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Empty until lazyLoad reads it from the arguments; the value "all" means no label filter is
     * sent.
     */
    private String labelId = "";
    private HomeReadAdapter adapter;
    /**
     * Number of the next page to request: reset to 1 by getAllData and raised by one on each
     * showSuccess.
     */
    private int page = 1;
    private int mLoadCount = 10;//一页加载数量
    /**
     * Counts resets from getAllData. A load-more response from before the latest reset is dropped.
     */
    private int loadGeneration = 0;

    int type1 = 0;//0-时间/1-热度
    int type2 = 0;//0-全部/1-只看免费/2-只看付费


    /**
     * The label id travels in the arguments bundle rather than a field, so lazyLoad can read it
     * back after the fragment is recreated.
     */
    public static ReadTipFragment getInstance(String labelId) {

        ReadTipFragment sf = new ReadTipFragment();

        Bundle b = new Bundle();
        b.putString("labelId", labelId);
        sf.setArguments(b);

        return sf;

    }

    @Override
    protected void lazyLoad() {

        //获取数据
        Bundle args = getArguments();
        // With no arguments, or no "labelId" key, labelId stays empty and no request is made.
        if (args != null) {
            labelId = args.getString("labelId", "");
        }


        if (!TextUtils.isEmpty(labelId)) {
            getAllData();
        }

    }


    final void getAllData() {
        Log.e(TAG, "getAllData ==" + labelId);
        // Resetting page before building the map makes the request ask for page 1, whatever page
        // the list had reached.
        page = 1;
        loadGeneration++;
        // Load-more is switched off while the reset request is in flight and switched on again by
        // each of its callbacks, so the scroll listener cannot start loadMore against a list that
        // is about to be replaced.
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }

        Map<String, String> map = new HashMap<>();
        // For "all" the "lableId" key is left out entirely; every other key is the same in both
        // branches.
        if (labelId.equals("all")) {
            map.put("page", String.valueOf(page));
            map.put("size", mLoadCount + "");
            map.put("sort", type1 + "");  //0-时间/1-热度
            map.put("condition", type2 + "");//0-全部/1-只看免费/2-只看付费
        } else {
            map.put("lableId", labelId);
            map.put("page", String.valueOf(page));
            map.put("size", mLoadCount + "");
            map.put("sort", type1 + "");  //0-时间/1-热度
            map.put("condition", type2 + "");//0-全部/1-只看免费/2-只看付费
        }

        Http.getHttpService().getReadSeachRead(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ReadHotBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        adapter.setEnableLoadMore(true);
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);

                        }
                    }

                    @Override
                    protected void onSuccess(ReadHotBean hotBean) {

                        // A non-empty first page goes through showSuccess with isFresh true, which
                        // replaces the adapter data and moves page to 2.
                        if (hotBean.getRecords().size() != 0) {
                            List<ArticleDetailResponse> list = hotBean.getRecords();
                            //设置新数据
                            showSuccess(true, list);
                            adapter.setEnableLoadMore(true);
                        } else {

                            // An empty result clears the list and swaps in the empty view; page
                            // stays at 1 and load-more stays disabled on this path.
                            adapter.setNewData(null);
                            // The callback can arrive after the fragment has been detached, when
                            // there is no context to inflate the empty view with.
                            if (ReadTipFragment.this.getContext() == null) {
                                return;
                            }
                            //设置空数据view
                            adapter.setEmptyView(LayoutInflater.from(ReadTipFragment.this.getContext()).inflate(R.layout.view_empty1, null));
                        }

                    }

                    @Override
                    protected void onFail(int errType, String errMsg) {
                        adapter.setEnableLoadMore(true);
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onFinish() {
                        // The refresh spinner is stopped here on every outcome; any exception
                        // thrown while doing so is ignored.
                        try {
                            if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }


                    }
                });
    }


    /**
     * isFresh chooses between replacing the list and appending to it. A null list is treated as
     * size 0: on a fresh load the adapter is set to null data, and on a later load nothing is
     * added.
     */
    private void showSuccess(boolean isFresh, List<ArticleDetailResponse> list) {
        // page is advanced before the result is applied, so the next loadMore asks for the
        // following page.
        page++;
        int size = 0;
        if (null == list) {
            size = 0;
        } else {
            size = list.size();
        }
        if (isFresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        // A short page means the server has no more: with mLoadCount 10, a page of 7 calls
        // loadMoreEnd and a page of 10 calls loadMoreComplete, which lets load-more fire again.
        // The flag passed to loadMoreEnd is isFresh, so a short first page and a short later page
        // are ended differently.
        if (size < mLoadCount) {
            adapter.loadMoreEnd(isFresh);//加载结束了
        } else {
            adapter.loadMoreComplete();//加载完成
        }
    }


    /**
     * Holds the sort popup currently on screen; showChooseOne builds a new one each time and
     * replaces this reference.
     */
    CustomPopWindow mListPopWindow;

    /**
     * Wires the two sort rows of the popup content: each closes the popup, sets type1 (0 for time,
     * 1 for heat), relabels rb_choose1 and reloads from page 1.
     */
    private void handleListView(View view) {


        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_hot = (TextView) view.findViewById(R.id.tv_hot);


        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                // The popup is closed before the reload, and closing it runs the dismiss listener
                // that unchecks rb_choose1.
                mListPopWindow.dissmiss();

                type1 = 0;
                rb_choose1.setText("按时间");

                getAllData();

            }
        });

        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                mListPopWindow.dissmiss();
                type1 = 1;
                rb_choose1.setText("按热度");

                getAllData();
            }
        });

    }


    /**
     * The popup is anchored just below ll_top, fills the screen and dims the background to 0.6
     * alpha.
     */
    private void showChooseOne() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_one, null);
        //处理popWindow 显示内容
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setBgDarkAlpha(0.6f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(ll_top, 0, 0);

        // Unchecking the radio button when the popup closes is what lets the next tap check it
        // again and fire onCheckedChanged(true), which opens the popup anew.
        mListPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_choose1.setChecked(false);
            }
        });

    }

    CustomPopWindow mListPopWindowTwo;

    /**
     * Same pattern as showChooseOne for the price filter. Note the mapping: tv_all sets type2 to
     * 0, tv_free to 1 and tv_fufei to 2, matching the codes sent as "condition".
     */
    private void showChooseTwo() {

        View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_two, null);
        //处理popWindow 显示内容
        TextView tv_all = (TextView) contentView2.findViewById(R.id.tv_all);
        TextView tv_fufei = (TextView) contentView2.findViewById(R.id.tv_fufei);
        TextView tv_free = (TextView) contentView2.findViewById(R.id.tv_free);


        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                mListPopWindowTwo.dissmiss();
                type2 = 0;
                rb_choose2.setText("全部");

                getAllData();
            }
        });

        tv_fufei.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                mListPopWindowTwo.dissmiss();
                type2 = 2;
                rb_choose2.setText("只看付费");

                getAllData();
            }
        });

        tv_free.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                mListPopWindowTwo.dissmiss();
                type2 = 1;
                rb_choose2.setText("只看免费");

                getAllData();
            }
        });

        mListPopWindowTwo = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView2)
                .setBgDarkAlpha(0.6f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(ll_top, 0, 0);

        // As with the sort popup, unchecking rb_choose2 on dismiss lets the next tap reopen it.
        mListPopWindowTwo.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_choose2.setChecked(false);
            }
        });


    }

    @Override
    protected void initListener() {


        // Only the change to checked opens a popup; the change back to unchecked, made by the
        // dismiss listener, does nothing.
        rb_choose1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {//按时间/热度

                    // Any popup still held is closed before a new one is built, so two sort popups
                    // are not left stacked on screen.
                    if (null != mListPopWindow) {
                        mListPopWindow.dissmiss();
                    }

                    showChooseOne();


                }
            }
        });


        rb_choose2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {//全部/免费/付费

                    if (null != mListPopWindowTwo) {
                        mListPopWindowTwo.dissmiss();
                    }
                    showChooseTwo();
                }
            }
        });


    }

    @Override
    protected void initData() {


    }


    /**
     * The loading view serves as the adapter's empty view until the first response replaces the
     * data or swaps in the empty layout.
     */
    @Override
    protected void initView() {

        //设置recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeReadAdapter();
        //设置加载view
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        adapter.setOnItemClickListener(this);
        //刷新设置 SwipeRefreshLayout
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the refresh spinner's end position 24dp from the top, converted to pixels for the
        // current screen density.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter calls loadMore when the user scrolls to the end of recyclerView and
        // load-more is enabled.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // The generation is captured when the request starts, so it can be compared with the
        // current one when the response arrives.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        if (labelId.equals("all")) {
            map.put("page", String.valueOf(page));
            map.put("size", mLoadCount + "");
            map.put("sort", type1 + "");  //0-时间/1-热度
            map.put("condition", type2 + "");//0-全部/1-只看免费/2-只看付费
        } else {
            map.put("lableId", labelId);
            map.put("page", String.valueOf(page));
            map.put("size", mLoadCount + "");
            map.put("sort", type1 + "");  //0-时间/1-热度
            map.put("condition", type2 + "");//0-全部/1-只看免费/2-只看付费
        }

        Http.getHttpService().getReadSeachRead(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ReadHotBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // loadMoreFail lets the user retry the same page, because page is only
                        // advanced in showSuccess.
                        adapter.loadMoreFail();
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ReadHotBean hotBean) {
                        // Example: loadMore starts at generation 3, then the user picks "按热度" and
                        // getAllData moves loadGeneration to 4; the old page then arrives and is
                        // dropped instead of being appended to the re-sorted list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        // page is still 1 only when the reset request did not return a first page
                        // (for example, it failed), so this load replaces the list instead of
                        // appending to it.
                        boolean isFresh = (page == 1);
                        List<ArticleDetailResponse> list = hotBean.getRecords();
                        //设置新数据
                        showSuccess(isFresh, list);

                    }

                    @Override
                    protected void onFail(int errType, String errMsg) {
                        adapter.loadMoreFail();
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }

                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that NoDoubleClickUtils reports as too quick a repeat are ignored, so one detail
        // screen opens per tap.
        if (NoDoubleClickUtils.isDoubleClick()) {//避免快速重复点击
            return;
        }
        // position indexes the adapter's current data list, whose items are ArticleDetailResponse
        // objects.
        ArticleDetailResponse articleDetailResponse = (ArticleDetailResponse) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
        intent.putExtra("articleId", articleDetailResponse.getArticleId());
        startActivity(intent);
    }

    /**
     * A pull-to-refresh starts over at page 1 with the current label and filters; the spinner is
     * stopped by that request's callbacks.
     */
    @Override
    public void onRefresh() {

        getAllData();

    }
}
