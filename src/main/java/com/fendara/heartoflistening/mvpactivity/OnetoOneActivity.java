/*
 * Lists consultants for a chosen label, with pull-to-refresh, paging and a drop-down grid for
 * switching label. On start the label list is fetched, an entry "全部" with id -1 is put first and
 * selected, and getList fetches page one. Scrolling to the end calls loadMore for the next page,
 * and both requests feed showSuccess, which advances pageNumber and sets the adapter's load-more
 * state. recordId, pageNumber and listGeneration are shared by all requests, and getList bumps
 * listGeneration so answers from an earlier label or refresh are dropped. Header clicks pass
 * through SingleClickAspect before reaching onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.MyAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.OneToOneAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OnetoOneActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "OnetoOneActivity";
    /**
     * Static description of the onViewClicked execution, built once in the static block and reused
     * for every join point that onViewClicked creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rcv_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    @Bind(R.id.iv_top)
    ImageView iv_top;
    /**
     * Next page to request, starting from 1; getList resets it and each page handled by
     * showSuccess moves it on by one.
     */
    private int pageNumber = 1;
    /**
     * Bumped by each getList; a callback whose captured value no longer matches belongs to an
     * outdated list and is ignored.
     */
    private int listGeneration;
    private OneToOneAdapter mAdapter;
    private boolean isLoadEnd = false;
    private List<ConsultantsList.RecordsBean> dataList = new ArrayList<>();
    /**
     * Page size sent as "size"; a page with fewer items than this marks the end of the list.
     */
    private int mLoadCount = 10;
    private CustomPopWindow mListPopWindow;
    /**
     * Label filter; -1 means no "labelId" is sent, so all consultants are requested.
     */
    private int recordId = -1;
    /**
     * Labels shown in the pop-up grid, with the "全部" entry at index 0; grid positions index
     * straight into this list.
     */
    private List<LabelResponse.RecordsBean> records;

    static {
        ajc$preClinit();
    }

    //onViewClicked 的执行经过 SingleClickAspect
    private static void ajc$preClinit() {
        // Runs from the static block, so ajc$tjp_0 is set before any click can reach
        // onViewClicked.
        Factory factory = new Factory("OnetoOneActivity.java", OnetoOneActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.OnetoOneActivity",
                        "android.view.View", "view", "", "void"), 311);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one;
    }

    @Override
    protected void initData() {
        // Only the label list is fetched here; the consultant list follows from its success
        // callback, and getList relies on the mAdapter created in initView.
        loadDatas();
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        iv_top.setBackgroundResource(R.drawable.icon_jiantou);
        // Sets the spinner's end offset to 24dp converted to pixels for this screen, e.g. 48px at
        // a density of 2.0.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new OneToOneAdapter();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when NoDoubleClickUtils reports a repeat tap, so one tap opens one
                // detail screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // position indexes the adapter's current data, which is the list last passed to
                // setNewData, extended by any addData calls.
                ConsultantsList.RecordsBean item = (ConsultantsList.RecordsBean) adapter.getData()
                        .get(position);
                Intent intent = new Intent(OnetoOneActivity.this, TeacherDetailInfo.class);
                // The uid is sent as a String under the key "id", made by concatenating it with
                // "".
                intent.putExtra("id", "" + item.getUid());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ConsultantsList.RecordsBean item = (ConsultantsList.RecordsBean) adapter.getData()
                        .get(position);
                // Opens the comments screen for the same consultant, this time with the uid under
                // the key "uid".
                startActivity(new Intent(OnetoOneActivity.this, CommentShowActivity.class)
                        .putExtra("uid", "" + item.getUid()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Shown by the adapter when its data is empty, e.g. after an empty first page.
        mAdapter.setEmptyView(LayoutInflater.from(this)
                .inflate(R.layout.view_empty1, null));

        // Fires when the list reaches its end while load-more is enabled; getList keeps it off
        // until its first page arrives.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }

        }, mRecyclerView);
    }

    private void loadMore() {
        // Captures the generation without bumping it, so a label switch or refresh made while this
        // page is loading makes its result stale.
        final int generation = listGeneration;
        Map<String, String> map = new HashMap<>();
        // Same filter rule as getList, so later pages stay on the chosen label.
        if (recordId != -1) {
            map.put("labelId", "" + recordId);
        }
        map.put("page", "" + pageNumber);
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getConsultantsList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ConsultantsList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ConsultantsList response) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // After a successful getList pageNumber is already 2, so this is normally
                        // false and the page is appended. It is true only when the first page
                        // never loaded, e.g. getList failed and re-enabled load-more; page 1 then
                        // replaces the list.
                        boolean isRefresh = pageNumber == 1 ? true : false;
                        showSuccess(isRefresh, response.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // pageNumber is left unchanged, so the next attempt asks for the same
                        // page.
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after any outcome, so the refresh spinner stops even when the
                        // result was dropped as stale.
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }

                    }
                });
    }

    //获取label列表
    private void loadDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "7");
        Http.getHttpService().getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse response) {
                        // Kept in the field so the pop-up grid shows the same list, including the
                        // entry added next.
                        records = response.getRecords();

                        // Prepends the entry with id -1, so picking it in the grid clears the
                        // label filter.
                        records.add(0, new LabelResponse.RecordsBean(-1, "全部"));
                        LabelResponse.RecordsBean recordsBean = records.get(0);
                        tvTitle.setText(recordsBean.getLableName());
                        // Index 0 is that entry, so the first load asks for all consultants with
                        // no labelId.
                        recordId = recordsBean.getId();
                        getList();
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

    //获取当前label的第一页咨询师列表
    private void getList() {
        // Each new first page starts from page 1, whether it comes from the first load, a refresh
        // or a label pick.
        pageNumber = 1;
        // Incremented before the request, e.g. from 1 to 2, so any getList or loadMore still
        // running with 1 is ignored when it answers.
        final int generation = ++listGeneration;
        // Off while page 1 loads, so load-more cannot run against the old list; a non-empty page
        // or any failure turns it back on.
        mAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        if (recordId != -1) {
            map.put("labelId", "" + recordId);
        }
        map.put("page", "" + pageNumber);
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getConsultantsList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ConsultantsList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ConsultantsList response) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // An empty first page leaves load-more off and clears the list shown.
                        if (response.getRecords().size() != 0) {
                            mAdapter.setEnableLoadMore(true);
                            boolean isRefresh = true;
                            showSuccess(isRefresh, response.getRecords());
                        } else {
                            mAdapter.setNewData(response.getRecords());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Re-enabled with pageNumber still 1, so the next scroll to the end
                        // retries page 1 through loadMore.
                        mAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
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
     * Called for every page that arrives in time, whether first or later; it owns both the
     * pageNumber step and the adapter's end state.
     */
    private void showSuccess(boolean isRefresh, List<ConsultantsList.RecordsBean> list) {
        // Advances even on a short or empty page; load-more is ended in that case, so the next
        // page is not requested.
        pageNumber = pageNumber + 1;
        // A null list counts as empty: on refresh setNewData still receives it, but nothing is
        // appended.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }

        // E.g. with mLoadCount 10, a first page of 7 calls loadMoreEnd(true), a later page of 4
        // calls loadMoreEnd(false), and a full page of 10 leaves load-more on.
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page one for the current label through the same path as a label
        // pick.
        getList();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The click body that SingleClickAspect reaches through the closure; the activity is passed in
     * because the method is static.
     */
    static final void onViewClicked_aroundBody0(OnetoOneActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            // Opens the label pop-up and flips the arrow up; the pop-up's dismiss listener sets it
            // back down.
            case R.id.ll_top:
                activity.showPopListView();
                if (activity.mListPopWindow != null) {
                    Log.e(TAG, "onViewClicked up");
                    activity.iv_top.setBackgroundResource(R.drawable.icon_jiantou_up);
                }
                break;
            case R.id.iv_more:
                activity.startActivity(new Intent(activity, SearchNewActivity.class));
                break;

        }
    }

    /**
     * The body runs only through the aspect. The state array must keep the order activity, view,
     * join point, which OnetoOneActivity$AjcClosure1.run reads by index.
     */
    @OnClick({R.id.iv_back, R.id.ll_top, R.id.iv_more})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new OnetoOneActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the aspect leave unchanged without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    private void showPopListView() {
        // The pop-up is rebuilt on each open, with a new view, adapter and window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);

        //处理popWindow 显示内容
        handleListView(contentView);

        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setBgDarkAlpha(0.6f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(rl_top, 0, 0);
        // Set on every new window, so closing it in any way, including after a label pick, resets
        // the arrow.
        mListPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_top.setBackgroundResource(R.drawable.icon_jiantou);
            }
        });
    }

    private void handleListView(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        DividerGridItemDecoration divider = new DividerGridItemDecoration(
                this, getResources().getColor(R.color.white), UIUtils.dip2px(6), UIUtils.dip2px(5));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(divider);
        final MyAdapter myAdapter = new MyAdapter();
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // position indexes records directly, so the grid must show records in the same
                // order; picking index 0 sets recordId to -1 and drops the filter.
                recordId = records.get(position).getId();
                tvTitle.setText(records.get(position).getLableName());
                Log.e(TAG, "onItemClick recordId==" + recordId);
                // Reloads page one for the new label before the pop-up closes; the generation bump
                // makes pending pages of the old label stale.
                getList();
                mListPopWindow.dissmiss();
            }
        });
        // The grid adapter receives the same records list the activity indexes.
        myAdapter.setNewData(records);
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    /**
     * The cast to T is unchecked, and at the call site T is taken as RuntimeException, so no
     * throws clause is needed and the original exception is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
