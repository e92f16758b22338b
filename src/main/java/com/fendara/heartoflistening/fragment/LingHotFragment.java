/*
 * Shows a paged list of hot records with pull-to-refresh, load-more, like and dislike buttons,
 * sharing and a link to a detail screen. getAllDate resets to page one and replaces the list,
 * while loadMore requests the current page and appends it; both pass the result to showSuccess,
 * which moves page on and sets the load-more footer. page, loadSeq and lingtingBean are shared by
 * these requests and their callbacks, and a load-more reply that started before the latest refresh
 * is dropped by comparing sequence numbers. Taps on a row's children go to onItemChildClick, which
 * sends a like state through setLikes and swaps the updated record into the adapter.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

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
import com.fendara.heartoflistening.fragment.adapter.LingHotAdapter;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LingHotFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "LingHotFragment";

    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Next page number to request: getAllDate resets it to 1, and showSuccess adds one after each
     * successful reply.
     */
    private int page = 1;//第几页
    /**
     * Sent as rows in each request, and also the threshold showSuccess uses to decide that no more
     * pages remain.
     */
    private int mLoadCount = 10;//每页显示个数

    /**
     * Created in initView; every request callback uses it, so initView must run before any request
     * is made.
     */
    private LingHotAdapter lingHotAdtapter;
    /**
     * Record of the last tapped child. setLikes' callback writes its result back to the row that
     * currently holds the tapped record.
     */
    private LingTingHotBean.RecordsBean lingtingBean;
    /**
     * Moves up on every refresh so that load-more replies requested before it are dropped.
     */
    private int loadSeq;
    /**
     * Reloads from page one. Load-more is switched off while the request runs, so a scroll cannot
     * start an append against the old page counter. loadSeq is bumped so that a load-more reply
     * already in flight is ignored.
     */
    private void getAllDate() {
        lingHotAdtapter.setEnableLoadMore(false);
        page=1;
        loadSeq++;

        // Uses the same type, pageNum and rows keys as loadMore, with pageNum fixed at 1 here.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("pageNum", String.valueOf(page));
        params.put("rows", mLoadCount + "");
        Http.getHttpService().getComarticle(MyUtils.getBody(params))
                .compose(CommonTransformer.<LingTingHotBean>compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Load-more is switched back on for every outcome, including errors, so
                        // the list can still page after a failed refresh.
                        lingHotAdtapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onSuccess(LingTingHotBean lingTingBean) {
                        lingHotAdtapter.setEnableLoadMore(true);
                        // A missing or empty result clears the rows and shows the empty layout.
                        // page stays at 1 and showSuccess is skipped, so the load-more footer is
                        // not reset here.
                        if (lingTingBean==null||lingTingBean.getRecords().size()==0){
                            lingHotAdtapter.setNewData(null);
                            lingHotAdtapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                            return;
                        }
                        List<LingTingHotBean.RecordsBean> records = lingTingBean.getRecords();
                        // Passing true makes showSuccess replace the list instead of appending to
                        // it.
                        showSuccess(true,records);
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        lingHotAdtapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onFinish() {
                        hideLoading();
                        // Stops the refresh spinner once more after either outcome. The null check
                        // covers a view already cleared by unbind, and the catch swallows anything
                        // else thrown while stopping it.
                        try {
                                if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                                    mRefreshLayout.setRefreshing(false);
                                }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * 正常返回列表
     */
    private void showSuccess(boolean isRefresh, List<LingTingHotBean.RecordsBean> data) {
        // page moves on even when data is empty, so the next load-more asks for the page after
        // this one.
        page+=1;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            lingHotAdtapter.setNewData(data);
        } else {
            if (size > 0) {
                lingHotAdtapter.addData(data);
            }
        }
        // For example, 7 records with mLoadCount 10 call loadMoreEnd, and the argument is true
        // only on a refresh. A full page of 10 calls loadMoreComplete, so further scrolling can
        // ask for more.
        if (size < mLoadCount) {
//                第一页如果不够一页就不显示没有更多数据布局
            lingHotAdtapter.loadMoreEnd(isRefresh);
        } else {
            lingHotAdtapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ling_hot;
    }



    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list's scrolls are not passed on to a
        // nested-scrolling parent.
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);
        //设置进度背景颜色
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置进度动画的颜色
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        //调整进度的出现的位置
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources()
                                .getDisplayMetrics()));
        // A pull-down calls onRefresh, which reloads from page one.
        mRefreshLayout.setOnRefreshListener(this);
        lingHotAdtapter = new LingHotAdapter();
        lingHotAdtapter.setOnItemChildClickListener(this);
        // The loading layout acts as the empty view until the first reply either fills the list or
        // swaps in the empty layout.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null);
        lingHotAdtapter.setEmptyView(loadingView);
        // Scrolling near the end of mRvRecycler triggers loadMore until showSuccess ends paging or
        // getAllDate switches load-more off.
        lingHotAdtapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(lingHotAdtapter);

        // The like layer needs a bitmap provider before onItemChildClick calls launch.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));

    }

    /**
     * Requests the page held in page and appends it. The current loadSeq is captured so the reply
     * can tell whether a refresh has started since the request went out.
     */
    private void loadMore() {
        final int seq = loadSeq;
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("pageNum", String.valueOf(page));
        params.put("rows", mLoadCount + "");
        Http.getHttpService().getComarticle(MyUtils.getBody(params))
                .compose(CommonTransformer.<LingTingHotBean>compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed page marks the footer as failed, and page is not advanced, so
                        // the same page is asked for again.
                        lingHotAdtapter.loadMoreFail();
                        hideLoading();
                        if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onSuccess(LingTingHotBean lingTingBean) {
                        // Drops the reply when getAllDate ran after this request, for example when
                        // seq 3 was captured but loadSeq is now 4, so that old rows are not
                        // appended to the new list.
                        if (seq != loadSeq) {
                            return;
                        }
                        // page is still 1 only when no page has succeeded since the last reset,
                        // and in that case the reply replaces the list instead of appending to it.
                        boolean isRefresh=page==1;
                        showSuccess(isRefresh,lingTingBean.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        hideLoading();
                        lingHotAdtapter.loadMoreFail();
                        // Unlike onError, this path shows the server's message to the user.
                        toast(errMsg);
                        if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onFinish() {
                        hideLoading();
                        try {
                            if (mRefreshLayout!=null&&mRefreshLayout.isRefreshing()){
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The first load uses the same path as pull-to-refresh.
        getAllDate();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        getAllDate();

    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity billcodeEvent) {
        super.onReceiveBillcodeEvent(billcodeEvent);

        // Only the visible fragment reloads, and only for event codes 410 and 424; any other code
        // gets only the base handling.
        if (getUserVisibleHint()){
            if (billcodeEvent.getCode().equals("410")||billcodeEvent.getCode().equals("424")){
                getAllDate();
            }
        }
    }

    public static final int ITEM_STATUS=901;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when NoDoubleClickUtils reports a repeated tap.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Keeps the tapped record in lingtingBean for setLikes; the view's tag then picks the
        // action.
        lingtingBean = (LingTingHotBean.RecordsBean) adapter.getData().get(position);
        Integer like_state = lingtingBean.getLikeState();
        // For zan, states 1 and 2 send status 0 with a heart animation, and state 0 sends status
        // 2.
        if ("zan".equals(view.getTag())) {
            if(like_state==1){
                int[] start_location = new int[2];
                int[] end_location = new int[2];
                view.getLocationOnScreen(start_location);//一个整形数组，用来存储按钮的在屏幕的X、Y坐标
                superLikeLayout.getLocationOnScreen(end_location);
                // x is the button's horizontal centre on screen, and y is its vertical centre
                // measured from the top of superLikeLayout. For example, a 60x40 button at (100,
                // 800) with the layer at screen y 200 gives (130, 620).
                int x = start_location[0] + view.getWidth() / 2;
                int y = start_location[1] + view.getHeight() / 2 - end_location[1];
                superLikeLayout.launch(x,y);//在按钮的中心为起始点发出一颗桃心，
                setLikes(0,lingtingBean.getId());

            }else if(like_state==0){
                setLikes(2,lingtingBean.getId());               //已赞==取消赞
            }else if(like_state==2){
                int[] start_location = new int[2];
                int[] end_location = new int[2];
                view.getLocationOnScreen(start_location);//一个整形数组，用来存储按钮的在屏幕的X、Y坐标
                superLikeLayout.getLocationOnScreen(end_location);
                int x = start_location[0] + view.getWidth() / 2;
                int y = start_location[1] + view.getHeight() / 2 - end_location[1];
                superLikeLayout.launch(x,y);//在按钮的中心为起始点发出一颗桃心，
                setLikes(0,lingtingBean.getId());
            }
        }
        // For cai, state 1 sends status 2, and states 0 and 2 send status 1.
        if ("cai".equals(view.getTag())) {

            if(like_state==1){
                setLikes(2,lingtingBean.getId());
            }else if(like_state==0){
                setLikes(1,lingtingBean.getId());
            }else if(like_state==2){
                setLikes(1,lingtingBean.getId());
            }
        }
        if ("zhuanfa".equals(view.getTag())) {
            // Only a share failure gets feedback, as a toast; start, result and cancel do nothing.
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

        if ("content".equals(view.getTag())) {
            // Opens the detail screen with the record id passed as the qingsuId extra.
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId",lingtingBean.getId()));
        }

    }

    /**
     * Sends the new like state for record id s. On success, it rebuilds that row with likeState
     * set to status and an adjusted like count. The current lingtingBean is copied to a final
     * local so that a later tap cannot redirect this reply to a different record.
     */
    private void setLikes(final int status, String s) {
        final LingTingHotBean.RecordsBean lingtingBean = this.lingtingBean;
        Map<String, String> params = new HashMap<>();
        params.put("id", s + "");
        params.put("state", status + "");
        Http.getHttpService().saveLike(MyUtils.getBody(params))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object likesBean) {
                        // Finds the row by searching the adapter's data for the captured record;
                        // when indexOf finds no match, the reply is ignored.
                        int adPostion = lingHotAdtapter.getData().indexOf(lingtingBean);
                        if (adPostion < 0) {
                            return;
                        }
                        Integer likenum=lingtingBean.getLikeNum();
                        Integer likestate=lingtingBean.getLikeState();
                        // The count change depends on the old state. Status 0 adds one unless the
                        // state was already 0, while statuses 1 and 2 subtract one only when
                        // leaving state 0. For example, likeNum 5 with state 2 and status 0 gives
                        // 6 with state 0; a later status 2 then gives 5 with state 2.
                        if(status==0){  //赞
                            if(likestate!=0)
                            likenum=likenum+1;
                        }else if(status==1){    //踩
                          if(likestate==0)
                            likenum=likenum-1;
                        }else if(status==2){     //取消
                            if(likestate==0)
                                likenum=likenum-1;
                        }
                       // A new record replaces the old one in the list, with likeState set to
                       // status and likeNum set to the new count; every other field is copied
                       // across.
                       lingHotAdtapter.getData().set(adPostion,new LingTingHotBean.RecordsBean(lingtingBean.isAdopt(),lingtingBean.getAmount(),lingtingBean.getComNum(),
                               status,lingtingBean.getCommentResume(),lingtingBean.getContent(),lingtingBean.getCoverImg(),
                               lingtingBean.getCreateTime(),lingtingBean.getCtype(),lingtingBean.getIcon(),
                               lingtingBean.getId(),lingtingBean.getIshot(),lingtingBean.getIstop(),
                               lingtingBean.getLableId(),likenum,lingtingBean.getNickname(),
                               lingtingBean.getState(),lingtingBean.getSynopsis(),lingtingBean.getTitle(),
                               lingtingBean.getType(),lingtingBean.getUpTime(),lingtingBean.getUserId(),lingtingBean.getUrlList()));
                        // The payload lets the adapter redraw only the like part of the row
                        // instead of rebinding the whole item.
                        lingHotAdtapter.notifyItemChanged(adPostion,LingHotAdapter.ITEM_STATAS);
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }
}
