/*
 * Shows a paged list of records from the introductionList service for one label, with
 * pull-to-refresh, load-more on scroll and two popup filters that set the sort (type1) and
 * condition (type2) sent with each request. getAllData resets to page 1 and replaces the list;
 * loadMore requests the current page and appends it; both hand records to showSuccess, which
 * advances page. loadGeneration lets loadMore drop a response that a later reload has overtaken.
 * The numbered listener classes write type1 or type2, relabel a radio button and call getAllData.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TestSearchAdapter;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.CustomPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XinliTestNewFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "XinliTestNewFragment";
    /**
     * The bound views are set by the view binder and set to null on unbind; the request callbacks
     * null-check mRefreshLayout so a response arriving after unbind does not touch it.
     */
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
     * Created in initView. getAllData null-checks it before sending, but the callbacks and
     * showSuccess use it directly, so initView must have run before any response arrives.
     */
    private TestSearchAdapter adapter;
    /**
     * The popup currently held for each filter, null until first shown; the option listeners
     * dismiss it, and checking the radio button again dismisses it before a new one is built.
     */
    CustomPopWindow mListPopWindow;
    CustomPopWindow mListPopWindowTwo;


    /**
     * Empty until lazyLoad reads the argument; while empty, lazyLoad loads nothing. The value
     * "all" sends no type key, and any other value is sent as type.
     */
    private String labelId = "";

    /**
     * Bundle.getString with a default returns "" for a missing or null value, so getInstance(null)
     * leaves labelId empty and nothing is loaded.
     */
    public static XinliTestNewFragment getInstance(String labelId) {
        XinliTestNewFragment fragment = new XinliTestNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        // If there are no arguments, labelId keeps its previous value, which starts empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            labelId = arguments.getString("labelId", "");
        }
        if (!TextUtils.isEmpty(labelId)) {
            getAllData();
        }

    }

    /**
     * Next page to request: getAllData sets it to 1 and each showSuccess call adds one.
     */
    private int page = 1;
    /**
     * Rows per request; a page shorter than this ends load-more.
     */
    private int mLoadCount = 10;//搜索的默认页面数量
    /**
     * Incremented by every getAllData; loadMore compares it with the value it captured when sent.
     */
    private int loadGeneration = 0;
    /**
     * Package-private so the listener classes can set them: type1 is 0 or 1, type2 is 0, 1 or 2.
     */
    int type1 = 0;
    int type2 = 0;


    /**
     * 获取所有的列表
     */
    final void getAllData() {
        Log.e(TAG, "getAllData ==" + labelId);
        page = 1;
        // Bumping the generation makes any loadMore response still in flight be dropped, so an old
        // page is not appended after the new first page.
        loadGeneration++;
        if (adapter != null) {
            // Load-more stays off while the first page reloads; it is turned back on after a
            // non-empty result, an error or a failure.
            adapter.setEnableLoadMore(false);
        }
        Map<String, String> map = new HashMap<>();
        // Both branches send the same keys apart from type. Example: labelId "12", type1 1, type2
        // 2 gives type=12, pageNum=1, rows=10, sort=1, condition=2.
        if (labelId.equals("all")) {
            map.put("pageNum", String.valueOf(page));
            map.put("rows", "" + mLoadCount);
            map.put("sort", "" + type1);
            map.put("condition", "" + type2);


        } else {
            map.put("type", labelId);
            map.put("pageNum", String.valueOf(page));
            map.put("rows", "" + mLoadCount);
            map.put("sort", "" + type1);
            map.put("condition", "" + type2);

        }
        Http.getHttpService().introductionList(MyUtils.getBody(map))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // On error the list and page are left as they were; load-more is
                        // re-enabled and the spinner stopped.
                        adapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse response) {
                        // A non-empty result replaces the list through showSuccess; an empty one
                        // clears it, shows the empty layout and leaves page at 1 with load-more
                        // off.
                        if (response.getRecords().size() != 0) {
                            showSuccess(true, response.getRecords());
                            adapter.setEnableLoadMore(true);// 有数据时才可以加载
                        } else {
                            // 搜索结果为零
                            adapter.setNewData(null);
                            // getContext is null once the fragment is detached, so the empty view
                            // is only inflated while attached.
                            if (getContext() != null) {
                                adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                            }
                        }
                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {
                        adapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }

                    }
                });


    }

    /**
     * Adds one to page on every call, even for empty data. A reload replaces the list; otherwise
     * only non-empty data is appended. With mLoadCount 10: a reload of 10 records sets page to 2
     * and completes; a following loadMore of 4 appends them, sets page to 3 and ends load-more,
     * passing isReload to loadMoreEnd.
     */
    private void showSuccess(boolean isReload, List<IntroductionListResponse.RecordsBean> data) {
        page = page + 1;
        int count = data == null ? 0 : data.size();
        if (isReload) {
            adapter.setNewData(data);
        } else {
            if (count > 0) {
                adapter.addData(data);
            }
        }

        if (count < mLoadCount) {
            adapter.loadMoreEnd(isReload);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void handleListView(View view) {

        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_hot = (TextView) view.findViewById(R.id.tv_hot);

        // The listener classes dismiss mListPopWindow, so it must be assigned before a click, as
        // showChooseOne does right after this call.
        tv_time.setOnClickListener(new XinliTestNewFragment$2(this));

        tv_hot.setOnClickListener(new XinliTestNewFragment$3(this));
    }

    /**
     * Each call inflates a fresh view and replaces mListPopWindow; the popup fills the parent,
     * drops below ll_top and dims the background to 0.6.
     */
    private void showChooseOne
            () {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_one, null);
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setBgDarkAlpha(0.6f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(ll_top, 0, 0);
        // Unchecking rb_choose1 on dismissal means the next tap checks it again, so
        // onCheckedChanged fires and reopens the popup.
        mListPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_choose1.setChecked(false);
            }
        });
    }

    private void showChooseTwo
            () {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_two, null);

        TextView tv_all = (TextView) contentView.findViewById(R.id.tv_all);
        TextView tv_fufei = (TextView) contentView.findViewById(R.id.tv_fufei);
        TextView tv_free = (TextView) contentView.findViewById(R.id.tv_free);

        // tv_all sets type2 to 0, tv_fufei to 2 and tv_free to 1, each also dismissing
        // mListPopWindowTwo and reloading.
        tv_all.setOnClickListener(new XinliTestNewFragment$5(this));

        tv_fufei.setOnClickListener(new XinliTestNewFragment$6(this));

        tv_free.setOnClickListener(new XinliTestNewFragment$7(this));

        mListPopWindowTwo = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setBgDarkAlpha(0.6f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(ll_top, 0, 0);
        // Unchecks rb_choose2 so the next tap can reopen this popup.
        mListPopWindowTwo.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rb_choose2.setChecked(false);
            }
        });
    }


    @Override
    protected void initListener() {
        rb_choose1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked opens a popup; the uncheck made by the dismiss listener
                // does nothing here.
                if (b) {
                    // A popup still held is dismissed before a new one is built, so two are not
                    // stacked.
                    if (mListPopWindow != null) {
                        mListPopWindow.dissmiss();
                    }
                    showChooseOne();
                }
            }
        });

        rb_choose2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mListPopWindowTwo != null) {
                        mListPopWindowTwo.dissmiss();
                    }
                    showChooseTwo();
                }
            }
        });

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TestSearchAdapter();


        // The loading layout serves as the empty view until the first response; an empty result
        // swaps it for view_empty1.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));

        adapter.setOnItemClickListener(this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // 24 dp converted to pixels for the spinner's end offset; at density 2.0 this is 48 px.
        float pxX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mRefreshLayout.setProgressViewOffset(false, 0, (int) pxX);
        mRefreshLayout.setOnRefreshListener(this);
        // 上拉加载
        adapter.setOnLoadMoreListener(() -> XinliTestNewFragment.this.loadMore(), recyclerView);

        recyclerView.setAdapter(adapter);


    }

    private void loadMore() {
        // 续加载数据----分页列表
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        if (labelId.equals("all")) {
            map.put("pageNum", String.valueOf(page));
            map.put("rows", "" + mLoadCount);
            map.put("sort", "" + type1);
            map.put("condition", "" + type2);


        } else {
            map.put("type", labelId);
            map.put("pageNum", String.valueOf(page));
            map.put("rows", "" + mLoadCount);
            map.put("sort", "" + type1);
            map.put("condition", "" + type2);

        }
        Http.getHttpService().introductionList(MyUtils.getBody(map))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // page is left unchanged, so the next attempt asks for the same page
                        // again.
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // page is still 1 when no earlier result advanced it, for instance after a
                        // failed reload re-enabled load-more; the result then replaces the list
                        // instead of being appended.
                        boolean reload = (page == 1);
                        showSuccess(reload, response.getRecords());

                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }

                    }
                });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
            intent.putExtra("id", "" + recordsBean.getIntroductionId());
            intent.putExtra("count", "" + recordsBean.getTopicCount());
            intent.putExtra("price", "" + recordsBean.getPrice());
            intent.putExtra("bought", recordsBean.isBought());
            intent.putExtra("title", recordsBean.getTitle());
            intent.putExtra("cover", recordsBean.getImg());
            intent.putExtra("lablename", recordsBean.getLableName());
            startActivity(intent);
        }

    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        if (event.getCode().equals("4")) {
            if (getUserVisibleHint()) {
                getAllData();
            }
        }
    }

    /**
     * A pull runs a full reload from page 1; the request callbacks stop the spinner.
     */
    public void onRefresh() {
        getAllData();
    }
}
