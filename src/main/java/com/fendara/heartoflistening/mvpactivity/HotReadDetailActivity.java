/*
 * Shows one posted article with its author, images, like state and a paged list of comments. The
 * user can like, dislike, comment, reply, report, share or delete the article. initData takes the
 * article id from the intent and fires two independent requests. getTopData fills the header
 * through showTop and records a history entry, and getCommentData loads the first comment page
 * into replayAllAdapter. Paging state lives in page, which showSuccess advances and loadMore
 * reads. likeStatus and likes hold the local like state, and setLikes changes them only after the
 * server accepts a change.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity1;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailBean;
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.ReplayAllAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.widget.NineGridTestLayout;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class HotReadDetailActivity extends BaseActivity1 implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "HotReadDetailActivity";
    /**
     * Static description of onViewClicked. It is set once by ajc$preClinit from the static
     * initializer, and makeJP reads it on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_push_time)
    TextView tvPushTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_hot_top)
    ImageView tvHotTop;
    @Bind(R.id.tv_title_read)
    TextView tvTitleRead;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tv_cotent)
    TextView tvCotent;
    @Bind(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @Bind(R.id.tv_zhuanfa)
    TextView tvZhuanfa;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_cai)
    ImageView ivCai;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.tv_dianzan)
    TextView tvDianzan;
    @Bind(R.id.ll_zan)
    LinearLayout llZan;
    @Bind(R.id.ll_my_fabu)
    RelativeLayout llMyFabu;
    @Bind(R.id.rcv_reply)
    RecyclerView mRvRecycler;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.rl_reply)
    RelativeLayout rlReply;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;


    /**
     * Article returned by getTopData. It is null until that request succeeds, and both showTop and
     * addToDao read it.
     */
    private ArticleDetailBean lingtingBean;
    /**
     * Next comment page to request. getCommentData resets it to 1, and showSuccess adds one after
     * every page it applies, so after the first page it holds 2.
     */
    private int page = 1;
    /**
     * Sent as the page size, and also used as the threshold: a page with fewer records than this
     * ends load more.
     */
    private int mLoadCount = 10;
    private ReplayAllAdapter replayAllAdapter;
    protected ImmersionBar mImmersionBar;
    /**
     * Like count shown in tvDianzan. showTop seeds it from the article, and setLikes changes it
     * locally.
     */
    private int likes;
    /**
     * History table handle, opened in initView and used by addToDao.
     */
    private DBDao<HistoryLingBean> dao;
    /**
     * Article id read from the intent extra lingtingId. Every request in this class is keyed by
     * it.
     */
    private String lingtingId;
    /**
     * Reply dialog created by showReplayDialog; replay dismisses it after a successful reply.
     */
    private Dialog dialog;
    /**
     * This user's current like state, with the values listed at zan. showTop sets it, and setLikes
     * updates it after each accepted change.
     */
    private int likeStatus;
    /**
     * Text box of the most recent reply dialog. HotReadDetailActivity$13 reads it when the
     * dialog's submit button is tapped.
     */
    EditText et_reply_dialog;
    /**
     * Comment last tapped in the list. onItemChildClick sets it, and it is used as the target of a
     * reply.
     */
    ResCommentList.RecordsBean itemBean;
    private String user_reply_dialog;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point part for onViewClicked once per class load. makeJP needs it on
     * every click, and the static initializer runs it before any instance exists.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HotReadDetailActivity.java", HotReadDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.HotReadDetailActivity",
                        "android.view.View", "view", "", "void"),
                437);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_read_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A missing extra leaves lingtingId null, and both requests below are sent with it
        // unchanged.
        lingtingId = getIntent().getStringExtra("lingtingId");
        // The two requests are independent and may finish in either order.
        getTopData();
        getCommentData();

    }

    private void getTopData() {
        // Fetches the article. On success it stores the article and draws the header, then writes
        // a history entry unless the isNoCookie flag in SpUtils2 is true. The fail and error
        // callbacks are empty, so on failure the header keeps its layout defaults.
        Http.getHttpService().comArticleDetail(lingtingId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ArticleDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ArticleDetailBean bean) {
                        lingtingBean = bean;
                        showTop();
                        if (!SpUtils2.getBoolean(HotReadDetailActivity.this,"isNoCookie",false)){
                            addToDao();
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Keeps one history row per article. A new id is added with the current time. An existing id
     * is removed and added again inside one transaction, so its row carries the new date.
     */
    private void addToDao() {
        final String date = DateUtil.currentDatetime1();
        boolean isExist = dao.isExist(WhereInfo.get().equal("id", lingtingId));
        if (!isExist) {
            Log.e(TAG, "onSuccess -----添加" + dao.add(new HistoryLingBean(lingtingBean.getIcon(), "" + lingtingId, lingtingBean.getNickname(), date, ""
                    , lingtingBean.getType() + "", lingtingBean.getContent())));
        } else {
            dao.callInTransaction(new Callable<HistoryLingBean>() {
                @Override
                public HistoryLingBean call() throws Exception {
                    // For each stored row whose id matches, it deletes all rows with that id, then
                    // re-adds one only if exactly one row was deleted. With two stored rows for
                    // the id, the first delete returns 2, nothing is added, and later matches
                    // delete 0 rows.
                    List<HistoryLingBean> historyMusicBeans = dao.queryAll();
                    if (!historyMusicBeans.isEmpty()) {
                        for (int i = 0; i < historyMusicBeans.size(); i++) {
                            if (historyMusicBeans.get(i).getId().equals(lingtingId)) {
                                int delete = dao.delete(WhereInfo.get().equal("id", lingtingId));
                                if (delete == 1) {
                                    dao.add(new HistoryLingBean(lingtingBean.getIcon(), lingtingId, lingtingBean.getNickname(), date, ""
                                            , lingtingBean.getType() + "", lingtingBean.getContent()));
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        }
    }

    private void getCommentData() {
        // Always restarts from page 1. It both loads the first page and refreshes the list after a
        // new comment or reply.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("cid", lingtingId);
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        map.put("type", "1");
        Http.getHttpService().resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ResCommentList o) {
                        hideLoading();
                        // A null body or an empty record list leaves whatever the adapter already
                        // shows, and load more stays as it was.
                        if (o == null) {
                            return;
                        }
                        if (o.getRecords().size() == 0) {
                        } else {
                            // Replaces the list and advances page to 2. Load more is enabled only
                            // after this first non-empty page, so scrolling to the end can then
                            // call loadMore.
                            showSuccess(true, o.getRecords());
                            replayAllAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Applies one page of comments: a true refreshOrAdd replaces the adapter data, and false
     * appends to it. page is advanced even when the list is empty.
     */
    private void showSuccess(boolean refreshOrAdd, List<ResCommentList.RecordsBean> list) {
        page++; // 页数递增，作为下次请求的标志

        int allCount = 0;
        // A null list counts as zero records, so it ends load more below.
        if (list == null) {
            allCount = 0;
        } else {
            allCount = list.size();
        }

        if (refreshOrAdd) {
            replayAllAdapter.setNewData(list);
        } else {
            //获取普通加载的条目
            if (allCount > 0) {
                //列表增加
                replayAllAdapter.addData(list);
            }
        }
        //判断是否获取前 ，设置数据显示情况
        if (allCount < mLoadCount) {
            // Fewer records than mLoadCount marks the last page: 7 records with mLoadCount 10 ends
            // load more, while exactly 10 leaves it open for another request. refreshOrAdd is
            // passed through as loadMoreEnd's flag.
            replayAllAdapter.loadMoreEnd(refreshOrAdd);
        } else {
            replayAllAdapter.loadMoreComplete();
        }
    }

    private void showTop() {
        // The author's user id is turned into a string and compared with the stored user's id. The
        // author sees the delete icon, and everyone else sees the more icon that opens the report
        // menu.
        if ((lingtingBean.getUserId() + "").equals(SpUtils.getUserData(this).getId())) {
            ivMore.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
        }
        likeStatus = lingtingBean.getLikeState();
        likes = lingtingBean.getLikeNum();
        tvTitleRead.setText(lingtingBean.getTitle());
        GlideUtils.loadCircleImg(this, lingtingBean.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvPushTime.setText(lingtingBean.getCreateTime());
        tvName.setText(lingtingBean.getNickname());
        // The badge stays hidden unless the article is marked top or hot. When both flags are 1,
        // the hot image is set last, so it is the one shown.
        if (lingtingBean.getIshot() != 1 && lingtingBean.getIstop() != 1) {
            tvHotTop.setVisibility(View.GONE);
        } else {
            if (lingtingBean.getIstop() == 1) {
                tvHotTop.setVisibility(View.VISIBLE);
                tvHotTop.setImageResource(R.drawable.image_zhiding);
            }
            if (lingtingBean.getIshot() == 1) {
                tvHotTop.setVisibility(View.VISIBLE);
                tvHotTop.setImageResource(R.drawable.image_jinghua);
            }
        }
        //设置九宫格
        if (lingtingBean.getUrlList() != null && lingtingBean.getUrlList().size() != 0) {
            layoutNineGrid.setVisibility(View.VISIBLE);
            layoutNineGrid.setUrlList(lingtingBean.getUrlList());
        } else {
            // A null or empty image list hides the grid instead of passing it an empty list.
            layoutNineGrid.setVisibility(View.GONE);
        }
        tvCotent.setText(lingtingBean.getContent());
        tvCount.setText(lingtingBean.getComNum() + "");
        tvDianzan.setText(lingtingBean.getLikeNum() + "");
        // likeState picks the icon pair: 1 and 0 each use their own pair, and 2 uses the dark
        // variants of both. Any other value keeps the layout's icons.
        if (lingtingBean.getLikeState() == 1) {
            ivCai.setImageResource(R.drawable.icon_daozan_ltq);
            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
        } else if (lingtingBean.getLikeState() == 0) {
            ivCai.setImageResource(R.drawable.icon_daozan_dark);
            ivZan.setImageResource(R.drawable.icon_zan_ltq);
        } else if (lingtingBean.getLikeState() == 2) {
            ivCai.setImageResource(R.drawable.icon_daozan_dark);
            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImmersionBar is null if initView never ran, hence the check.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void initView() {
        // addToDao runs later from a network callback and depends on this handle being set.
        dao = DBHelper.get().dao(HistoryLingBean.class);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // init is called once with defaults and again after the bar colour and font are set; the
        // second call applies those settings.
        mImmersionBar.barColor(R.color.newColor)
                .statusBarDarkFont(false)
                .init();

        //recycleview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        replayAllAdapter = new ReplayAllAdapter(lingtingId);
        replayAllAdapter.setOnItemChildClickListener(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty1, null);
        replayAllAdapter.setEmptyView(emptyView);
        // The load-more listener is tied to mRvRecycler. getCommentData switches load more on only
        // after a non-empty first page.
        replayAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(replayAllAdapter);
        mRvRecycler.setLayoutManager(linearLayoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);

        //点赞
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));
    }

    private void loadMore() {
        // Captures the page this request is for. When the response arrives, page must still equal
        // requestPage. If another load has changed page in the meantime, the result is dropped.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("cid", lingtingId);
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        map.put("type", "1");
        Http.getHttpService().resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // Error and fail both call loadMoreFail so the adapter leaves its loading
                        // state.
                        replayAllAdapter.loadMoreFail();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ResCommentList o) {
                        if (requestPage != page) {
                            return;
                        }
                        // page is 1 only if no page has been applied since the last reset; the
                        // result then replaces the list instead of being appended.
                        boolean isRefresh = page == 1 ? true : false;
                        showSuccess(isRefresh, o.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        replayAllAdapter.loadMoreFail();
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void receiveScancode(String scanResults) {

    }

    /**
     * Handler body behind onViewClicked, reached through HotReadDetailActivity$AjcClosure1 once
     * SingleClickAspect proceeds. It switches on the clicked view's id.
     */
    static final void onViewClicked_aroundBody0(HotReadDetailActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_more:
                activity.jubaoDialog();
                break;
            case R.id.tv_zhuanfa:
                activity.share();
                break;
            case R.id.iv_cai:
                activity.cai();
                break;
            case R.id.ll_zan:
                activity.zan(view);
                break;
            case R.id.iv_delete:
                activity.showDelDialog();
                break;
            case R.id.tv_commit:
                String content = activity.etReply.getText().toString();
                // Empty input shows a toast and sends nothing. commitComment reads the text box
                // again itself.
                if (TextUtils.isEmpty(content)) {
                    activity.toast("回复内容为空");
                } else {
                    //发出，回复
                    activity.commitComment();
                }
                break;
        }
    }

    /**
     * These are the same seven ids that the view binder attaches listeners to.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_zhuanfa, R.id.iv_cai, R.id.ll_zan,R.id.tv_commit,R.id.iv_delete})
    public void onViewClicked(View view) {
        // the click is routed through SingleClickAspect, which filters repeated taps
        try {
            // ajc$tjp_0 must already have been set by the static initializer.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new HotReadDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect or the handler is rethrown unchanged by rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private void showDelDialog() {
        // HotReadDetailActivity$6 handles the dialog's buttons and calls delete on confirm.
        MyUtils.showDeleteDiolog(this, new HotReadDetailActivity$6(this));
    }

    /**
     * Deletes this article on the server. On success it posts a ScanEnity with code "424" on the
     * default EventBus and closes the screen. On fail it shows the server's message.
     */
    final void delete() {
        Http.getHttpService().deleteLingting(lingtingId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoading();
                        toast("删除成功");
                        ScanEnity scanEnity = new ScanEnity("424");
                        EventBus.getDefault().post(scanEnity);
                        finish();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    private void jubaoDialog() {
        // These are static DialogSettings fields, so the style and text settings stay in effect
        // for later dialogs from that library across the app.
        DialogSettings.style = 2;
        DialogSettings.dialogButtonTextInfo = DialogSettings.menuTextInfo = new TextInfo().setFontColor(Color.parseColor("#282828")).setFontSize(16);
        // One-entry menu; HotReadDetailActivity$8 handles the choice and calls jubao for index 0.
        BottomMenu.show(this, new String[]{"举报"}, new HotReadDetailActivity$8(this));

    }

    /**
     * Reports this article by id. Only success gives feedback to the user; fail and error are
     * silent.
     */
    final void jubao() {
        Map<String, String> map = new HashMap<>();
        map.put("id", lingtingId);
        Http.getHttpService().report(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(Object o) {
                        toast("举报成功");
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //点赞,状态： 0 点赞 ， 1 点踩 ， 2 转过去
    private void zan(View view) {
        // Already liked (0) sends 2 with no animation. From 2 or 1, the burst animation plays and
        // 0 is sent. The screen changes only when setLikes succeeds.
        if (likeStatus == 0) {
            setLikes(2, lingtingId);
        } else if (likeStatus == 2) {

            int[] location = new int[2];
            //使用getLocationOnScreen方法
            view.getLocationOnScreen(location);


            int[] localtionZhanbi = new int[2];
            superLikeLayout.getLocationOnScreen(localtionZhanbi);
            // The burst starts at the centre of the tapped view. x stays in screen coordinates,
            // and y is made relative to superLikeLayout's top. For example, a 40 by 40 view at
            // screen position (100, 900) with the layout top at 200 gives x 120 and y 720.
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] - localtionZhanbi[1] + view.getHeight() / 2;
            superLikeLayout.launch(x, y);
            setLikes(0, lingtingId);
        } else if (likeStatus == 1) {
            // Same steps as the 2 branch: animation first, then a like request.
            int[] location = new int[2];
            //使用getLocationOnScreen方法
            view.getLocationOnScreen(location);
            int[] localtionZhanbi = new int[2];
            superLikeLayout.getLocationOnScreen(localtionZhanbi);
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] - localtionZhanbi[1] + view.getHeight() / 2;
            superLikeLayout.launch(x, y);
            setLikes(0, lingtingId);
        }
    }

    /**
     * Sends status for this id. Only once the server accepts it does this update likes, likeStatus
     * and both icons, so a failure changes nothing on screen.
     */
    private void setLikes(final int status, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", status + "");
        Http.getHttpService().saveLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (status == 2) {
                            //转去
                            if (likeStatus == 1 || likeStatus == 2) {
                                // Moving to state 2 lowers the count only when coming from 0; from
                                // 1 or 2 it stays. For example, likes 5 with likeStatus 0 shows 4.
                                tvDianzan.setText(likes + "");
                            } else {
                                likes--;
                                tvDianzan.setText(likes + "");
                            }
                            likeStatus = 2;
                            ivCai.setImageResource(R.drawable.icon_daozan_dark);
                            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
                        } else if (status == 0) {
                            //点赞
                            if (likeStatus == 0) {
                                // Liking raises the count by one unless the article is already
                                // liked. For example, likes 4 from state 1 or 2 shows 5.
                                tvDianzan.setText(likes + "");
                            } else {
                                likes++;
                                tvDianzan.setText(likes + "");
                            }

                            likeStatus = 0;
                            ivCai.setImageResource(R.drawable.icon_daozan_dark);
                            ivZan.setImageResource(R.drawable.icon_zan_ltq);
                        } else if (status == 1) {
                            //点踩
                            if (likeStatus == 0) {
                                // Disliking lowers the count only when coming from a like; from 2
                                // or 1 it is unchanged.
                                likes--;
                                tvDianzan.setText(likes + "");
                            } else {
                                tvDianzan.setText(likes + "");
                            }
                            likeStatus = 1;
                            ivCai.setImageResource(R.drawable.icon_daozan_ltq);
                            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
                        }
                        // ScanEnity "410" is posted after any accepted change, including one that
                        // leaves the count unchanged.
                        ScanEnity scanEnity = new ScanEnity("410");
                        EventBus.getDefault().post(scanEnity);
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //踩
    private void cai() {
        //点踩
        if (likeStatus == 1) {
            // Dislike toggles: from 1 it goes back to 2, and from 0 or 2 it goes to 1. This path
            // never plays the animation.
            setLikes(2, lingtingId);
        } else if (likeStatus == 2) {
            setLikes(1, lingtingId);
        } else if (likeStatus == 0) {
            setLikes(1, lingtingId);
        }
    }

    //转发
    private void share() {
        String title = "";
        String url = "";
        String imgUrl = "";
        String content = "";
        // Only a share failure is reported to the user; start, result and cancel are ignored.
        MyUtils.showShare(this,url, title, imgUrl, content,new UMShareListener() {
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

    private void commitComment() {
        // Posts etReply's text as a top-level comment on this article. On success it clears the
        // box, posts ScanEnity "410" and reloads comments from page 1.
        showLoading("回复中");
        Map<String, String> map = new HashMap<>();
        map.put("content", etReply.getText().toString());
        map.put("type", "1");
        map.put("resumeId", lingtingId);
        Http.getHttpService().saveResComment(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        toast("回复成功");
                        etReply.setText("");
                        ScanEnity scanEnity = new ScanEnity("410");
                        EventBus.getDefault().post(scanEnity);
                        getCommentData();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; every request in this class is made directly from the activity.
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that NoDoubleClickUtils counts as a repeat is dropped before itemBean changes.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Stores the tapped comment before branching, so the reply dialog and
        // HotReadDetailActivity$13 both target it. The child view's tag picks the action; any
        // other tag only updates itemBean.
        itemBean = (ResCommentList.RecordsBean) adapter.getData().get(position);
        if ("toDetial".equals(view.getTag())) {
            //个人主页
            Intent intent = new Intent(this, UserInfoActivity.class);
            // The commenter's uid is passed to UserInfoActivity as the string extra id.
            intent.putExtra("id", itemBean.getUid() + "");
            startActivity(intent);
        }
        if ("replay".equals(view.getTag())) {
            showReplayDialog();
        }
    }

    private void showReplayDialog() {
        // Builds a new dialog on every call and replaces the dialog and et_reply_dialog fields.
        // replay dismisses whichever dialog was shown last.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_reply_layout, null);
        ImageView iv_head_dialog = contentView.findViewById(R.id.iv_head_dialog);
        TextView tv_my_name_dialog = contentView.findViewById(R.id.tv_my_name_dialog);
        TextView tv_comment_dialog = contentView.findViewById(R.id.tv_comment_dialog);
        TextView tv_commit_dialog = contentView.findViewById(R.id.tv_commit_dialog);
        et_reply_dialog = contentView.findViewById(R.id.et_reply_dialog);
        et_reply_dialog.setHint("回复 " + itemBean.getNickname());
        tv_comment_dialog.setText(itemBean.getContent());
        GlideUtils.loadCircleImg(this, itemBean.getIcon(), iv_head_dialog, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tv_my_name_dialog.setText(itemBean.getNickname());
        user_reply_dialog = et_reply_dialog.getText().toString();
        // The submit listener reads et_reply_dialog and itemBean at tap time, not now.
        tv_commit_dialog.setOnClickListener(new HotReadDetailActivity$13(this));


        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // The dialog is anchored at the bottom and stretched to full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sends content as a reply to the given comment. It uses the same saveResComment endpoint as
     * commitComment, but with the keys replay and id instead of content, type and resumeId. On
     * success it closes the dialog and reloads comments from page 1.
     */
    final void replay(ResCommentList.RecordsBean itemBean, String content) {
        showLoading("回复中");
        Map<String, String> map = new HashMap<>();
        map.put("replay", content);
        map.put("id", itemBean.getId() + "");
        Http.getHttpService().saveResComment(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        toast("回复成功");
                        dialog.dismiss();
                        getCommentData();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Same unchecked-cast rethrow as in the listener classes: the Throwable leaves unchanged,
     * checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
