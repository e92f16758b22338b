/*
 * Shows the current user's own posts in a pull-to-refresh list grouped under year headers, and
 * handles like, dislike, share and open-detail taps on each post. getAllDate resets page to 1 and
 * replaces the rows. loadMore appends the next page. Both feed showSuccess, which inserts a header
 * the first time a year appears and advances page. list and keyList are shared by these paths, and
 * the adapter is given list at construction and notified after each change. initView must run
 * before any load, because getAllDate uses dongtaiAdapter at once.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发布
 */

public class MyPublishFragment2 extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = MyPublishFragment2.class.getSimpleName();
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * The next page number to request. getAllDate resets it to 1 and each showSuccess call adds
     * one, so after the first page loads it is 2.
     */
    private int page = 1;
    /**
     * The page size, sent as rows. A page with fewer records than this tells showSuccess that
     * loading has ended.
     */
    private int mLoadCount = 10;
    /**
     * The adapter's rows in arrival order: a header section is inserted just before the first post
     * of each new year, followed by the post rows.
     */
    private List<PublishSection> list = new ArrayList<>();
    /**
     * Years that already have a header in list. It is cleared together with list so that a reload
     * rebuilds the headers.
     */
    private List<String> keyList = new ArrayList<>();
    private DongtaiAdapter dongtaiAdapter;
    /**
     * The section last tapped in onItemChildClick. setLikes copies it at call time, so a later tap
     * cannot change which row a pending request updates.
     */
    private PublishSection publishSection;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ling_hot;
    }

    @Override
    protected void lazyLoad() {// 懒加载
        getAllDate();
    }

    private void getAllDate() {
        // Load-more is turned off while page 1 is fetched, so a scroll cannot start loadMore on a
        // page number that is about to be reset. onError, onFail and a non-empty onSuccess turn it
        // back on; an empty result leaves it off.
        dongtaiAdapter.setEnableLoadMore(false);
        page = 1;
        Map map = new HashMap<>();
        // The request has type "2" for the stored user, with pageNum and rows as strings. loadMore
        // sends the same fields with the current page.
        map.put("type", "2");
        map.put("userId", SpUtils.getUserData(getActivity()).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", mLoadCount + "");
        Http.getHttpService().getComarticle(MyUtils.getBody(map)).compose(CommonTransformer.<LingTingHotBean>compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                        dongtaiAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(LingTingHotBean bean) {
                        hideLoading();
                        // A null bean or zero records shows the empty view. With records, the old
                        // rows and year keys are cleared first so that showSuccess rebuilds the
                        // headers from scratch.
                        if (bean != null && bean.getRecords().size() != 0) {
                            if (keyList.size() != 0 || keyList != null) {
                                keyList.clear();
                            }
                            if (list.size() != 0 || list != null) {
                                list.clear();
                            }
                            showSuccess(true, bean.getRecords());
                            dongtaiAdapter.setEnableLoadMore(true);
                        } else {
                            // Clearing both lists before notifying stops a refresh that returns
                            // nothing from leaving old posts on screen.
                            list.clear();
                            keyList.clear();
                            dongtaiAdapter.notifyDataSetChanged();
                            dongtaiAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        dongtaiAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the refresh spinner if it is still showing, since onSuccess does
                        // not stop it itself. Any exception here is caught and ignored.
                        hideLoading();
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                                mRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Appends one page of records to this.list; the parameter list shadows the field. For records
     * with years A, A, B, the new rows are header A, post, post, header B, post. A year already in
     * keyList gets no second header.
     */
    private void showSuccess(boolean isInit, List<LingTingHotBean.RecordsBean> list) {
        // page is advanced before anything else, so the next loadMore asks for the following page
        // even when this page was short.
        page++;
        for (int i = 0; i < list.size(); i++) {
            if (!keyList.contains(list.get(i).getYear())) {
                this.list.add(new PublishSection(true, list.get(i).getYear(), false));
                keyList.add(list.get(i).getYear());
            }
            this.list.add(new PublishSection(list.get(i)));
        }
        dongtaiAdapter.notifyDataSetChanged();
        // With mLoadCount 10, a page of 7 records ends loading, while a page of exactly 10 keeps
        // it open. A last full page therefore costs one more request, which returns a short or
        // empty page.
        if (list.size() < mLoadCount) {
            dongtaiAdapter.loadMoreEnd(isInit);
        } else {
            dongtaiAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(linearLayoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // 24dp converted to pixels using the screen density, for example 48 px at density 2. It is
        // passed as the spinner's end offset, with 0 as the start.
        int start = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        mRefreshLayout.setProgressViewOffset(false, 0, start);
        mRefreshLayout.setOnRefreshListener(this);

        // The adapter gets the item layout, the header layout and list. It shows a loading view as
        // its empty view until rows arrive or getAllDate sets the empty-result view.
        dongtaiAdapter = new DongtaiAdapter(R.layout.item_publish_section_list, R.layout.publish_section_head, list);
        dongtaiAdapter.setOnItemChildClickListener(this);
        dongtaiAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        // When the adapter asks for more rows on mRvRecycler, loadMore requests the page number
        // currently held in page.
        dongtaiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(dongtaiAdapter);
    }

    /**
     * Requests the page held in page with the same fields as getAllDate and appends the result. It
     * neither resets page nor clears rows, so it continues from the last successful load.
     */
    private void loadMore() {
        Map map = new HashMap<>();
        map.put("type", "2");
        map.put("userId", SpUtils.getUserData(getActivity()).getId());
        map.put("pageNum", String.valueOf(page));
        map.put("rows", mLoadCount + "");
        Http.getHttpService().getComarticle(MyUtils.getBody(map))
                .compose(CommonTransformer.<LingTingHotBean>compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // page is not advanced on failure, because only showSuccess increments it,
                        // so the next load-more asks for the same page again.
                        dongtaiAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onSuccess(LingTingHotBean bean) {
                        // isInit is true only if no page has loaded yet. After getAllDate
                        // succeeds, page is at least 2, so this is false.
                        boolean isInit = page == 1;
                        showSuccess(isInit, bean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        dongtaiAdapter.loadMoreFail();
                        toast(message);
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
    public void onRefresh() {
        getAllDate();
    }

    /**
     * Reloads only while this fragment is visible to the user, and only for event codes "411" or
     * "423"; other codes are ignored.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if (getUserVisibleHint()) {
            if (enity.getCode().equals("411") || enity.getCode().equals("423")) {
                getAllDate();
            }
        }
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * position indexes `list` directly, header rows included, and header clicks do nothing. The
     * clicked section is kept in publishSection for setLikes.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that come too close together for NoDoubleClickUtils are dropped before position is
        // read.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        publishSection = list.get(position);
        if (!publishSection.isHeader) {
            // State changes by tag. From state 1, "zan" sends 0 and "cai" sends 2. From state 0,
            // "zan" sends 2 and "cai" sends 1. From state 2, "zan" sends 0 and "cai" sends 1. Any
            // other state sends nothing.
            Integer integer = publishSection.t.getLikeState();
            if ("zan".equals(view.getTag())) {
                if (integer == 1) {
                    setLikes(0, publishSection.t.getId());
                } else if (integer == 0) {
                    setLikes(2, publishSection.t.getId());
                } else if (integer == 2) {
                    setLikes(0, publishSection.t.getId());
                }
            }
            if ("cai".equals(view.getTag())) {
                if (integer == 1) {
                    setLikes(2, publishSection.t.getId());
                } else if (integer == 0) {
                    setLikes(1, publishSection.t.getId());
                } else if (integer == 2) {
                    setLikes(1, publishSection.t.getId());
                }
            }
            // Shares through MyUtils.showShare with empty strings for its four text arguments. Of
            // the listener's callbacks, only onError acts, by showing a toast.
            if ("zhuanfa".equals(view.getTag())) {
                MyUtils.showShare(getActivity(), "", "", "", "", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
            }
            // Opens the detail screen and passes the post id under the extra key "qingsuId".
            if ("content".equals(view.getTag())) {
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class)
                        .putExtra("qingsuId", publishSection.t.getId()));
            }
        }
    }


    /**
     * Builds a UMWeb from url with a title, a thumbnail image and a description. It then shows a
     * cancelable DialogPlus from dialog_share at the bottom of the screen and wires its six views.
     * Cancel dismisses the dialog. The five share entries go to WeChat, WeChat moments, QQ, QZone
     * and the MORE panel, all with the same UMWeb and umShareListener. Every listener receives
     * dialogPlus so it can dismiss it.
     */
    private void showShare(final String url, final String title, final String imageUrl, final String des, final UMShareListener umShareListener) {
        final UMWeb web = new UMWeb(url);
        UMImage image = new UMImage(getActivity(), imageUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(des);//描述
        DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        // Listeners are attached after create() and before show(), so they are in place before the
        // dialog appears.
        View holderView = dialogPlus.getHolderView();
        LinearLayout llWechatShare = (LinearLayout) holderView.findViewById(R.id.icon_wechat_share);
        LinearLayout llFriendShare = (LinearLayout) holderView.findViewById(R.id.icon_friend_share);
        LinearLayout llQQShare = (LinearLayout) holderView.findViewById(R.id.icon_qq_share);
        LinearLayout llQQzoneShare = (LinearLayout) holderView.findViewById(R.id.icon_qq_zone);
        LinearLayout llQzoneShare = (LinearLayout) holderView.findViewById(R.id.iv_share_qzone);
        View tvCancel = holderView.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new MyPublishFragment2$5(this, dialogPlus));

        llWechatShare.setOnClickListener(new MyPublishFragment2$6(this, web, umShareListener, dialogPlus));

        llFriendShare.setOnClickListener(new MyPublishFragment2$7(this, web, umShareListener, dialogPlus));

        llQQShare.setOnClickListener(new MyPublishFragment2$8(this, web, umShareListener, dialogPlus));

        // icon_qq_zone goes to the QZone listener, and iv_share_qzone goes to the MORE listener.
        llQQzoneShare.setOnClickListener(new MyPublishFragment2$9(this, web, umShareListener, dialogPlus));

        llQzoneShare.setOnClickListener(new MyPublishFragment2$10(this, web, umShareListener, dialogPlus));
        dialogPlus.show();
    }

    /**
     * Sends the new like state. On success it replaces the tapped row, if still in the list, with a
     * copy whose likeState is `status` and whose likeNum is adjusted.
     */
    private void setLikes(final int status, String id) {
        // publishSection is a field reassigned on every tap, so this local copy ties this request
        // to its own row.
        final PublishSection clickedSection = publishSection;
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // id and state are sent as strings; state is 0, 1 or 2, as chosen in onItemChildClick.
        map.put("state", status + "");
        Http.getHttpService().saveLike(MyUtils.getBody(map)).compose(CommonTransformer.<Object>compose()).
                subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object result) {
                        // The record comes from the click that sent this request, and its row is
                        // looked up again because the list may have changed meanwhile.
                        LingTingHotBean.RecordsBean likedBean = clickedSection.t;
                        int row = list.indexOf(clickedSection);
                        // A row that is gone, for example after a refresh cleared list, is skipped
                        // rather than written at index -1.
                        if (row < 0) {
                            return;
                        }
                        // Moving to 0 from 1 or 2 adds one to likeNum. Moving to 1 or 2 from 0
                        // subtracts one. Moving between 1 and 2 leaves it unchanged. For example,
                        // likeNum 5 with state 2 and new status 0 becomes 6.
                        Integer likeNum= likedBean.getLikeNum();
                        Integer likeState = likedBean.getLikeState();
                        if (status==0) {
                            if (likeState != 0) {
                               likeNum = likeNum + 1;
                            }
                        }else if (status==1){
                            if (likeState==0){
                                likeNum = likeNum -1 ;
                            }
                        }else if (status==2){
                            if (likeState==0){
                                likeNum = likeNum -1;
                            }
                        }
                        // The record is rebuilt field by field, with only likeState and likeNum
                        // changed, instead of being modified in place.
                        boolean adopt = likedBean.isAdopt();
                        int amount = likedBean.getAmount();
                        int comNum = likedBean.getComNum();
                        int likeState1 = status;
                        LingTingHotBean.CainaBean commentResume = likedBean.getCommentResume();
                        String content = likedBean.getContent();
                        String coverImg = likedBean.getCoverImg();
                        Date createTime = likedBean.getCreateTime();
                        int ctype = likedBean.getCtype();
                        String icon = likedBean.getIcon();
                        String year = likedBean.getYear();
                        String mounth = likedBean.getMounth();
                        String day = likedBean.getDay();
                        String id = likedBean.getId();
                        int ishot = likedBean.getIshot();
                        int istop = likedBean.getIstop();
                        int lableId = likedBean.getLableId();
                        int likeNum1 =  likeNum;
                        String nickname = likedBean.getNickname();
                        int state = likedBean.getState();
                        String synopsis = likedBean.getSynopsis();
                        String title = likedBean.getTitle();
                        int type = likedBean.getType();
                        String upTime = likedBean.getUpTime();
                        int userId = likedBean.getUserId();
                        List<String> urlList = likedBean.getUrlList();
                        LingTingHotBean.RecordsBean bean=new LingTingHotBean.RecordsBean( adopt,
                        amount,
                        comNum,
                        likeState1,
                        commentResume,
                        content,
                        coverImg,
                        createTime,
                        ctype,
                        icon,
                        year,
                        mounth,
                        day,
                        id,
                        ishot,
                        istop,
                        lableId,
                        likeNum1,
                        nickname,
                        state,
                        synopsis,
                        title,
                        type,
                        upTime,
                        userId,
                        urlList);
                        PublishSection publishSection=new PublishSection(bean);
                        // The new section replaces the old one at the same index in the adapter's
                        // data. notifyItemChanged with the ITEM_STATAS payload rebinds only that
                        // row. row was found in list, so this relies on the adapter's data and
                        // list sharing indexes.
                        dongtaiAdapter.getData() .set(row,publishSection);
                       dongtaiAdapter.notifyItemChanged(row, DongtaiAdapter.ITEM_STATAS);
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

}
