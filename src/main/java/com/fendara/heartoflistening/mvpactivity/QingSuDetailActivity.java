/*
 * Shows one post and its replies. Each onResume reads the qingsuId extra and loads the detail;
 * only a non-null detail then triggers, in order, the recommendations, the header views, a history
 * entry (unless isNoCookie is set) and the full reply list. dataBean holds the loaded detail and
 * is read by nearly every click handler, which therefore assume the first load has succeeded.
 * Clicks on bound views go through SingleClickAspect before the static onViewClicked_aroundBody0
 * switches on the view id, while taps inside reply rows arrive through onItemChildClick and are
 * stored in commetBean. Like, comment, collect and adopt requests update the shown counts and
 * icons from their success callbacks, and adopting or pulling to refresh reloads everything
 * through getData.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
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
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailBean;
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.HuiShengCommentAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.QingSuAllCommentAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.QingSuTuiAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.widget.CollapsedTextView;
import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;
import com.fendara.heartoflistening.widget.NineGridTestLayout;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description 回声详情
 */
public class QingSuDetailActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "QingSuDetailActivity";
    /**
     * Static description of the onViewClicked execution. It is built once in ajc$preClinit and
     * passed into every join point that onViewClicked creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title_top)
    TextView tvTitleTop;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.tv_xuanshang_price)
    TextView tvXuanshangPrice;
    @Bind(R.id.tv_xuanshang)
    TextView tvXuanshang;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.tv_like_add)
    TextView tvLikeAdd;
    @Bind(R.id.tv_like_count)
    TextView tvLikeCount;
    @Bind(R.id.ll_like)
    LinearLayout llLike;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_comment_conut)
    TextView tvCommentConut;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.tv_all_comment_count)
    TextView tvAllCommentCount;
    @Bind(R.id.rcv_huisheng)
    RecyclerView mRvRecycler;
    @Bind(R.id.tv_tuijian)
    TextView tvTuijian;
    @Bind(R.id.rcv_tuijian)
    RecyclerView rcvTuijian;
    @Bind(R.id.ll_all_huisheng)
    LinearLayout llAllHuisheng;
    @Bind(R.id.iv_talk)
    ImageView ivTalk;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    @Bind(R.id.iv_head_caina)
    ImageView ivHeadCaina;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_name_caina)
    TextView tvNameCaina;
    @Bind(R.id.tv_push_time_caina)
    TextView tvPushTimeCaina;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.ll_caina)
    LinearLayout llCaina;
    @Bind(R.id.ctv_comment)
    CollapsedTextView ctvComment;
    @Bind(R.id.tv_comment_count_caina)
    TextView tvCommentCountCaina;
    @Bind(R.id.tv_like_count_caina)
    TextView tvLikeCountCaina;
    @Bind(R.id.tv_all_comment)
    TextView tvAllComment;
    @Bind(R.id.et_reply_dialog)
    TextView etReplyDialog;
    @Bind(R.id.ll_huisheng_comment)
    LinearLayout llHuishengComment;
    @Bind(R.id.ll_xuanshang)
    LinearLayout ll_xuanshang;
    @Bind(R.id.ll_yicaina)
    LinearLayout ll_yicaina;

    @Bind(R.id.rcv_caina_comment)
    RecyclerView rcv_caina_comment;
    @Bind(R.id.iv_caina_like)
    ImageView ivCainaLike;
    @Bind(R.id.ll_like_caina)
    LinearLayout llLikeCaina;
    @Bind(R.id.iv_caina_share)
    ImageView ivCainaShare;
    @Bind(R.id.rl_top_all)
    RelativeLayout rl_top_all;
    @Bind(R.id.tv_none)
    TextView tv_none;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.ablAppBar)
    AppBarLayout ablAppBar;

    /**
     * getAllData resets this to 1 before each request, so the reply list is always fetched as the
     * first page of up to 100 rows.
     */
    private int page = 1;
    private int mLoadCount = 5;
    private boolean setLike = false;
    /**
     * Copied from the qingsuId extra on each getData. It is sent as the post id in the detail,
     * recommendation, reply-list, collect, publish and history calls.
     */
    private String qingsuId;
    /**
     * Null until the first detail reply with a non-null body, and replaced on each reload. A
     * callback that reads it later sees the newest detail, not the one that was current when its
     * request was sent.
     */
    private ArticleDetailBean dataBean;
    /**
     * Stays null while every reply list has come back empty, because only the non-empty branch of
     * getAllData assigns it.
     */
    private QingSuAllCommentAdapter qingSuAllCommentAdapter;
    private List<ResCommentList.RecordsBean> resCommentListRecords;
    /**
     * Set in onItemChildClick. The like request captures it when it is sent and finds its row
     * again when the reply arrives.
     */
    private ResCommentList.RecordsBean commetBean;
    private HuiShengCommentAdapter huiShengCommentAdapter;
    private QingSuTuiAdapter qingSuTuiAdapter;
    /**
     * Set in initView from DBHelper. addToDao reads it, so initView must have run before the first
     * detail reply is handled.
     */
    private DBDao<HistoryLingBean> dao;

    static {
        // Runs ajc$preClinit once when the class loads, so ajc$tjp_0 exists before the first
        // click.
        ajc$preClinit();
    }

    /**
     * 为 onViewClicked 建立切点信息，供 SingleClickAspect 使用
     */
    private static void ajc$preClinit() {
        // The Factory records the source file name and this class. The signature built below
        // describes onViewClicked taking a View and returning void, which is the method the aspect
        // wraps.
        Factory factory = new Factory("QingSuDetailActivity.java", QingSuDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity", "android.view.View", "view", "", "void"),
                629);
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout, and it must contain every id the binder looks up,
        // or binding fails.
        return R.layout.activity_qingsu_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this screen calls the HTTP service directly from its own methods.
        return null;
    }

    @Override
    protected void receiveScancode(String stringExtra) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The bar is initialised twice: first with defaults, then again after a white bar colour
        // and dark status-bar text are set. The second init is the one that applies those
        // settings.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs on every resume, coming back from the publish, profile or topic
        // screens refreshes the detail, the counts and the reply list.
        getData();
    }

    private void getData() {
        // The id is read from the launching intent each time. A tap on a recommendation starts a
        // new instance of this activity with its own extra, so each instance keeps its own id.
        qingsuId = getIntent().getStringExtra("qingsuId");
        setLike = false;
        getTopData();
    }


    /**
     * 获取推荐列表
     */
    private void getTuijian() {
        // In the shown flow this is called only after dataBean has been set, so the guard matters
        // only for an earlier call.
        if (dataBean ==null){
            return;
        }
        Log.e(TAG, "getTuijian labledi== " + dataBean.getLableId());
        Map<String, String> map = new HashMap<>();
        // The label id is concatenated with an empty string, so whatever getLableId returns is
        // sent as text. Only the first page of 3 rows is requested, and cid carries the current
        // post id.
        map.put("lableId", dataBean.getLableId() + "");
        map.put("pageNum", "1");
        map.put("rows", "3");
        map.put("cid", qingsuId);
        Http.getHttpService().getQingSuTuiJian(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<QingSuBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {
                    }

                    @Override
                    protected void onSuccess(QingSuBean baseBean) {
                        // A null body and an empty record list are handled the same way: the
                        // heading and the list are both hidden.
                        List<QingSuBean.RecordsBean> records = baseBean == null ? null : baseBean.getRecords();
                        Log.e(TAG, "onSuccess record===" + records);
                        if (records == null || records.size() == 0) {
                            tvTuijian.setVisibility(View.GONE);
                            rcvTuijian.setVisibility(View.GONE);
                        } else {
                            tvTuijian.setVisibility(View.VISIBLE);
                            rcvTuijian.setVisibility(View.VISIBLE);
                            qingSuTuiAdapter.setNewData(records);
                        }

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * 所有回声
     */
    private void getAllData() {
        // Every call reloads from the first page, so a refresh replaces the whole list instead of
        // appending to it.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("cid", qingsuId);
        map.put("page", String.valueOf(page));
        map.put("size", "100");
        map.put("type", "1");
        Http.getHttpService().resCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ResCommentList>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(ResCommentList resCommentList) {
                        // A null reply or an empty record list hides the whole block. Whatever
                        // adapter was attached before stays on mRvRecycler, but the block is
                        // hidden.
                        if (resCommentList == null || resCommentList.getRecords().size() == 0) {
                            llAllHuisheng.setVisibility(View.GONE);
                        } else {
                            // Example: a total of 12 shows 所有回声（12）, even if more rows exist than
                            // the 100 that were requested.
                            tvAllCommentCount.setText("所有回声（" + resCommentList.getTotal() + "）");
                            llAllHuisheng.setVisibility(View.VISIBLE);
                            resCommentListRecords = resCommentList.getRecords();
                            // A new adapter is built on each load, so a like reply looks its row
                            // up in the latest list. setTopBean hands it the detail current at that
                            // moment.
                            qingSuAllCommentAdapter = new QingSuAllCommentAdapter(QingSuDetailActivity.this, resCommentListRecords);
                            qingSuAllCommentAdapter.setOnItemChildClickListener(QingSuDetailActivity.this);
                            qingSuAllCommentAdapter.setTopBean(dataBean);
                            mRvRecycler.setAdapter(qingSuAllCommentAdapter);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // onError, onFail and onFinish all stop the spinner. Each one checks swipe
                        // for null, because the binder's unbind may have cleared the field before
                        // a late reply arrives.
                        if (swipe != null) {
                            if (swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        if (swipe != null) {
                            if (swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (swipe != null) {
                            if (swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // AppBarLayout reports an offset of 0 when fully expanded and negative values while it
        // collapses. Pull-to-refresh is therefore enabled only while the bar is fully open, so a
        // downward drag on a collapsed page expands the bar instead of starting a refresh.
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {
                    swipe.setEnabled(true);
                } else {
                    swipe.setEnabled(false);
                }
            }
        });
    }

    /**
     * 详情
     */
    private void getTopData() {
        // This is the start of each load: the header, the recommendations, the history entry and
        // the reply list all run only from its success path.
        Http.getHttpService().comArticleDetail(qingsuId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ArticleDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {
                        if (swipe != null) {
                            // A failed detail request leaves the old header and lists in place and
                            // only stops the spinner.
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ArticleDetailBean baseBean) {
                        if (baseBean != null) {
                            // The non-null path does not stop the spinner itself; getAllData's
                            // callbacks do that. The empty-detail branch below stops it directly.
                            swipe.setEnabled(true);
                            rl_top_all.setVisibility(View.VISIBLE);
                            tv_none.setVisibility(View.GONE);
                            // dataBean must be assigned before getTuijian, showTop and addToDao,
                            // since all three read it.
                            dataBean = baseBean;
                            getTuijian();
                            showTop();

                            // The history entry is written unless the isNoCookie preference is
                            // true. A missing key counts as false.
                            if (!SpUtils2.getBoolean(QingSuDetailActivity.this, "isNoCookie", false)) {
                                addToDao();
                            }

                            getAllData();
                        } else {
                            // A null detail hides the content, shows tv_none and disables the
                            // swipe container. The app bar listener can enable it again once the
                            // bar reports offset 0.
                            rl_top_all.setVisibility(View.GONE);
                            swipe.setEnabled(false);
                            tv_none.setVisibility(View.VISIBLE);
                            swipe.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        if (swipe != null) {
                            swipe.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * 添加到数据库
     */
    private void addToDao() {
        // The visit time is taken once here and used whether the entry is new or replaced.
        String date = DateUtil.currentDatetime1();
        // isExist matches on the id column. An id that is not yet stored gets a plain insert, with
        // no transaction.
        if (!dao.isExist(WhereInfo.get().equal("id", "" + qingsuId))) {
            //不存在
            dao.add(new HistoryLingBean(dataBean.getIcon(), qingsuId, dataBean.getNickname(), date, "", dataBean.getType() + "", dataBean.getContent()));
        } else {
            // An existing entry is deleted and re-inserted inside one transaction, so it carries
            // the new visit time. The loop scans a snapshot taken by queryAll, and the re-insert
            // happens only when the delete reports exactly one removed row.
            dao.callInTransaction(new Callable<HistoryLingBean>() {
                @Override
                public HistoryLingBean call() throws Exception {
                    //存在
                    List<HistoryLingBean> all = dao.queryAll();
                    if (!all.isEmpty()) {
                        for (int i = 0; i < all.size(); i++) {
                            if (all.get(i).getId().equals(qingsuId)) {
                                if (dao.delete(WhereInfo.get().equal("id", qingsuId)) == 1) {
                                    dao.add(new HistoryLingBean(dataBean.getIcon(), qingsuId, dataBean.getNickname(), date, "", dataBean.getType() + "", dataBean.getContent()));
                                }
                            }

                        }
                    }

                    return null;
                }
            });
        }
    }


    private void showTop() {
        //top

        if (dataBean.getLikeState() == 0) {
            // State 0 shows the light icon here, and setLikes sets the same icon after a state 0
            // request. So 0 is the liked state, and 2 is the other value that tongGan sends.
            ivLike.setImageResource(R.drawable.icon_mian_light_tonggan);
        } else {
            ivLike.setImageResource(R.drawable.icon_mian_dark_tonggan);
        }
        tvLikeCount.setText(dataBean.getLikeNum() + "人同感");
        // Only the collected case sets the star. When the post is not collected, the icon from the
        // layout, or from an earlier collect reply, stays as it was.
        if (dataBean.isCollect()) {
            iv_collect.setImageResource(R.drawable.icon_star_ling);
        }

        tvTitleTop.setText(dataBean.getTitle());
        tvTitle.setText(dataBean.getTitle());
        GlideUtils.loadCircleImg(this, dataBean.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(dataBean.getNickname());
        tvPushTime.setText(dataBean.getCreateTime());
        tvCotent.setText(dataBean.getContent());
        // A null or empty image list hides the grid; otherwise the grid is shown and receives the
        // list as it is.
        if (dataBean.getUrlList() == null || dataBean.getUrlList().size() == 0) {
            layoutNineGrid.setVisibility(View.GONE);
        } else {
            layoutNineGrid.setVisibility(View.VISIBLE);
            layoutNineGrid.setUrlList(dataBean.getUrlList());
        }
        // Only type 2 shows the reward row. The same isAdopt flag that marks the reward as closed
        // below also shows the adopted reply block further down.
        if (dataBean.getType() == 2) {
            //悬赏
            ll_xuanshang.setVisibility(View.VISIBLE);
            // Example: an amount of 50 shows 赏金50币.
            tvXuanshangPrice.setText("赏金" + dataBean.getAmount() + "币");

            if (dataBean.isAdopt()) {
                tvXuanshang.setText("已截止");
                tvXuanshang.setTextColor(Color.parseColor("#ffdddddd"));
            } else {
                tvXuanshang.setText("悬赏中");
                tvXuanshang.setTextColor(Color.parseColor("#ff45a7ff"));
            }
        } else {
            ll_xuanshang.setVisibility(View.GONE);
        }

        // getCommentResume is read here without a null check, so an adopted detail must carry its
        // adopted reply.
        if (dataBean.isAdopt()) {
            //已采纳回声
            if (dataBean.getCommentResume().getLikeState() == 0) {
                // State 0 shows the check icon here, which matches the icon setHuisLikes sets
                // after a state 0 request for this reply.
                ivCainaLike.setImageResource(R.drawable.icon_heart_ling_check_new2);
            } else {
                ivCainaLike.setImageResource(R.drawable.icon_heart_ling_new2);
            }
            tvCommentCountCaina.setText(dataBean.getCommentResume().getComNum() + "");
            tvLikeCountCaina.setText(dataBean.getCommentResume().getLikeNum() + "");
            ll_yicaina.setVisibility(View.VISIBLE);
            tvNameCaina.setText(dataBean.getCommentResume().getNickname());
            // Without a create time, tvPushTimeCaina keeps its previous text instead of being
            // cleared.
            if (dataBean.getCommentResume().getCreateTime() != null) {
                tvPushTimeCaina.setText(DateUtil.formatDatetime(dataBean.getCommentResume().getCreateTime()));
            }
            ctvComment.setText(dataBean.getCommentResume().getContent());
            if (dataBean.getCommentResume().isRes()) {
                ivTip.setVisibility(View.VISIBLE);
            } else {
                ivTip.setVisibility(View.GONE);
            }
            GlideUtils.loadCircleImg(this, dataBean.getCommentResume().getIcon(), ivHeadCaina, R.drawable.icon_default_head, R.drawable.icon_default_head);
        } else {
            ll_yicaina.setVisibility(View.GONE);

        }
        tvType.setText("# " + dataBean.getLableName());
        // Example: a comment number of 4 shows 4个回声.
        tvCommentConut.setText(dataBean.getComNum() + "个回声");
    }

    @Override
    protected void initView() {
        // dao is obtained first, so addToDao can use it once the first detail reply arrives.
        dao = DBHelper.get().dao(HistoryLingBean.class);
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The spinner starts 45 px down and settles at 70 dp, converted to pixels with the screen
        // density; on a density-3 screen that is 210 px.
        swipe.setColorSchemeResources(R.color.appColor);
        //设置进度框的偏移
        swipe.setProgressViewOffset(false, 45, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()));
        //设置下拉刷新的监听
        swipe.setOnRefreshListener(this);


        // Nested scrolling is turned off on the reply list, so it does not scroll on its own
        // inside the page.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        //设置RecyclerView的布局方向(默认是垂直)
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setHasFixedSize(true);
        mRvRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_caina_comment.setLayoutManager(manager1);
        rcv_caina_comment.setHasFixedSize(true);
        // The adopted-reply comment list gets its adapter only here; getCainaComment later swaps
        // only the adapter's data.
        huiShengCommentAdapter = new HuiShengCommentAdapter();
        rcv_caina_comment.setAdapter(huiShengCommentAdapter);

        //推荐
        qingSuTuiAdapter = new QingSuTuiAdapter();
        qingSuTuiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // NoDoubleClickUtils drops a quick second tap, so the same recommended post is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<QingSuBean.RecordsBean> data = adapter.getData();
                // A recommended item opens this same screen again, passing that item's id as the
                // qingsuId extra.
                QingSuBean.RecordsBean recordsBean = data.get(position);
                // 热门推荐
                startActivity(new Intent(QingSuDetailActivity.this, QingSuDetailActivity.class).putExtra("qingsuId", recordsBean.getId() + ""));

            }
        });
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTuijian.setLayoutManager(manager2);
        rcvTuijian.setHasFixedSize(true);
        rcvTuijian.setNestedScrollingEnabled(false);
        rcvTuijian.setAdapter(qingSuTuiAdapter);

        // Gives the like overlay its image source before any launch call in tongGan, caiNatongGan
        // or onItemChildClick.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));
    }


    /**
     * 清速同感list
     */
    public void tongGan(View view) {
        // The request sends a state different from the current one: from state 0 it sends 2 with
        // no animation, and from any other state it plays the like burst and sends 0. The burst x
        // is the view's centre on screen, while y is measured from the overlay's top. For a 60x40
        // view at screen (100, 800) and an overlay top at 200, x = 130 and y = 620.
        if (dataBean.getLikeState() == 0) {
            setLikes(2, dataBean.getId());
        } else {
            int[] location = new int[2];
            int[] superLocation = new int[2];
            view.getLocationOnScreen(location); //获取同感位置
            superLikeLayout.getLocationOnScreen(superLocation);//获取点赞view布局位置
            int x = location[0] + (view.getWidth() / 2);
            int y = location[1] - superLocation[1] + (view.getHeight() / 2);
            superLikeLayout.launch(x, y);
            setLikes(0, dataBean.getId());
        }

    }


    /**
     * Reached only through the closure's run, after SingleClickAspect has called that closure.
     * Because the method is static, it reads all state through the activity argument.
     */
    static final void onViewClicked_aroundBody0(QingSuDetailActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_collect:
                activity.collect();
                break;
            case R.id.et_reply_dialog:
                //评论
                activity.showMessageDialog();
                break;
            case R.id.rl_head:
                // The adopted author's avatar opens a teacher profile only when isRes is true;
                // otherwise the click does nothing.
                if (activity.dataBean.getCommentResume().isRes()) {
                    activity.startActivity(new Intent(activity, TeacherDetailInfo.class).putExtra("id", activity.dataBean.getCommentResume().getUid() + ""));
                }
                break;
            case R.id.iv_talk:
            // Both ids open the publish screen, passing this post's id as replyId.
            case R.id.ll_comment:
                //发布
                activity.startActivity(new Intent(activity, FaShengActivity.class).putExtra("replyId", activity.qingsuId));
                break;
            // The panel's visibility toggles, but the comments are fetched on every click, whether
            // the panel is being shown or hidden.
            case R.id.tv_comment_count_caina:
                //采纳回声评论
                if (activity.llHuishengComment.getVisibility() == View.GONE) {
                    activity.llHuishengComment.setVisibility(View.VISIBLE);
                } else {
                    activity.llHuishengComment.setVisibility(View.GONE);
                }
                activity.getCainaComment();
                break;
            case R.id.ll_like:
                //同感按钮
                activity.tongGan(view);
                break;
            case R.id.iv_caina_share:
                //采纳 分享
                activity.cainaShare();
                break;
            case R.id.ll_like_caina:
                //同感 采纳
                activity.caiNatongGan(view);
                break;
            case R.id.iv_head:
                // isRes picks the target: a teacher profile keyed by id when it is true, and the
                // user home page keyed by userId otherwise. Both use the post's user id.
                if (activity.dataBean.isRes()){
                    activity.startActivity(new Intent(activity, TeacherDetailInfo.class).putExtra("id", activity.dataBean.getUserId() + ""));
                }else {
                    activity.startActivity(new Intent(activity, HisHomePageActivity.class).putExtra("userId", activity.dataBean.getUserId() + ""));
                }
                break;
            case R.id.tv_all_comment:
                activity.startActivity(new Intent(activity, QingSuAllCommentActivity.class).putExtra("commentId", activity.dataBean.getCommentResume().getId() + ""));
                break;
            case R.id.rl_type:
                //话题
                Log.e(TAG, "onViewClicked ----" + activity.dataBean.getLableId());
                activity.startActivity(new Intent(activity, LingTingHuaTiActivity.class).putExtra("labID", activity.dataBean.getLableId()));
                break;
            case R.id.iv_share:
                //分享
                activity.share();
                break;
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }

    /**
     * Builds a join point for this call and hands SingleClickAspect a closure holding the
     * activity, the view and that join point. The switch in onViewClicked_aroundBody0 runs only
     * when the aspect calls that closure.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.tv_all_comment, R.id.iv_caina_share, R.id.tv_comment_count_caina, R.id.ll_like_caina, R.id.rl_type, R.id.iv_talk, R.id.ll_like, R.id.ll_comment, R.id.rl_head,R.id.et_reply_dialog,R.id.iv_head})
    public void onViewClicked(View view) {
        // 点击经 SingleClickAspect 过滤重复点击后再执行
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new QingSuDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect throws, checked or unchecked, is thrown on unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The same request is sent whether or not the post is already collected. The Boolean reply
     * alone picks the icon: true shows the filled star and false the dark one. Failures leave the
     * icon unchanged.
     */
    private void collect() {
        Map<String, String> map = new HashMap<>();
        // A null title becomes the text null through the string concatenation.
        map.put("productName", dataBean.getTitle() + "");
        map.put("productId", qingsuId);
        map.put("ctype", "1");
        Http.getHttpService().addCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean b) {
                        if (b) {
                            iv_collect.setImageResource(R.drawable.icon_star_ling);
                        } else {
                            iv_collect.setImageResource(R.drawable.icon_star_dark_ling);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Shares the adopted reply: the link carries the reply's id and the current user's id, the
     * title and icon come from the post, and the text comes from the reply. Only a share error
     * gives the user feedback.
     */
    private void cainaShare() {
        MyUtils.showShare(this, "http://www.share.example/ltzx-mobile/#/pages/listen/all-comment?id=" + dataBean.getCommentResume().getId() + "&userId=" + SpUtils.getUserData(this).getId(), dataBean.getTitle(), dataBean.getIcon(), dataBean.getCommentResume().getContent(), new UMShareListener() {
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
     * 同感 采纳回声
     */
    private void caiNatongGan(View view) {
        // Uses the same scheme as tongGan, but for the adopted reply, and sends the reply id as
        // text through setHuisLikes.
        if (dataBean.getCommentResume().getLikeState() == 0) {
            setHuisLikes(2, dataBean.getCommentResume().getId() + "");
        } else {
            int[] location = new int[2];
            int[] superLocation = new int[2];
            view.getLocationOnScreen(location); //获取同感位置
            superLikeLayout.getLocationOnScreen(superLocation);//获取点赞view布局位置
            int x = location[0] + (view.getWidth() / 2);
            int y = location[1] - superLocation[1] + (view.getHeight() / 2);
            superLikeLayout.launch(x, y);
            setHuisLikes(0, dataBean.getCommentResume().getId() + "");
        }

    }

    /**
     * 采纳回声 点赞
     */
    private void setHuisLikes(int status, String id) {
        // id is already a String, so adding an empty string leaves it unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", status + "");
        Http.getHttpService().helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // The count changes by one on every successful reply, with no check of the
                        // previous state: 7 becomes 8 for status 0 and 6 for any other status. The
                        // new state and count are written back into dataBean, so the next tap
                        // sends the opposite request.
                        Integer likeNum = dataBean.getCommentResume().getLikeNum();
                        Integer afterLikeNum = status == 0 ? likeNum + 1 : likeNum - 1;
                        if (status == 0) {
                            //点赞
                            ivCainaLike.setImageResource(R.drawable.icon_heart_ling_check_new2);
                            
                        } else {
                            //取消点赞
                            ivCainaLike.setImageResource(R.drawable.icon_heart_ling_new2);
                        }
                        dataBean.getCommentResume().setLikeState(status);
                        dataBean.getCommentResume().setLikeNum(afterLikeNum);
                        tvLikeCountCaina.setText(afterLikeNum + "");
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 清速点赞
     */
    private void setLikes(int status, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", status + "");
        Http.getHttpService().saveLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // Same update for the post itself: status 0 adds one, taking 10 to 11, and
                        // any other status removes one. State and count are then stored in
                        // dataBean, and the count is shown, for example as 11人同感.
                        Integer likeNum = dataBean.getLikeNum();
                        Integer afterLikeNum = status == 0 ? likeNum + 1 : likeNum - 1;
                        if (status == 0) {
                            //点赞
                            ivLike.setImageResource(R.drawable.icon_mian_light_tonggan);
                        } else {
                            //取消点赞
                            ivLike.setImageResource(R.drawable.icon_mian_dark_tonggan);
                        }
                        dataBean.setLikeState(status);
                        dataBean.setLikeNum(afterLikeNum);
                        tvLikeCount.setText(afterLikeNum + "人同感");
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void share() {
        // Shares the post itself: the link carries the post id and the current user's id, along
        // with the post's title, icon and content.
        MyUtils.showShare(this, "http://www.share.example/ltzx-mobile/#/pages/listen/detail?id=" + dataBean.getId() + "&userId=" + SpUtils.getUserData(this).getId(), dataBean.getTitle(), dataBean.getIcon(), dataBean.getContent(), new UMShareListener() {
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

    private void showMessageDialog() {
        // The dialog starts from whatever text etReplyDialog holds. On dismiss, the dialog's
        // current text is copied back, so an unsent draft is kept between openings.
        final LiveMsgEditTextDialog liveMsgEditTextDialog = new LiveMsgEditTextDialog(etReplyDialog.getText().toString(), QingSuDetailActivity.this, true, true, new LiveMsgEditTextDialog.SendListener() {

            @Override
            public void send(String msg) {
                // send hands the text to doSendMsg, which posts the comment.
                doSendMsg(msg);
            }
        });

        liveMsgEditTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                etReplyDialog.setText(liveMsgEditTextDialog.getMsg());
            }
        });

        liveMsgEditTextDialog.show();
    }

    private void doSendMsg(String msg) {
        Map<String, String> map = new HashMap<>();
        // The comment is attached to the adopted reply, not to the post, so this needs an adopted
        // detail. Type 4 matches the type that getCainaComment queries.
        map.put("decompressionId", dataBean.getCommentResume().getId() + "");
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("content", msg);
        map.put("type", "4");
        Http.getHttpService().addComment(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // On success the draft is cleared and the short list is reloaded, so the
                        // new comment and the new total appear.
                        etReplyDialog.setText("");
                        getCainaComment();

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Fetches the first 3 comments on the adopted reply, using the same type 4 that doSendMsg
     * posts with.
     */
    private void getCainaComment() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", dataBean.getCommentResume().getId() + "");
        map.put("page", 1 + "");
        map.put("size", "3");
        map.put("type", "4");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(TestCommentBean baseBean) {
                        Log.e(TAG, "onSuccess ====" + (baseBean == null ? null : baseBean.getRecords()));
                        // A null body, a null list and an empty list are handled alike: the list
                        // and the 全部 link are hidden, and the count text keeps its old value.
                        if (baseBean == null || baseBean.getRecords() == null || baseBean.getRecords().size() == 0) {
                            rcv_caina_comment.setVisibility(View.GONE);
                            tvAllComment.setVisibility(View.GONE);
                        } else {
                            List<TestCommentBean.RecordsBean> records = baseBean.getRecords();
                            rcv_caina_comment.setVisibility(View.VISIBLE);
                            tvAllComment.setText("全部" + baseBean.getTotal() + "条评论");
                            tvCommentCountCaina.setText(baseBean.getTotal() + "");
                            // The 全部 link shows only when a full page of 3 came back. For example,
                            // a total of 5 with 3 records shows 全部5条评论, while 2 records hide the
                            // link. tvCommentCountCaina also takes the total, replacing the count
                            // that showTop set.
                            if (baseBean.getRecords().size() < 3) {
                                tvAllComment.setVisibility(View.GONE);
                            } else {
                                tvAllComment.setVisibility(View.VISIBLE);
                            }
                            huiShengCommentAdapter.setNewData(records);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int postion) {
        // The bean is stored before any branch, because the like, share and adopt calls read it
        // later.
        commetBean = (ResCommentList.RecordsBean) adapter.getData().get(postion);
        // Tags tell which child of a row was tapped. The checks are separate if statements, so a
        // view whose tag matches none of them only updates commetBean.
        if ("toDetial".equals(view.getTag())) {
            if (commetBean.isRes()) {
                Intent intent = new Intent(QingSuDetailActivity.this, TeacherDetailInfo.class);
                intent.putExtra("id", commetBean.getUid() + "");
                startActivity(intent);
            } else {
                startActivity(new Intent(QingSuDetailActivity.this, HisHomePageActivity.class).putExtra("userId", commetBean.getUid() + ""));
            }

        }
        // likeState is read before the branch and unboxed in the comparison. State 0 sends 2, and
        // any other state plays the burst and sends 0, the same scheme as tongGan.
        final Integer likeState = commetBean.getLikeState();
        if ("dianzan".equals(view.getTag())) {
            if (likeState == 0) {
                setCommentLikes(2, commetBean.getId());
            } else {
                int[] location = new int[2];
                int[] superLocation = new int[2];
                view.getLocationOnScreen(location); //获取同感位置
                superLikeLayout.getLocationOnScreen(superLocation);//获取点赞view布局位置
                int x = location[0] + (view.getWidth() / 2);
                int y = location[1] - superLocation[1] + (view.getHeight() / 2);
                superLikeLayout.launch(x, y);
                setCommentLikes(0, commetBean.getId());
            }

        }
        // Adopting uses the stored row and, on success, reloads the whole screen.
        if ("caina".equals(view.getTag())) {
            caina();
        }
        if ("share".equals(view.getTag())) {
            //回声分享
            commentShare();
        }

    }

    /**
     * Shares the tapped reply: the link carries the reply id and the user id, with the post's
     * title and icon and the reply's own content.
     */
    private void commentShare() {
        MyUtils.showShare(this, "http://www.share.example/ltzx-mobile/#/pages/listen/all-comment?id=" + commetBean.getId() + "&userId=" + SpUtils.getUserData(this).getId(), dataBean.getTitle(), dataBean.getIcon(), commetBean.getContent(), new UMShareListener() {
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
     * 采纳
     */
    private void caina() {
        // On success getData fetches the detail again, so isAdopt and the adopted block come from
        // the server instead of being set locally. Failures are ignored.
        Http.getHttpService().selResComment(commetBean.getId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        //重新获取最新数据
                        getData();

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 点赞
     */
    private void setCommentLikes(int status, int id) {
        final ResCommentList.RecordsBean bean = commetBean;
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", status + "");
        Http.getHttpService().helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(com.fendara.heartoflistening.exception.ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // indexOf looks the captured bean up in the current adapter's list. A
                        // result of -1 means that list holds no matching entry, and the reply is
                        // then dropped with no change.
                        int position = qingSuAllCommentAdapter.getData().indexOf(bean);
                        if (position < 0) {
                            return;
                        }
                        Integer likeNum = bean.getLikeNum();
                        Integer likeState = bean.getLikeState();
                        // Unlike setLikes, the count changes only when the state actually flips.
                        // With likeNum 5 and likeState 2, status 0 gives 6; a second status 0
                        // reply, when likeState is already 0, leaves it at 6.
                        if (status == 0) {
                            //点赞
                            if (likeState != 0) {
                                //未点赞
                                likeNum++;
                            }
                        } else {
                            //取消点赞
                            if (likeState == 0) {
                                //已点赞
                                likeNum--;
                            }
                        }
                        // The row keeps its bean; only the count and the state change.
                        bean.setLikeNum(likeNum);
                        bean.setLikeState(status);
                        // 局部刷新点赞状态的 payload
                        qingSuAllCommentAdapter.notifyItemChanged(position, QingSuAllCommentAdapter.ITEM_STATAS);
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load. The spinner is stopped by the reply-list
        // callbacks, or by the failure and empty paths of the detail request.
        getData();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
