/*
 * Shows the stored user's records from getComarticle page by page in a pull-to-refresh
 * RecyclerView, with a header row before the first record of each year. getAllDate resets to page
 * 1 and reloads. It runs on lazy load, on swipe refresh, on matching events and after a delete.
 * loadMore fetches the next page when the adapter asks for it. Both pass their records to
 * showSuccess, which appends rows to list (the adapter's backing data), records the years in
 * keyList and advances page. A tap on a row opens the detail screen or confirms a delete, and the
 * tapped row is kept in fields the response handlers read.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.DongtaiAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.PublishSection;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.CommonDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyPublishFragment1 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These two fields are filled by the generated ViewBinder and set to null by its unbind, so
     * code that runs after a response cannot assume they exist.
     */
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;

    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    private DongtaiAdapter dongtaiAdapter;

    private PublishSection publishSection;

    /**
     * Next page number to request: getAllDate resets it to 1 and each successful page in
     * showSuccess adds one, so after the first load it is 2.
     */
    private int page = 1;
    /**
     * Sent as rows. A page with fewer records than this is treated as the last one.
     */
    private int mLoadCount = 10;
    /**
     * Adapter position of the last tapped row, headers included, or -1 until a row is tapped.
     */
    private int adPostion = -1;
    /**
     * Same list object the adapter was built with, so changes here show once the adapter is
     * notified. It mixes header and record rows.
     */
    private List<PublishSection> list = new ArrayList<>();
    /**
     * Years that already have a header in list. It keeps them across pages, so a year that runs
     * onto the next page gets no second header.
     */
    private List<String> keyList = new ArrayList<>();

    private LingTingHotBean.RecordsBean lingtingBean;

    private CommonDialog commonDialog;
    /**
     * The adapter shows this when page 1 comes back empty, and it replaces the loading view set in
     * initView.
     */
    private View emptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ling_hot;
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_my_buy, null);
        TextView tvDec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tvGoToHome = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tvDec.setText("亲，你还没有发布相关倾诉哦~");
        tvGoToHome.setText("去发布");
        // The button closes the hosting activity and posts a ScanEnity with code "250" on the
        // default EventBus.
        emptyView.findViewById(R.id.tv_goto_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                EventBus.getDefault().post(new ScanEnity("250"));
            }
        });

        commonDialog = new CommonDialog(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(linearLayoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The end offset is 24dp converted to pixels for the screen density, for example 48 px at
        // density 2.0.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        // One layout is for record rows and one for year headers. The loading view shows until the
        // first response fills the list or swaps in emptyView.
        dongtaiAdapter = new DongtaiAdapter(R.layout.item_publish_section_list_new, R.layout.publish_section_head, list);
        dongtaiAdapter.setOnItemChildClickListener(this);
        dongtaiAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        // Scrolling to the end of mRvRecycler calls loadMore, but only while load-more is enabled.
        dongtaiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);

        mRvRecycler.setAdapter(dongtaiAdapter);

    }

    /**
     * 如果是懒加载则需要重写该方法
     */
    @Override
    protected void lazyLoad() {
        getAllDate();
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity scanEnity) {
        super.onReceiveBillcodeEvent(scanEnity);
        // Only a fragment the user can see reloads, and only for codes "411" and "424".
        if (getUserVisibleHint()) {
            if (scanEnity.getCode().equals("411") || scanEnity.getCode().equals("424")) {
                getAllDate();
            }
        }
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


    @Override
    public void onRefresh() {
        getAllDate();
    }

    private void getAllDate() {
        // Load-more is off while the request runs, so a next-page request cannot start while page
        // is reset to 1. onError, onSuccess and onFail each turn it back on.
        dongtaiAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getUserData(getActivity()).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", "" + mLoadCount);

        Http.getHttpService().getComarticle(MyUtils.getBody(map))
                .compose(CommonTransformer.<LingTingHotBean>compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // On error the rows on screen stay as they were, and only load-more and
                        // the spinner are reset.
                        dongtaiAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(LingTingHotBean lingTingHotBean) {
                        dongtaiAdapter.setEnableLoadMore(true);
                        // An empty page 1 clears rows and year keys and swaps in emptyView in
                        // place of the loading view.
                        if (lingTingHotBean == null || lingTingHotBean.getRecords().size() == 0) {
                            list.clear();
                            keyList.clear();
                            dongtaiAdapter.setNewData(list);
                            dongtaiAdapter.setEmptyView(emptyView);
                            return;
                        }


                        List<LingTingHotBean.RecordsBean> records = lingTingHotBean.getRecords();
                        // Old rows and years must go before the new page 1 is added. Otherwise
                        // showSuccess would append after the old content and skip headers for
                        // years it already holds.
                        if (keyList.size() != 0 || keyList != null) {
                            keyList.clear();
                        }

                        if (list.size() != 0 || list != null) {
                            list.clear();
                        }

                        // isFirstPage is true here, so a short page 1 ends paging with the end
                        // footer hidden.
                        showSuccess(true, records);
                        dongtaiAdapter.setEnableLoadMore(true);

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        dongtaiAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // This may run after unbind, hence the null check, and any exception
                            // while stopping the spinner is swallowed.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Appends header and record rows and advances page by one. For records from years A, A, B with
     * keyList empty, list gains header A, record, record, header B, record, and keyList becomes
     * [A, B].
     */
    private void showSuccess(boolean isFirstPage, List<LingTingHotBean.RecordsBean> result) {
        page++;
        for (int i = 0; i < result.size(); i++) {

            // 每个年份前插入一个分组头
            if (!keyList.contains(result.get(i).getYear())) {
                list.add(new PublishSection(true, result.get(i).getYear(), false));
                keyList.add(result.get(i).getYear());
            }

            list.add(new PublishSection(result.get(i)));
        }

        // A full notify also covers the list that getAllDate cleared and refilled.
        dongtaiAdapter.notifyDataSetChanged();

        // With mLoadCount 10, a page of 7 calls loadMoreEnd, passing isFirstPage as its flag for
        // hiding the end footer. A page of exactly 10 calls loadMoreComplete, so the next scroll
        // asks for another page, which may come back empty and then ends paging.
        if (result.size() < mLoadCount) {
            dongtaiAdapter.loadMoreEnd(isFirstPage);
        } else {
            dongtaiAdapter.loadMoreComplete();
        }
    }

    /**
     * Requests the page now held in page without resetting anything, and requestPage keeps that
     * number so the response can be matched against it.
     */
    private void loadMore() {
        final int requestPage = page;

        Map<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getUserData(getActivity()).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", "" + mLoadCount);

        Http.getHttpService().getComarticle(MyUtils.getBody(map))
                .compose(CommonTransformer.<LingTingHotBean>compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {

                        // page was not advanced, so a retry after loadMoreFail asks for the same
                        // page again.
                        dongtaiAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(LingTingHotBean lingTingHotBean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != page) {
                            return;
                        }

                        // isRefresh is true only for a page-1 response, which showSuccess then
                        // treats as a first page.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, lingTingHotBean.getRecords());

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        dongtaiAdapter.loadMoreFail();
                        toast(msg);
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps inside the repeat window of NoDoubleClickUtils are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        publishSection = list.get(position);
        // The tapped row is kept in fields: delete() copies what it needs when it sends its
        // request; setLikes(), which has no caller, reads them when its response arrives.
        adPostion = position;

        // Header rows carry no record, so a tap on one only updates publishSection and adPostion.
        if (!publishSection.isHeader) {
            lingtingBean = publishSection.t;
            // The child's tag picks the action: "content" opens QingSuDetailActivity with the
            // record id as qingsuId, and "delete" asks for confirmation first.
            if ("content".equals(view.getTag())) {
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", publishSection.t.getId()));
            }

            if ("delete".equals(view.getTag())) {
                commonDialog.deleteDialog("删除后不可恢复，是否确认删除?", "取消", "确定", new CommonDialog.OnSelectListener() {
                    @Override
                    public void onEnsure(View view) {
                        delete();
                    }

                    @Override
                    public void onCancle(View view) {
                    }
                });
            }

        }
    }

    /**
     * Deletes by record id. On success it reloads from page 1 and posts code "424" for a record of
     * type 1, or "423" for any other type.
     */
    private void delete() {
        final LingTingHotBean.RecordsBean deletedBean = lingtingBean;
        Http.getHttpService().deleteLingting(deletedBean.getId())
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoading();
                        toast("删除成功");
                        getAllDate();
                        if (deletedBean.getType() == 1) {
                            EventBus.getDefault().post(new ScanEnity("424"));
                        } else {
                            EventBus.getDefault().post(new ScanEnity("423"));
                        }

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    protected void onFinish() {
                        // hideLoading runs in every callback, onFinish included, so the loading
                        // state is cleared on each path.
                        hideLoading();
                    }
                });
    }


    /**
     * 点赞
     *
     * @param status 点赞状态
     * @param id     动态 id
     */
    private void setLikes(final int status, final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("state", "" + status);
        Http.getHttpService().saveLike(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {

                        // The count is taken from the record as it was when tapped. Status 0 with
                        // a non-zero old state adds one (5 becomes 6). Status 1 or 2 with old
                        // state 0 takes one away (5 becomes 4). Any other case keeps it.
                        Integer count = lingtingBean.getLikeNum();
                        Integer likeStatus = lingtingBean.getLikeState();

                        if (status == 0) {
                            if (likeStatus != 0) {
                                count++;
                            }
                        } else if (status == 1) {
                            if (likeStatus == 0) {
                                count--;
                            }
                        } else if (status == 2) {
                            if (likeStatus == 0) {
                                count--;
                            }
                        }

                        // publishSection here is still the field, the tapped row, because the
                        // local of the same name declared below shadows it only from its
                        // declaration on.
                        boolean isAdopt = publishSection.t.isAdopt();
                        int amount = publishSection.t.getAmount();
                        int comNum = publishSection.t.getComNum();
                        int likeState = status;
                        LingTingHotBean.CainaBean commentResume = publishSection.t.getCommentResume();
                        String content = publishSection.t.getContent();
                        String coverImg = publishSection.t.getCoverImg();
                        Date createTime = publishSection.t.getCreateTime();
                        int ctype = publishSection.t.getCtype();
                        String icon = publishSection.t.getIcon();
                        String year = publishSection.t.getYear();
                        String mounth = publishSection.t.getMounth();
                        String day = publishSection.t.getDay();
                        String id = publishSection.t.getId();
                        int ishot = publishSection.t.getIshot();
                        int istop = publishSection.t.getIstop();
                        int lableId = publishSection.t.getLableId();
                        int likeNum = count;
                        String nickname = publishSection.t.getNickname();
                        int state = publishSection.t.getState();
                        String synopsis = publishSection.t.getSynopsis();
                        String title = publishSection.t.getTitle();
                        int type = publishSection.t.getType();
                        String upTime = publishSection.t.getUpTime();
                        int userId = publishSection.t.getUserId();
                        List<String> urlList = publishSection.t.getUrlList();

                        // The rebuilt record copies every value of the tapped one, except
                        // likeState, which takes status, and likeNum, which takes the adjusted
                        // count.
                        LingTingHotBean.RecordsBean recordsBean =
                                new LingTingHotBean.RecordsBean(isAdopt, amount, comNum, likeState, commentResume, content, coverImg, createTime, ctype, icon, year, mounth, day, id, ishot, istop, lableId, likeNum, nickname, state, synopsis, title, type, upTime, userId, urlList);
                        PublishSection publishSection = new PublishSection(recordsBean);
                        // adPostion is the position saved at tap time, so the new row replaces the
                        // tapped one only while the data holds the same rows in the same order.
                        dongtaiAdapter.getData().set(adPostion, publishSection);
                        // Passing ITEM_STATAS as payload lets a payload-aware bind refresh just part of
                        // the row instead of rebinding it whole.
                        dongtaiAdapter.notifyItemChanged(adPostion, DongtaiAdapter.ITEM_STATAS);


                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


}
