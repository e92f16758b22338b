/*
 * Shows one help post with its adopted reply and a paged list of other replies, and lets the user
 * like, dislike, reply, adopt, report, share or delete. initData reads the post id from the intent
 * and starts two independent requests. getTopData fills the header through showTop and records the
 * visit in the local history table, while getAllData loads the first page of replies into
 * answerAllAdapter, and loadMore fetches later pages. Taps on header views pass through
 * onViewClicked and SingleClickAspect before reaching onViewClicked_aroundBody0, and taps inside
 * reply rows arrive at onItemChildClick. Like and adopt actions change the screen only in their
 * onSuccess callbacks, using cached state, and then post a ScanEnity event on EventBus.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fendara.heartoflistening.mvpactivity.adapter.AnswerAllAdapter;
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

/**
 * @Description 帮助详情
 */
public class HelpDetailActivity extends BaseActivity1 implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "HelpDetailActivity";
    /**
     * Static description of the onViewClicked method, built once by ajc$preClinit and used by
     * every onViewClicked call to create its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    protected ImmersionBar mImmersionBar;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_push_time)
    TextView tvPushTime;
    @Bind(R.id.tv_cotent)
    TextView tvCotent;
    @Bind(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @Bind(R.id.iv_cai)
    ImageView ivCai;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.tv_dianzan)
    TextView tvDianzan;
    @Bind(R.id.ll_zan)
    LinearLayout llZan;
    @Bind(R.id.tv_zhuanfa)
    TextView tvZhuanfa;
    @Bind(R.id.ll_my_fabu)
    RelativeLayout llMyFabu;
    @Bind(R.id.iv_head_zixunshi)
    ImageView ivHeadZixunshi;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_name_zixunshi)
    TextView tvNameZixunshi;
    @Bind(R.id.tv_time_and_type)
    TextView tvTimeAndType;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_user_comment)
    TextView tvUserComment;
    @Bind(R.id.iv_zan_caina)
    ImageView ivZanCaina;
    @Bind(R.id.tv_dianzan_caina)
    TextView tvDianzanCaina;
    @Bind(R.id.ll_zan_caina)
    LinearLayout llZanCaina;
    @Bind(R.id.ll_caina)
    LinearLayout llCaina;
    @Bind(R.id.rcv_reply)
    RecyclerView mRvRecycler;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.rl_reply)
    RelativeLayout rlReply;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * Next reply page to request, starting at 1. showSuccess increments it after each page it
     * applies, and getAllData resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent as the size parameter. A page returning fewer records than this is treated as
     * the last page.
     */
    private int mLoadCount = 5;
    private AnswerAllAdapter answerAllAdapter;
    private String lingtingId;
    private ArticleDetailBean dataBean;
    /**
     * Like state of the post, copied from dataBean in showTop and otherwise changed only by
     * setLikes after a successful request. zan and cai choose the state to send from it; they act
     * only on the values 0, 1 and 2.
     */
    private int likeStatus;
    /**
     * Count shown in tvDianzan. setLikes adjusts it locally instead of reloading the post.
     */
    private int likes;
    /**
     * Adopted reply, set by showTop only when dataBean.isAdopt() is true. cainaZan, setCaiLikes
     * and the rl_head click all dereference it, so they need it to be non-null.
     */
    private ArticleDetailBean.CommentResumeBean commentResume;
    /**
     * Adapter position of the last tapped reply. The caina() callback reads it after its request
     * returns.
     */
    private int clickPostion;
    /**
     * Reply row last tapped in the list, set by onItemChildClick and read by caina and setLikes1.
     */
    private ResCommentList.RecordsBean itemBean;

    /**
     * History table of visited posts, opened in initView and written by addToDao.
     */
    private DBDao<HistoryLingBean> dao;

    static {
        ajc$preClinit();
    }

    /**
     * Creates the static join point part for onViewClicked. It runs once, from the static
     * initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HelpDetailActivity.java", HelpDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.HelpDetailActivity", "android.view.View", "view", "", "void"), 453);
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initData() {
        // Post id from the intent; the post's own requests (detail, replies, delete, reply, like,
        // report) all send it.
        lingtingId = getIntent().getStringExtra("lingtingId");
        // The two requests run independently, so either response may arrive first. getAllData uses
        // answerAllAdapter, which only exists after initView.
        getTopData();
        getAllData();
    }

    /**
     * 获取详情数据
     */
    private void getTopData() {
        // onFinish hides the loading indicator; onError and onFail leave the header as it is.
        Http.getHttpService().comArticleDetail(lingtingId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ArticleDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ArticleDetailBean bean) {
                        dataBean = bean;
                        showTop();
                        // History is written only when the isNoCookie flag is false or absent,
                        // since false is the default passed to SpUtils2.
                        if (!SpUtils2.getBoolean(HelpDetailActivity.this, "isNoCookie", false)) {
                            //存储到本地数据库
                            addToDao();
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Records the post in local history with the current time. A new id is inserted directly. An
     * existing id is deleted and inserted again inside one transaction so its date is refreshed,
     * and the re-insert happens only when the delete reports exactly one removed row. dataBean
     * must already hold the response.
     */
    private void addToDao() {
        String date = DateUtil.currentDatetime1();
        if (!dao.isExist(WhereInfo.get()
                .equal("id", lingtingId + ""))) {

            long isSuccess = dao.add(new HistoryLingBean(dataBean.getIcon(), lingtingId
                    , dataBean.getNickname(), date, "", dataBean.getType() + "", dataBean.getContent()
            ));

            Log.e(TAG, "onSuccess -----添加" + isSuccess);
        } else {
            //已经存在
            dao.callInTransaction(new Callable<HistoryLingBean>() {
                @Override
                public HistoryLingBean call() throws Exception {
                    // Scans all stored rows for one with this id before replacing it. The delete
                    // itself matches by id, not by the row's position in the list.
                    List<HistoryLingBean> lingTingBeans = dao.queryAll();
                    if (!lingTingBeans.isEmpty()) {
                        for (int i = 0; i < lingTingBeans.size(); i++) {
                            if (lingTingBeans.get(i).getId().equals(lingtingId)) {
                                if (dao.delete(WhereInfo.get()
                                        .equal("id", lingtingId)) == 1) {
                                    dao.add(new HistoryLingBean(dataBean.getIcon(), lingtingId
                                            , dataBean.getNickname(), date, "", dataBean.getType() + "", dataBean.getContent()
                                    ));
                                }
                            }
                        }
                    }
                    return null;
                }
            });

        }
    }

    /**
     * 获取聆听下面 所有回复
     */
    private void getAllData() {
        // Restarts from page 1 and disables load-more, so scrolling to the end cannot fire
        // loadMore while this refresh is in flight.
        page = 1;
        answerAllAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("cid", lingtingId);
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("type", "1");
        Http.getHttpService().resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Failures turn load-more back on so the user can still reach further
                        // pages.
                        hideLoading();
                        answerAllAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(ResCommentList resCommentList) {
                        hideLoading();
                        // On a null or empty result the list is left as it is and load-more stays
                        // disabled, so no further page is requested until the next refresh.
                        if (resCommentList == null || resCommentList.getRecords().size() == 0) {

                        } else {
                            showSuccess(true, resCommentList.getRecords());
                            answerAllAdapter.setEnableLoadMore(true);

                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        answerAllAdapter.setEnableLoadMore(true);
                        hideLoading();
                    }
                });
    }

    /**
     * Applies one page of replies: a refresh replaces the adapter data, and a later page is
     * appended only when it is non-empty. page is incremented first, so after the first page it is
     * 2 and the next loadMore asks for page 2. With a size of 5, a page of 3 records ends loading
     * through loadMoreEnd(isRefresh), and a full page of 5 calls loadMoreComplete so loading stays
     * available.
     */
    private void showSuccess(boolean isRefresh, List<ResCommentList.RecordsBean> datas) {
        page++;
        int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            answerAllAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                answerAllAdapter.addData(datas);
            }
        }
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            answerAllAdapter.loadMoreEnd(isRefresh);
        } else {
            answerAllAdapter.loadMoreComplete();
        }
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // requestPage remembers which page this request asks for. If page has changed by the time
        // the response arrives, for example because getAllData reset it or another page was
        // applied, onSuccess drops the response.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("cid", lingtingId);
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("type", "1");
        Http.getHttpService().resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        answerAllAdapter.loadMoreFail();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ResCommentList resCommentList) {
                        // page has moved since the request was sent, so applying this response
                        // would mix pages.
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 here only when the earlier refresh showed nothing, for
                        // example after a failed getAllData turned load-more back on. In that case
                        // this response replaces the list instead of appending to it.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, resCommentList.getRecords());
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        hideLoading();
                        answerAllAdapter.loadMoreFail();
                        toast(msg);
                    }
                });
    }

    /**
     * 显示详情页
     */
    private void showTop() {
        // Compares the post's userId, as a string, with the stored user's id. The owner sees only
        // the delete icon and everyone else only the more (report) icon.
        if ((dataBean.getUserId() + "").equals(SpUtils.getUserData(HelpDetailActivity.this).getId())) {
            ivMore.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
        }
        /*是否被采纳*/
        if (dataBean.isAdopt()) {
            llCaina.setVisibility(View.VISIBLE);
            commentResume = dataBean.getCommentResume();
            /*赞 状态*/
            int likeState = commentResume.getLikeState();
            // Adopted reply icon by state: 0 uses icon_zan_ltq, 1 and 2 both use
            // icon_zan_dark_ltq, and any other value keeps the icon from the layout.
            if (likeState == 0) {
                ivZanCaina.setImageResource(R.drawable.icon_zan_ltq);
            } else if (likeState == 1) {
                ivZanCaina.setImageResource(R.drawable.icon_zan_dark_ltq);
            } else if (likeState == 2) {
                ivZanCaina.setImageResource(R.drawable.icon_zan_dark_ltq);
            }

            tvUserComment.setText(commentResume.getContent());
            tvDianzanCaina.setText(commentResume.getLikeNum() + "");
            GlideUtils.loadCircleImg(this, commentResume.getIcon(), ivHeadZixunshi, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvNameZixunshi.setText(commentResume.getNickname());
            tvTimeAndType.setText(DateUtil.formatDatetime(commentResume.getCreateTime()));
            if (commentResume.isRes()) {
                ivTip.setVisibility(View.VISIBLE);
            } else {
                ivTip.setVisibility(View.GONE);
            }

        } else {
            llCaina.setVisibility(View.GONE);
        }
        tv_price.setText(dataBean.getAmount() + "聆听币");
        // Caches the post's like state and count for zan, cai and setLikes, which update them
        // locally after each successful request.
        likeStatus = dataBean.getLikeState();

        likes = dataBean.getLikeNum();

        GlideUtils.loadCircleImg(this, dataBean.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);

        // The post time is shown exactly as received, while the adopted reply's time goes through
        // DateUtil.formatDatetime.
        tvPushTime.setText(dataBean.getCreateTime());
        tvName.setText(dataBean.getNickname());
        // The image grid is hidden when the url list is null or empty.
        if (dataBean.getUrlList() == null || dataBean.getUrlList().size() == 0) {
            layoutNineGrid.setVisibility(View.GONE);
        } else {
            layoutNineGrid.setVisibility(View.VISIBLE);
            layoutNineGrid.setUrlList(dataBean.getUrlList());
        }
        tvCotent.setText(dataBean.getContent());
        tvDianzan.setText(dataBean.getLikeNum() + "");
        // Post icons by state: 1 uses icon_daozan_ltq with icon_zan_dark_ltq, 0 uses
        // icon_daozan_dark with icon_zan_ltq, and 2 uses icon_daozan_dark with icon_zan_dark_ltq.
        // setLikes applies the same mapping after a change.
        if (dataBean.getLikeState() == 1) {
            ivCai.setImageResource(R.drawable.icon_daozan_ltq);
            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
        } else if (dataBean.getLikeState() == 0) {
            ivCai.setImageResource(R.drawable.icon_daozan_dark);
            ivZan.setImageResource(R.drawable.icon_zan_ltq);
        } else if (dataBean.getLikeState() == 2) {
            ivCai.setImageResource(R.drawable.icon_daozan_dark);
            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    /**
     * No presenter is used; every request on this screen is made directly from the activity.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Sets up the screen before any data arrives: opens the history dao, colours the status bar,
     * and builds answerAllAdapter with its empty view, item child listener and load-more listener.
     * initData depends on both the adapter and the dao existing, so this must run first.
     */
    @Override
    protected void initView() {
        dao = DBHelper.get().dao(HistoryLingBean.class);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.newColor).statusBarDarkFont(false).init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(layoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);

        // The adapter receives the post id. Item child clicks go to onItemChildClick on this
        // activity, and load-more requests call loadMore, with that listener bound to mRvRecycler.
        answerAllAdapter = new AnswerAllAdapter(lingtingId);
        answerAllAdapter.setOnItemChildClickListener(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty1, null);
        answerAllAdapter.setEmptyView(emptyView);
        // 加载更多
        answerAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);

        mRvRecycler.setAdapter(answerAllAdapter);

        // superLikeLayout draws the like animation that zan, cainaZan and onItemChildClick launch
        // at the tapped view.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));//分辨率

    }

    @Override
    protected void initListener() {

    }

    /**
     * Entry point for the nine bound click ids. It does no work itself: it wraps the call in a
     * JoinPoint and a HelpDetailActivity$AjcClosure1, whose argument order must match what that
     * closure unpacks, and hands them to SingleClickAspect. Any Throwable from the aspect is
     * rethrown unchanged through rethrow$.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.ll_zan, R.id.tv_zhuanfa, R.id.iv_cai, R.id.tv_commit, R.id.rl_head, R.id.ll_zan_caina, R.id.iv_delete})
    public void onViewClicked(View view) {
        // 经 SingleClickAspect 过滤重复点击后再执行点击处理
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new HelpDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Dispatches on the view id to the action for that control. Ids not listed here have no
     * effect.
     */
    static final void onViewClicked_aroundBody0(HelpDetailActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_more:
                activity.jubaoDialog();
                break;
            case R.id.ll_zan:
                activity.zan(view);
                break;
            case R.id.tv_zhuanfa:
                activity.share();
                break;
            case R.id.iv_cai:
                activity.cai();
                break;
            case R.id.tv_commit:
                // An empty reply box only shows a toast; otherwise commitComment sends the text.
                if (TextUtils.isEmpty(activity.etReply.getText().toString())) {
                    activity.toast("回复内容为空");
                } else {
                    activity.commitComment();
                }
                break;
            case R.id.rl_head:
                Intent intent = new Intent(activity, TeacherDetailInfo.class);
                // Opens the adopted reply author's profile. This reads commentResume, which
                // showTop sets only for adopted posts.
                intent.putExtra("id", activity.commentResume.getUid() + "");
                activity.startActivity(intent);
                break;
            case R.id.ll_zan_caina:
                activity.cainaZan(view);
                break;
            case R.id.iv_delete:
                activity.showDelDialog();
                break;
        }
    }

    /**
     * 删除帮助
     */
    private void showDelDialog() {
        // The confirmation buttons are handled by HelpDetailActivity$6, which calls delete() when
        // the user confirms.
        MyUtils.showDeleteDiolog(this, new HelpDetailActivity$6(this));
    }

    /**
     * 删除帮助
     */
    final void delete() {
        // Called only from HelpDetailActivity$6, after showLoading, so each outcome hides the
        // loading indicator. On success it shows a toast, posts a ScanEnity event and closes the
        // screen; onFail shows the server message.
        Http.getHttpService().deleteLingting(lingtingId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoading();
                        toast("删除成功");
                        EventBus.getDefault().post(new ScanEnity("423"));
                        finish();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    /**
     * 举报
     */
    private void jubaoDialog() {
        // DialogSettings fields are static, so the style and text info set here remain in effect
        // for later dialogs from that library anywhere in the app.
        DialogSettings.style = 2;
        // The chained assignment gives dialogButtonTextInfo and menuTextInfo the same TextInfo
        // object.
        DialogSettings.dialogButtonTextInfo = DialogSettings
                .menuTextInfo = new TextInfo().setFontColor(Color.parseColor("#282828"))
                .setFontSize(16);
        // The menu has one entry, at index 0; HelpDetailActivity$8 reports the post when it is
        // chosen.
        BottomMenu.show(this, new String[]{"举报"}, new HelpDetailActivity$8(this));
    }


    /**
     * 回复
     */
    private void commitComment() {

        showLoading("回复中");
        Map<String, String> map = new HashMap<>();
        // The text is read again here, after the empty check in onViewClicked_aroundBody0.
        // resumeId carries the id of the post this screen shows.
        map.put("content", etReply.getText().toString());
        map.put("type", "1");
        map.put("resumeId", lingtingId);
        Http.getHttpService().saveResComment(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        // On success the box is cleared and the reply list is reloaded from page
                        // 1, so the new reply appears. onFinish hides the loading indicator.
                        toast("回复成功");
                        etReply.setText("");
                        getAllData();
                        EventBus.getDefault().post(new ScanEnity("411"));

                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * 赞采纳的回复
     *
     * @param view
     */
    private void cainaZan(View view) {
        // Like tap on the adopted reply. From state 1 or 2 the animation plays at the tapped view
        // and state 0 is sent; from state 0, state 2 is sent with no animation. commentResume
        // changes only after the server accepts, inside setCaiLikes.
        int likeState = commentResume.getLikeState();
        if (likeState == 1) {
            int[] location = new int[2];
            int[] location2 = new int[2];
            view.getLocationOnScreen(location);
            superLikeLayout.getLocationOnScreen(location2);
            // x is the view's screen x plus half its width; y is measured from the top of
            // superLikeLayout. Example: a 60 by 40 view at screen (100, 900) with
            // superLikeLayout's top at screen y 200 gives x = 130 and y = 900 - 200 + 20 = 720.
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] - location2[1] + view.getHeight() / 2;
            superLikeLayout.launch(x, y);
            setCaiLikes(0, commentResume.getId());
        } else if (likeState == 0) {
            setCaiLikes(2, commentResume.getId());
        } else if (likeState == 2) {
            int[] location = new int[2];
            int[] location2 = new int[2];
            view.getLocationOnScreen(location);
            superLikeLayout.getLocationOnScreen(location2);
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] - location2[1] + view.getHeight() / 2;
            superLikeLayout.launch(x, y);
            setCaiLikes(0, commentResume.getId());
        }
    }

    /**
     * 设置点赞和踩
     */
    private void setLikes(int state, String id) {
        // Sends a like state for the post through saveLike. Only on success does it update likes,
        // likeStatus and both icons; a failure changes nothing on screen.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", state + "");
        Http.getHttpService().saveLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        // State 0 is the one counted. Moving to 2 subtracts one only when leaving
                        // 0, moving to 0 adds one unless the state is already 0, and moving to 1
                        // subtracts one only when leaving 0. Example: with likes 10 and likeStatus
                        // 2, a like tap sends 0 and likes becomes 11; a second tap sends 2 and
                        // likes returns to 10.
                        if (state == 2) {
                            if (likeStatus == 1 || likeStatus == 2) {
                                tvDianzan.setText(likes + "");
                            } else {
                                likes--;
                                tvDianzan.setText(likes + "");
                            }
                            likeStatus = 2;
                            ivCai.setImageResource(R.drawable.icon_daozan_dark);
                            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);

                        } else if (state == 0) {
                            if (likeStatus == 0) {
                                tvDianzan.setText(likes + "");
                            } else {
                                likes++;
                                tvDianzan.setText(likes + "");
                            }
                            likeStatus = 0;
                            ivCai.setImageResource(R.drawable.icon_daozan_dark);
                            ivZan.setImageResource(R.drawable.icon_zan_ltq);

                        } else if (state == 1) {
                            if (likeStatus == 0) {//点赞变成点踩
                                likes--;
                                tvDianzan.setText(likes + "");
                            } else {
                                tvDianzan.setText(likes + "");
                            }
                            likeStatus = 1;
                            ivCai.setImageResource(R.drawable.icon_daozan_ltq);
                            ivZan.setImageResource(R.drawable.icon_zan_dark_ltq);
                        }
                        // The event is posted after every successful response, whichever branch
                        // ran. state is captured by the callback, so it must stay effectively
                        // final.
                        EventBus.getDefault().post(new ScanEnity("411"));
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * 对采纳的回复点赞点踩
     */
    private void setCaiLikes(int state, int id) {
        // Applies the setLikes counting rule to the adopted reply through helpLike. Count and
        // state are read from commentResume when the response arrives and written back to it, so
        // the next cainaZan sees the new state.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", state + "");
        Http.getHttpService().helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        int likenum = commentResume.getLikeNum();
                        int likeState = commentResume.getLikeState();
                        if (state == 2) {
                            if (likeState == 1 || likeState == 2) {
                                tvDianzanCaina.setText(likenum + "");
                            } else {
                                likenum--;
                                tvDianzanCaina.setText(likenum + "");
                            }
                            likeState = 2;
                            commentResume.setLikeState(likeState);
                            ivZanCaina.setImageResource(R.drawable.icon_zan_dark_ltq);

                        } else if (state == 0) {
                            if (likeState == 0) {
                                tvDianzanCaina.setText(likenum + "");
                            } else {
                                likenum++;
                                tvDianzanCaina.setText(likenum + "");
                            }
                            likeState = 0;
                            commentResume.setLikeState(likeState);
                            ivZanCaina.setImageResource(R.drawable.icon_zan_ltq);

                        } else if (state == 1) {
                            if (likeState == 0) {//点赞变成点踩
                                likenum--;
                                tvDianzanCaina.setText(likenum + "");
                            } else {
                                tvDianzanCaina.setText(likenum + "");
                            }
                            likeState = 1;
                            ivZanCaina.setImageResource(R.drawable.icon_zan_dark_ltq);
                        }
                        // Stores the new state and count on commentResume in every branch. The
                        // earlier setLikeState calls in the 2 and 0 branches wrote the same value.
                        commentResume.setLikeState(likeState);
                        commentResume.setLikeNum(likenum);
                        EventBus.getDefault().post(new ScanEnity("411"));
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * 点赞 点击事件
     */
    private void zan(View view) {
        // Like tap on the post. From 0 it sends 2 with no animation; from 1 or 2 it plays the
        // animation and sends 0. Any other value does nothing.
        if (likeStatus == 0) {
            setLikes(2, lingtingId);
        } else if (likeStatus == 2) {
            int[] location = new int[2];
            int[] location2 = new int[2];
            view.getLocationOnScreen(location);
            superLikeLayout.getLocationOnScreen(location2);
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] - location2[1] + view.getHeight() / 2;
            superLikeLayout.launch(x, y);
            setLikes(0, lingtingId);
        } else if (likeStatus == 1) {
            int[] location = new int[2];
            int[] location2 = new int[2];
            view.getLocationOnScreen(location);
            superLikeLayout.getLocationOnScreen(location2);
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] - location2[1] + view.getHeight() / 2;
            superLikeLayout.launch(x, y);
            setLikes(0, lingtingId);
        }
    }

    /**
     * 踩 点击事件
     */
    private void cai() {
        // 0是赞 1是踩
        if (likeStatus == 1) {
            // Dislike tap: from 1 it sends 2, and from 0 or 2 it sends 1.
            setLikes(2, lingtingId);
        } else if (likeStatus == 2) {
            setLikes(1, lingtingId);
        } else if (likeStatus == 0) {
            setLikes(1, lingtingId);
        }
    }

    /**
     * 分享
     */
    private void share() {
        // The share content is passed as empty strings, and only a share error is reported to the
        // user.
        MyUtils.showShare(HelpDetailActivity.this, "", "", "", "", new UMShareListener() {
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


    /**
     * 举报
     */
    final void jubao() {
        // Reports the post by id. Only a success shows a toast; errors are silent.
        Map<String, String> map = new HashMap<>();
        map.put("id", lingtingId);
        Http.getHttpService().report(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        toast("举报成功");
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }

    /////////////////////////////////////回复问题//////////////

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // NoDoubleClickUtils drops rapid repeated taps on row children before any field is
        // changed.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Saved in fields because the caina() callback reads them after the response; setLikes1
        // keeps its own copy of itemBean.
        itemBean = (ResCommentList.RecordsBean) adapter.getData().get(position);
        int likeState = itemBean.getLikeState();
        clickPostion = position;
        // The tapped child's tag selects the action, and each tag is tested separately. For
        // toDetial, a reply with isRes true opens TeacherDetailInfo with an id extra; any other
        // reply opens HisHomePageActivity with a userId extra.
        if ("toDetial".equals(view.getTag())) {
            if (itemBean.isRes()) {
                Intent intent = new Intent(HelpDetailActivity.this, TeacherDetailInfo.class);
                intent.putExtra("id", itemBean.getUid() + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(HelpDetailActivity.this, HisHomePageActivity.class);
                intent.putExtra("userId", itemBean.getUid() + "");
                startActivity(intent);
            }

        }
        /*采纳*/
        if ("caina".equals(view.getTag())) {
            caina();
        }
        /*点赞*/
        if ("dianzan".equals(view.getTag())) {
            // Row like follows the same pattern as the adopted reply: state 0 sends 2 with no
            // animation, while 1 or 2 play the animation at the tapped view and send 0.
            if (likeState == 0) {
                setLikes1(2, itemBean.getId());
            } else if (likeState == 1) {
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(location2);
                int x = location[0] + view.getWidth() / 2;
                int y = location[1] - location2[1] + view.getHeight() / 2;
                superLikeLayout.launch(x, y);
                setLikes1(0, itemBean.getId());
            } else if (likeState == 2) {
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(location2);
                int x = location[0] + view.getWidth() / 2;
                int y = location[1] - location2[1] + view.getHeight() / 2;
                superLikeLayout.launch(x, y);
                setLikes1(0, itemBean.getId());
            }
        }
    }

    //采纳
    private void caina() {
        Log.e(TAG, "caina item.getid==" + itemBean.getId());

        Http.getHttpService().selResComment(itemBean.getId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        // On success the adopted block is filled at once from the tapped reply,
                        // that row is removed from the list, and getTopData reloads the post so
                        // the header and commentResume come from the server.
                        llCaina.setVisibility(View.VISIBLE);
                        GlideUtils.loadCircleImg(HelpDetailActivity.this, itemBean.getIcon(), ivHeadZixunshi,
                                R.drawable.icon_default_head, R.drawable.icon_default_head);
                        tvNameZixunshi.setText(itemBean.getNickname());
                        tvUserComment.setText(itemBean.getContent());
                        tvTimeAndType.setText(DateUtil.formatDatetime(itemBean.getCreateTime()));
                        tvDianzanCaina.setText(itemBean.getLikeNum() + "");
                        int likeState = itemBean.getLikeState();
                        if (likeState == 0) {
                            ivZanCaina.setImageResource(R.drawable.icon_zan_ltq);
                        } else if (likeState == 1) {
                            ivZanCaina.setImageResource(R.drawable.icon_zan_dark_ltq);
                        } else if (likeState == 2) {
                            ivZanCaina.setImageResource(R.drawable.icon_zan_dark_ltq);
                        }
                        /*是否是咨询师回复*/
                        if (itemBean.isRes()) {
                            ivTip.setVisibility(View.VISIBLE);
                        } else {
                            ivTip.setVisibility(View.GONE);
                        }
                        // remove updates the adapter for that position; notifyDataSetChanged then
                        // rebinds every row.
                        answerAllAdapter.remove(clickPostion);
                        answerAllAdapter.notifyDataSetChanged();
                        getTopData();
                        EventBus.getDefault().post(new ScanEnity("411"));
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }


    /**
     * 设置点赞和踩
     */
    private void setLikes1(int state, int id) {
        ResCommentList.RecordsBean itemBean = this.itemBean;
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", state + "");
        Http.getHttpService().helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object obj) {
                        // The row is looked up again because the list may have changed during the
                        // request. If the reply is no longer in the adapter data, the result is
                        // dropped.
                        int row = answerAllAdapter.getData().indexOf(itemBean);
                        if (row < 0) {
                            return;
                        }
                        Integer likes = itemBean.getLikeNum();
                        Integer likesNew = likes;
                        // Unlike setLikes, the count moves by one without checking the previous
                        // state: states 1 and 2 subtract one and state 0 adds one. Example:
                        // likeNum 7 with state 0 sent becomes 8.
                        if (state == 1 || state == 2) {
                            likesNew = likes - 1;
                        } else {
                            likesNew = likes + 1;
                        }

                        // The row is replaced by a new RecordsBean that carries the new count and
                        // state and copies every other field, so later taps read the updated state
                        // from the adapter data.
                        answerAllAdapter.getData().set(row,
                                new ResCommentList.RecordsBean(
                                        itemBean.getContent(),
                                        itemBean.getCreateTime(),
                                        itemBean.getUpTime(),
                                        itemBean.getIcon(),
                                        itemBean.getId(),
                                        likesNew,
                                        state,
                                        itemBean.getNickname(),
                                        itemBean.getReplay(),
                                        itemBean.isRes(),
                                        itemBean.getResicon(),
                                        itemBean.getResname(),
                                        itemBean.getResumeId(),
                                        itemBean.getType(),
                                        itemBean.getUid()));
                        // Passes ITEM_STATAS as the payload of notifyItemChanged, so the adapter
                        // can handle this row's change as a partial update.
                        answerAllAdapter.notifyItemChanged(row, AnswerAllAdapter.ITEM_STATAS);
                        EventBus.getDefault().post(new ScanEnity("411"));
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Throws the given Throwable unchanged, checked or not, since the cast to the erased T is
     * never checked. The RuntimeException return type only lets a caller write throw
     * rethrow$(...), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
