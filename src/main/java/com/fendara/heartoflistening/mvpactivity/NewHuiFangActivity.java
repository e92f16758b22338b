/*
 * Shows one replay video page. It loads the replay detail for the huifangId intent extra, plays
 * the video with a free-preview limit, and fills the author row and the description header from
 * that response. initData runs from onResume, so each return to the screen reloads the detail, six
 * recommended replays for the horizontal list, and the first page of comments. The detail is also
 * saved to a local DAO unless the isNoCookie flag is set. The replayDetail field is the shared
 * state that the like, follow, favourite, share and purchase actions read and update, and it stays
 * null until the first detail response. Clicks pass through SingleClickAspect before the switch in
 * onViewClicked_aroundBody0 runs, and the separate dialog listener classes call back into buyReply
 * and addConcern.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TestCommentAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.HengReplyVideoAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.selectmanager.VipCommonItemDecoration;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.fendara.heartoflistening.widget.XinliJzvdStd;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.fendara.heartoflistening.widget.heartView.HeartHonorLayout;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 回放详情页
 */
public class NewHuiFangActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = NewHuiFangActivity.class.getSimpleName();
    /**
     * Static description of the execution of onViewClicked. It is built once in ajc$preClinit and
     * used to create the join point for each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs while the class loads, so ajc$tjp_0 is set before any click can build a join point
        // from it.
        ajc$preClinit();
    }

    /**
     * The video player. showData replaces its start listener and its pay listener on every detail
     * response.
     */
    private XinliJzvdStd jzvideo;

    private TestCommentAdapter commentAdapter;
    private RelativeLayout rl_head_top;
    private HeartHonorLayout heart_layout;

    private NestedScrollView scrollView;
    private ImageView btncomment;
    private TextView tvcount;
    private ImageView btnzan;
    private TextView tvzancount;
    private ImageView btnshare;
    /**
     * A TextView, not an input field. It holds the text left in the comment dialog when that
     * dialog closes, and tv_commit sends that text.
     */
    private TextView et_reply;
    private LinearLayout llzan;
    private ImageView ivbuy;

    private ImageView anchorivheadicon;
    private TextView tvnickname;
    private ImageView btn_shoucang;

    private TextView tv_shoucang;

    private TextView tvconcerncounts;

    private LinearLayout lin;
    private Button btnconcern;
    private ImageView imgclose;
    private Toolbar tbToolbar;
    private AppBarLayout ablAppBar;

    private SwipeRefreshLayout swipelayout;

    //评论区的一些东西
    private LinearLayout ll_comment;
    private RecyclerView rcv_comment;
    /**
     * The next comment page to request. getComment resets it to 1 and showCommentSuccess adds one
     * after each page it shows, so it reads 2 once the first page is on screen.
     */
    private int page = 1;

    //赋值Dao
    ReplayDetail replayDetail;
    /**
     * Local store for viewed replays. initData fetches it again on every resume.
     */
    private DBDao<ReplayDetail> dao;
    private List<ReplayDetail> replayDao;
    /**
     * Replay id read from the intent extra in initData. It is the key for the detail, comment,
     * like, favourite, comment-post and share requests.
     */
    private String huifangId;

    private RecyclerView rcvreply;
    private HengReplyVideoAdapter hengReplyVideoAdapter;
    private TextView tvreplytitle;
    private TextView tvtype;
    private TextView ivvip;
    private TextView ivfufei;
    private TextView tvtime;
    private TextView tvjianjie;
    private TextView tvceping;
    private TextView tvtestmore;
    /**
     * Created in initView, because the pay listener calls showTryOverDialog, which needs this
     * dialog to already exist.
     */
    private CommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huifang_new;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen calls the HTTP service directly from its own methods.
        return null;
    }

    @Override
    protected void initView() {
        commonDialog = new CommonDialog(this);
        jzvideo = findViewById(R.id.jz_video);

        rl_head_top = findViewById(R.id.rl_head_top);

        heart_layout = findViewById(R.id.heart_layout);

        scrollView = findViewById(R.id.scrollView);

        btncomment = findViewById(R.id.btn_comment);
        tvcount = findViewById(R.id.tv__count);

        btnzan = findViewById(R.id.btn_zan);
        tvzancount = findViewById(R.id.tv_zan_count);

        btnshare = findViewById(R.id.btn_share);
        et_reply = findViewById(R.id.et_reply);
        llzan = findViewById(R.id.ll_zan);
        ivbuy = findViewById(R.id.iv_buy);

        anchorivheadicon = findViewById(R.id.anchor_iv_head_icon);
        // A tap on the author's head icon opens the author dialog, which reads replayDetail at the
        // moment of the tap.
        anchorivheadicon.setOnClickListener(new TeacherDialogClickListener(this));
        tvnickname = findViewById(R.id.tv_nick_name);

        btn_shoucang = findViewById(R.id.btn_shoucang);
        tv_shoucang = findViewById(R.id.tv_shoucang);

        tvconcerncounts = findViewById(R.id.tv_concern_counts);

        lin = findViewById(R.id.lin);
        btnconcern = findViewById(R.id.btn_concern);
        imgclose = findViewById(R.id.img_close);

        tbToolbar = findViewById(R.id.tb_Toolbar);
        ablAppBar = findViewById(R.id.abl_AppBar);

        swipelayout = findViewById(R.id.swipe_layout);

        //评论区的一些东西
        ll_comment = findViewById(R.id.ll_comment);
        rcv_comment = findViewById(R.id.rcv_comment);
        // 设置颜色
        swipelayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipelayout.setColorSchemeResources(R.color.newColor);
        // Places the refresh spinner's end position 24dp below the top, converted for the screen
        // density. For example, that is 72 px at density 3.
        swipelayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // 设置监听
        swipelayout.setOnRefreshListener(this);
        //沉浸式状态栏
        ImmersionBar.setTitleBar(this, tbToolbar);
        // Dark status bar icons, because the toolbar turns toward white as the page scrolls.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //评论区
        rcv_comment.setHasFixedSize(true);
        // Focus and nested scrolling are off, so the comment list scrolls along with the
        // NestedScrollView that holds it instead of taking focus or the scroll gesture.
        rcv_comment.setFocusable(false);
        rcv_comment.setFocusableInTouchMode(false);
        rcv_comment.setNestedScrollingEnabled(false);
        rcv_comment.setLayoutManager(new LinearLayoutManager(this));

        commentAdapter = new TestCommentAdapter();
        // Loading placeholder shown until getComment replaces it with the empty view or with data.
        commentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // When the list is scrolled to its end, the adapter calls loadMore for the next page.
        commentAdapter.setOnLoadMoreListener(this::loadMore, rcv_comment);
        rcv_comment.setAdapter(commentAdapter);

        //recycleview
        tvreplytitle = findViewById(R.id.tv_reply_title);
        tvtype = findViewById(R.id.tv_type);
        ivvip = findViewById(R.id.iv_vip);
        ivfufei = findViewById(R.id.iv_fufei);
        tvtime = findViewById(R.id.tv_time);
        tvjianjie = findViewById(R.id.tv_jianjie);

        tvceping = findViewById(R.id.tv_ceping);
        tvtestmore = findViewById(R.id.tv_test_more);
        rcvreply = findViewById(R.id.rcv_reply);
        VipCommonItemDecoration vipCommonItemDecoration = new VipCommonItemDecoration(UIUtils.dip2px(10)
                , UIUtils.dip2px(0), UIUtils.dip2px(16), UIUtils.dip2px(16));
        rcvreply.addItemDecoration(vipCommonItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The recommended replays sit in one horizontal row below the description.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvreply.setLayoutManager(linearLayoutManager);
        rcvreply.setHasFixedSize(true);
        rcvreply.setNestedScrollingEnabled(false);
        hengReplyVideoAdapter = new HengReplyVideoAdapter();
        hengReplyVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps, so one tap opens only one new page.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    LiveHuifangBean liveHuifangBean = (LiveHuifangBean) adapter.getData().get(position);
                    // Opens another instance of this activity for the chosen replay. The id is
                    // sent as a string because initData reads it with getStringExtra.
                    startActivity(new Intent(NewHuiFangActivity.this, NewHuiFangActivity.class).putExtra("huifangId", "" + liveHuifangBean.getId()));
                }
            }
        });
        rcvreply.setAdapter(hengReplyVideoAdapter);
    }

    /**
     * Requests page 1, with 6 items, of the replay list under the fixed state value, and shows the
     * result in the horizontal list. A null or empty result keeps the current list, and errors and
     * failures are ignored.
     */
    private void getTuiJian() {
        Map<String, String> tuijianparam = new HashMap<>();
        tuijianparam.put("page", "1");
        tuijianparam.put("state", "8");
        tuijianparam.put("size", "6");

        Http.getHttpService()
                .getLiveReplayList(MyUtils.getBody(tuijianparam))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<LiveHuifangBean> list) {
                        Log.e(TAG, "onSuccess ----" + list);
                        if (list != null && list.size() > 0) {
                            hengReplyVideoAdapter.setNewData(list);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Comment page size. A page shorter than this tells the adapter that no further pages exist.
     */
    private int mLoadCommentCount = 10;

    //将该视频更新或插入到数据库中
    private void addToDao(ReplayDetail replayDetail) {
        replayDetail.setMyCreateTime(DateUtil.currentDatetime1());
        final ReplayDetail data = replayDetail;
        Log.e(TAG, "onSuccessdata==" + data.toString());
        boolean exist = dao.isExist(WhereInfo.get().equal("id", huifangId));
        if (!exist) {
            Log.e(TAG, "onSuccess -----添加" + dao.add(data));
        } else {
            dao.callInTransaction(new Callable<ReplayDetail>() {
                @Override
                public ReplayDetail call() throws Exception {
                    List<ReplayDetail> select = dao.queryAll();
                    if (!select.isEmpty()) {
                        for (int i = 0; i < select.size(); i++) {
                            if (select.get(i).getId().equals(data.getId())) {
                                int delete = dao.delete(WhereInfo.get().equal("id", data.getId()));
                                // The copy is added back only when exactly one row was deleted, so
                                // a delete that removed nothing adds no row.
                                if (delete == 1) {
                                    dao.add(data);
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
     * Loads the detail for huifangId and stores it in replayDetail. It saves the detail locally
     * unless isNoCookie is set, then fills the player, the author row and the description header.
     * A failure only shows the server's message.
     */
    private void getReplyDetail() {
        Http.getHttpService()
                .getReplayDetailNew(huifangId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ReplayDetail>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ReplayDetail data) {
                        Log.e(TAG, "onSuccess ----data==" + data);
                        // Assigned before showData runs, because the pay listener and the click
                        // handlers read this field rather than the callback argument.
                        replayDetail = data;
                        // The flag defaults to false, so the detail is saved whenever the flag was
                        // never written.
                        boolean isNetTourist = SpUtils2.getBoolean(NewHuiFangActivity.this, "isNoCookie", false);
                        if (!isNetTourist) {
                            addToDao(data);
                        }
                        showData(data);
                        showRcvHead(data);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showRcvHead(ReplayDetail data) {

        tvreplytitle.setText(data.getSubject());
        tvtype.setText(data.getLableName());
        // needVip 0 shows the VIP label, and any other value hides it. The price is compared as
        // text against "0": exactly "0" hides the paid label.
        if (data.getNeedVip() == 0) {
            ivvip.setVisibility(View.VISIBLE);
        } else {
            ivvip.setVisibility(View.GONE);
        }

        if ("0".equals(data.getPrice())) {
            ivfufei.setVisibility(View.GONE);
        } else {
            ivfufei.setVisibility(View.VISIBLE);
        }


        // The creation time is formatted by DateUtil.formatDate2 before it is shown.
        tvtime.setText(DateUtil.formatDate2(data.getCreateTime()));
        tvjianjie.setText(data.getContent());

    }


    /**
     * Binds the detail to the player and the author row, and decides whether the whole video is
     * unlocked. Each call replaces both player listeners with new ones bound to this detail.
     */
    private void showData(ReplayDetail data) {


        // Each time playback starts, a replay that is not bought and whose price is not "0" shows
        // a toast with the preview length, which is getFree divided by 60. For example, 300 shows
        // 5.
        jzvideo.setStartListener(new XinliJzvdStd.StartListener() {
            @Override
            public void startVideo() {
                Log.e(TAG, "startVideo data====" + data.toString());
                if (!data.isBought()) {
                    if (!"0".equals(data.getPrice())) {
                        // The toast sits a quarter of the screen height below the top. For
                        // example, that is 480 px on a 1920 px display.
                        int height = getWindowManager().getDefaultDisplay().getHeight();
                        Toast toast = Toast.makeText(NewHuiFangActivity.this, "该视频可以试看" + data.getFree() / 60 + "分钟", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, height / 4);
                        toast.show();
                    }
                }
            }
        });

        GlideUtils.loadCircleImg(this, data.getIcon(), anchorivheadicon, R.drawable.icon_default_head, R.drawable.icon_default_head);

        tvnickname.setText(data.getName());
        tvconcerncounts.setText("关注：" + data.getFollowNum());

        // An isFollow of 1 means the user already follows the author, so the follow button is
        // hidden.
        if (data.getIsFollow() == 1) { //当前已关注，则没有关注按钮
            btnconcern.setVisibility(View.GONE);
        } else {
            btnconcern.setVisibility(View.VISIBLE);
        }

        // Only the collected case changes the icon here. Otherwise the icon is left as it is.
        if (data.isCollect()) {
            //收藏状态
            btn_shoucang.setImageResource(R.drawable.icon_star_shou);
        }


        // The URL and the free length are handed to the player before startVideo is called.
        jzvideo.setUp(data.getUrl(), "");
        jzvideo.setFreeSecond(data.getFree());
        jzvideo.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        jzvideo.startVideo();

        // Cover image as the player's thumbnail, with the default picture on load failure.
        GlideUtils.loadImg(this, data.getCover(), jzvideo.thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        tvzancount.setText("" + data.getLikesNumber());


        //判断当前是否已购买（若购买，隐藏购买按钮）
        boolean bought = data.isBought();
        // setPay(true) unlocks full playback in three cases: the replay is bought; it is free and
        // needVip is 1; or it is free, needVip is 0 and the stored user's memberLevel is not 0. In
        // every other case setPay is not called and the buy button is shown.
        if (!bought) {
            if ("0".equals(data.getPrice()) && data.getNeedVip() == 1) {
                jzvideo.setPay(true);
                ivbuy.setVisibility(View.INVISIBLE);
            } else if ("0".equals(data.getPrice()) && data.getNeedVip() == 0 && SpUtils.getUserData(NewHuiFangActivity.this).getMemberLevel() != 0) {
                //判断当前用户是否是VIP
                jzvideo.setPay(true);
                ivbuy.setVisibility(View.INVISIBLE);
            } else {
                ivbuy.setVisibility(View.VISIBLE);
            }
        } else {//已购买，则不显示购买按钮
            jzvideo.setPay(true);
            ivbuy.setVisibility(View.INVISIBLE);
        }


        // The like icon mirrors isMyLike. setLikes later keeps the icon and the count in step with
        // it.
        if (data.isMyLike()) {
            btnzan.setImageResource(R.drawable.icon_zan_yizan_new);
        } else {
            btnzan.setImageResource(R.drawable.icon_huifang_zan_new);
        }

        // When the player reports that the free preview is over, the try-over dialog opens.
        jzvideo.setPayListener(new XinliJzvdStd.PayListener() {
            @Override
            public void showPay() {
                showTryOverDialog();
            }
        });
    }

    /**
     * The buy button picks a dialog the same way as the iv_buy case in the click switch. needVip 1
     * with memberLevel 0 opens showNoVip; any other needVip with memberLevel 0 opens showOpenVip;
     * any nonzero memberLevel opens showVip. Retry replays the preview from the start. Cancel does
     * nothing.
     */
    private void showTryOverDialog() {
        commonDialog.tryOverDialog("试看已结束", new CommonDialog.OnReplyListener() {
            @Override
            public void onBuy(View view) {
                int levelVIP = SpUtils.getUserData(NewHuiFangActivity.this).getMemberLevel();
                //不论当前是不是VIP 都弹出购买窗口
                if (replayDetail.getNeedVip() == 1) {
                    if (levelVIP == 0) {
                        showNoVip();
                    } else {
                        showVip();
                    }
                } else {
                    if (levelVIP == 0) {
                        showOpenVip();
                    } else {
                        showVip();
                    }
                }
            }

            @Override
            public void onRetry(View view) {
                // The player is reset and the saved position for this URL is cleared before
                // restarting, so playback begins at zero instead of resuming at the point where
                // the preview ended.
                jzvideo.reset();
                jzvideo.clearSavedProgress(NewHuiFangActivity.this,replayDetail.getUrl());
                jzvideo.resetProgressAndTime();
                jzvideo.startVideo();
            }

            @Override
            public void onCancle(View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself, for example by
        // leaving full screen. In that case the activity must stay open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }


    @Override
    protected void onResume() {
        // Each resume releases any video that is playing and reloads everything through initData.
        // This makes the page refetch the detail, for example after a purchase on the VIP page.
        super.onResume();
        jzvideo.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        JzvdStd.releaseAllVideos();
        initData();
    }

    @Override
    protected void initData() {
        //查询数据是否存在，存在则更新，不是则添加
        dao = DBHelper.get().dao(ReplayDetail.class);
        // Read again on each resume. A null extra would be sent as is in the requests.
        huifangId = getIntent().getStringExtra("huifangId");
        Log.e(TAG, "initData -----------" + huifangId);
        getReplyDetail();
        getTuiJian();
        getComment();
    }

    /**
     * Reloads page 1 of the comments for this replay. Load-more is switched off until the reply
     * arrives so that loadMore cannot run while page is being reset. Every outcome switches it
     * back on. A null or empty result shows the empty view, and any other result goes through
     * showCommentSuccess as a refresh.
     */
    private void getComment() {
        commentAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> param = new HashMap<>();
        param.put("mid", String.valueOf(huifangId));
        param.put("page", String.valueOf(page));
        param.put("size", String.valueOf(mLoadCommentCount));
        param.put("type", "1");

        Http.getHttpService()
                .getCommentByType(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        commentAdapter.setEnableLoadMore(true);
                        if (swipelayout != null && swipelayout.isRefreshing()) {
                            swipelayout.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onSuccess(TestCommentBean data) {
                        commentAdapter.setEnableLoadMore(true);
                        if (data == null || data.getRecords().size() == 0) {
                            // Clears the list before setting the empty view, so the empty layout
                            // replaces the loading one.
                            commentAdapter.setNewData(null);
                            View view = LayoutInflater.from(NewHuiFangActivity.this).inflate(R.layout.view_empty1, null);
                            commentAdapter.setEmptyView(view);
                        } else {
                            showCommentSuccess(true, data.getRecords());
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        commentAdapter.setEnableLoadMore(true);
                        if (swipelayout != null && swipelayout.isRefreshing()) {
                            swipelayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // The success path does not stop the spinner itself; onFinish does.
                        if (swipelayout != null && swipelayout.isRefreshing()) {
                            swipelayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Adds one to page, then either replaces the list or appends to it, and compares the item
     * count with mLoadCommentCount to tell the adapter whether more pages exist. For example, with
     * size 10 a refresh that returns 4 items replaces the list, sets page to 2 and calls
     * loadMoreEnd(true). A load-more that returns 10 items appends them and calls
     * loadMoreComplete, which allows another page.
     */
    private void showCommentSuccess(boolean isRefresh, List<TestCommentBean.RecordsBean> list) {

        // Incremented before the size check, so page moves on even when a load-more page comes
        // back empty.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            commentAdapter.setNewData(list);
        } else {
            if (size > 0) {
                commentAdapter.addData(list);
            }
        }
        if (size < mLoadCommentCount) {
            // BaseQuickAdapter hides the end footer when passed true. A short first page therefore
            // shows no footer, while a short later page shows the end marker.
            commentAdapter.loadMoreEnd(isRefresh);
        } else {
            commentAdapter.loadMoreComplete();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback when the page leaves the foreground. onResume starts it
        // again through initData.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void receiveScancode(String barCode) {

    }


    /**
     * Each change in the app bar's offset computes a scroll fraction. That fraction sets the
     * toolbar colour and whether the comment bar is shown, and pull-to-refresh is enabled only
     * when the bar is fully expanded.
     */
    @Override
    protected void initListener() {
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //设置颜色渐变
                int maxVerticalOffset = ablAppBar.getHeight() - tbToolbar.getHeight();
                // The divisor works out to the toolbar's height: appBar minus (appBar minus
                // toolbar). For example, with a 168 px toolbar, an offset of -84 gives 0.5 and an
                // offset of -336 gives 2.0.
                float overallScroll = Math.abs(verticalOffset) * 1.0f / (ablAppBar.getHeight() - maxVerticalOffset);
                setToolbarBackgroundColor(overallScroll);
                //设置评论部分
                setComment(overallScroll);
                //设置刷新控件是否可用
                if (verticalOffset >= 0) {
                    swipelayout.setEnabled(true);
                } else {
                    swipelayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * The cast to int truncates, so the comment bar appears only once the fraction reaches 1: 0.99
     * keeps it hidden and 1.3 shows it. At the same point the header switches from its background
     * image and white text to no background and grey text.
     */
    private void setComment(float overallScroll) {
        if ((int) overallScroll >= 1) {
            ll_comment.setVisibility(View.VISIBLE);
            rl_head_top.setBackgroundResource(0);
            tvnickname.setTextColor(Color.parseColor("#666666"));
            tvconcerncounts.setTextColor(Color.parseColor("#666666"));
            btnconcern.setBackgroundResource(R.drawable.shape_btn_huifang_bg);
        } else {
            ll_comment.setVisibility(View.GONE);
            rl_head_top.setBackgroundResource(R.drawable.pusher_info_background);
            tvnickname.setTextColor(Color.parseColor("#ffffff"));
            tvconcerncounts.setTextColor(Color.parseColor("#ffffff"));
            btnconcern.setBackgroundResource(R.drawable.white_shape100);
        }
    }

    private void setToolbarBackgroundColor(float overallScroll) {
        // The fraction is capped at 1 so the alpha never rises above the base colour's own alpha.
        tbToolbar.setBackgroundColor(getGradientOverlayColor(ContextCompat.getColor(this, R.color.white), overallScroll > 1.0F ? 1.0F : overallScroll));
        //StatusBar透明度
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f);
    }

    /**
     * Keeps the colour's RGB and scales only its alpha by percent. For example, opaque white with
     * 0.5 gives 255 × 0.5 = 127.5, which the compound assignment truncates to 127.
     */
    private int getGradientOverlayColor(int color, float percent) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        a *= percent;
        return Color.argb(a, r, g, b);
    }


    /**
     * Requests the current page of comments and appends it. requestPage records which page was
     * asked for. If getComment resets page before this reply arrives, the numbers no longer match
     * and the reply is dropped, so old comments are not appended to the reloaded list.
     */
    private void loadMore() {
        final int requestPage = page;
        Map<String, String> param = new HashMap<>();
        param.put("mid", String.valueOf(huifangId));
        param.put("page", String.valueOf(page));
        param.put("size", String.valueOf(mLoadCommentCount));
        param.put("type", "1");
        Http.getHttpService()
                .getCommentByType(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Marks the footer as failed, so the user can tap it to retry the same
                        // page.
                        commentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(TestCommentBean data) {
                        if (requestPage != page) {
                            return;
                        }
                        // True only while page is still 1, that is, before any page has been
                        // shown. In that case the list is replaced instead of appended.
                        boolean isRefresh = page == 1;
                        showCommentSuccess(isRefresh, data.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        commentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Builds the static join point description for onViewClicked once. The text and number
     * arguments go to the AspectJ Factory exactly as given.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("NewHuiFangActivity.java", NewHuiFangActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity", "android.view.View", "view", "", "void"), 698);
    }

    /**
     * The click body. SingleClickAspect runs it only when it lets the click through. It is static
     * and receives the activity as a parameter, which is how NewHuiFangActivity$AjcClosure1 calls
     * it. Actions that need server data stop when replayDetail is still null.
     */
    static final void onViewClicked_aroundBody0(NewHuiFangActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.btn_concern:
                //关注
                if (activity.replayDetail == null) break;
                // Follows the author. addConcern hides the follow button when the server confirms.
                activity.addConcern();
                break;
            case R.id.img_close:
                activity.finish();
                break;
            case R.id.btn_comment: //评论点击
                activity.showMessageDialog();
                break;
            case R.id.btn_zan:    //点赞点击
                if (activity.replayDetail == null) break;
                // When the replay is already liked, this sends 1, which setLikes treats as
                // removing the like. Otherwise it sends 0 to add a like.
                if (activity.replayDetail.isMyLike()) {
                    activity.setLikes(1);
                } else {
                    activity.setLikes(0);
                }
                //点赞
                break;
            case R.id.btn_share: //分享点击
                if (activity.replayDetail == null) break;
                //分享
                activity.share();
                break;
            case R.id.iv_buy:
                if (activity.replayDetail == null) break;
                //购买
                int levelVIP = SpUtils.getUserData(activity).getMemberLevel();
                //不论当前是不是VIP 都弹出购买窗口
                if (activity.replayDetail.getNeedVip() == 1) {
                    // A memberLevel of 0 is treated as not VIP. The dialog chosen is the same one
                    // the try-over dialog's buy button would open.
                    if (levelVIP == 0) {
                        activity.showNoVip();
                    } else {
                        activity.showVip();
                    }
                } else {
                    if (levelVIP == 0) {
                        activity.showOpenVip();
                    } else {
                        activity.showVip();
                    }
                }
                break;
            case R.id.btn_shoucang:
                if (activity.replayDetail == null) break;
                //收藏与取消收藏
                activity.shouCang();
                break;
            case R.id.et_reply:
                // A tap on the reply field opens the comment dialog instead of a keyboard on the
                // page.
                activity.showMessageDialog();
                break;

            case R.id.tv_commit:
                //提交评论
                if (!TextUtils.isEmpty(activity.et_reply.getText().toString())) {
                    // Sends the text left in et_reply by the dialog. Empty text only shows a
                    // toast.
                    activity.commitComment(activity.et_reply.getText().toString());
                } else {
                    activity.toast("回复内容为空");
                }
                break;
            case R.id.tv_test_more:
                // Reloads the same six recommendations rather than asking for a further page.
                activity.getTuiJian();
                break;
        }
    }

    // 点击先经 SingleClickAspect 过滤，再执行 onViewClicked_aroundBody0
    @OnClick({R.id.btn_concern, R.id.img_close, R.id.btn_comment, R.id.btn_zan, R.id.btn_share, R.id.iv_buy, R.id.tv_commit, R.id.et_reply, R.id.tv_test_more, R.id.btn_shoucang})
    public void onViewClicked(View view) {
        // Wraps the call in a join point and a closure and hands both to SingleClickAspect, which
        // decides whether onViewClicked_aroundBody0 runs.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new NewHuiFangActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, including a checked one, reaches the caller
            // unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared or
     * wrapped. The RuntimeException return type only makes it possible to write throw
     * rethrow$(...); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sends a favourite request for this replay with ctype 2. The server's Boolean sets the icon
     * and the label, true for collected and false for not collected, so one call serves both to
     * add and to remove a favourite.
     */
    private void shouCang() {
        Map param = new HashMap();
        param.put("productName", "" + replayDetail.getSubject());
        param.put("productId", huifangId);
        param.put("ctype", "2");

        Http.getHttpService().addCollect(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean data) {
                        if (data) {
                            btn_shoucang.setImageResource(R.drawable.icon_star_shou);
                            tv_shoucang.setText("已收藏");
                        } else {
                            btn_shoucang.setImageResource(R.drawable.icon_star_no_shou);
                            tv_shoucang.setText("收藏");
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(Context context, View view) {
        // Asks the keyboard to appear for view. Nothing happens when view is null or the service
        // is not available. SHOW_IMPLICIT marks the request as not an explicit user action, so the
        // system may ignore it.
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                );
        if (view != null && inputMethodManager != null) {
            //弹出键盘
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 评论输入弹框
     */
    private void showMessageDialog() {
        // Sending from the dialog posts the comment right away. Closing the dialog copies its text
        // into et_reply, so tv_commit can send it later.
        LiveMsgEditTextDialog liveMsgEditTextDialog = new LiveMsgEditTextDialog("", this, true, true, new LiveMsgEditTextDialog.SendListener() {
            @Override
            public void send(String msg) {
                commitComment(msg);
            }
        });
        liveMsgEditTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_reply.setText(liveMsgEditTextDialog.getMsg());
            }
        });
        liveMsgEditTextDialog.show();
    }

    /**
     * 购买按钮请求接口
     */
    final void buyReply() {
        // Buys this replay for the stored user. On success the local detail is marked as bought,
        // full playback is unlocked, the player resumes and the buy button is hidden. Failure code
        // 12000 opens a dialog whose confirm action opens VipManangeActivity. The method is
        // package-private because the dialog listener classes call it.
        Map param = new HashMap();
        String id = SpUtils.getUserData(this).getId();
        param.put("uid", id);
        param.put("productId", replayDetail.getId());
        Http.getHttpService()
                .buyReplay(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        replayDetail.setBought(true);
                        jzvideo.setPay(true);
                        // Resumes the current Jzvd player now that full playback is allowed.
                        Jzvd.goOnPlayOnResume();
                        ivbuy.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (code == 12000) {
                            // Any exception while building or showing this dialog is caught and
                            // dropped.
                            try {
                                LoginOutDialog loginOutDialog = new LoginOutDialog(NewHuiFangActivity.this);
                                loginOutDialog.show();
                                loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                    @Override
                                    public void loginOut() {
                                        startActivity(new Intent(NewHuiFangActivity.this, VipManangeActivity.class));
                                        loginOutDialog.dismiss();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 对于非vip用户前往购买
     */
    private void showNoVip() {
        // Clicks in this dialog go to NoVipDialogClickListener, which can open the VIP page or
        // call buyReply.
        MyUtils.showReplyDialog(NewHuiFangActivity.this, replayDetail, new NoVipDialogClickListener(this));
    }

    /**
     * 对于VIP用户前往购买
     */
    private void showVip() {
        // Clicks in this dialog go to VipDialogClickListener, whose price button calls buyReply.
        MyUtils.showReplyVipDialog(NewHuiFangActivity.this,replayDetail, new VipDialogClickListener(this));
    }

    /**
     * 非VIP用户，提示开通VIP
     */
    private void showOpenVip() {
        // The dialog shows the subject and the discounted price. Its buy button opens the VIP page
        // through OpenVipDialogClickListener.
        MyUtils.showOpenDialog(NewHuiFangActivity.this, replayDetail.getSubject(), replayDetail.getDisPrice(), new OpenVipDialogClickListener(this));
    }

    /**
     * prePraise 1 removes a like and 0 adds one; the same value goes to the server as state. The
     * icon, the isMyLike flag and the count change only after the server reports success.
     */
    private void setLikes(int prePraise) {//点赞与取消赞
        Map paramPraise = new HashMap();
        paramPraise.put("replayId", huifangId);
        paramPraise.put("state", "" + prePraise);
        Http.getHttpService()
                .addReplyLike(MyUtils.getBody(paramPraise))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Integer likesNumber = replayDetail.getLikesNumber();
                        if (prePraise == 1) {
                            // Returns before any change when the count is already 0, so the count
                            // never goes below zero.
                            if (likesNumber == 0) {
                                return;
                            }
                            likesNumber = likesNumber - 1;
                            btnzan.setImageResource(R.drawable.icon_huifang_zan_new);
                            replayDetail.setMyLike(false);
                            replayDetail.setLikesNumber(likesNumber);
                        } else {
                            likesNumber = likesNumber + 1;
                            replayDetail.setMyLike(true);
                            btnzan.setImageResource(R.drawable.icon_zan_yizan_new);
                            // Adding a like also starts the floating-heart effect in a random
                            // colour.
                            heart_layout.addHeart(randomColor());
                            replayDetail.setLikesNumber(likesNumber);
                        }
                        tvzancount.setText("" + replayDetail.getLikesNumber());
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private int randomColor() {
        // nextInt(255) gives 0 to 254 for each channel, and each colour is fully opaque.
        int red = mRandom.nextInt(255);
        int green = mRandom.nextInt(255);
        int blue = mRandom.nextInt(255);
        return Color.rgb(red, green, blue);
    }

    private Random mRandom = new Random();

    /**
     * 分享
     */
    private void share() {

        // The share link carries this replay's id and the sharing user's id as query parameters.
        String _url = "http://www.playback-share.example/ltzx-mobile/#/pages/sinatv/playback?id=" + huifangId + "&userId=" + SpUtils.getUserData(this).getId();
        MyUtils.showShare(NewHuiFangActivity.this, _url, replayDetail.getSubject(), replayDetail.getCover(), replayDetail.getContent(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Only a share error gives feedback. Start, success and cancel do nothing.
                toast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }


    /**
     * 关注
     */
    final void addConcern() {
        // Follows the replay's author, whose toUid comes from replayDetail, with type 0. A true
        // result stores isFollow 1 and hides the follow button; false shows it. Called from the
        // follow button and from the author dialog.
        Map<String, String> param = new HashMap<>();
        param.put("toUid", replayDetail.getUserId());
        param.put("type", String.valueOf(0));
        Http.getHttpService()
                .subscriptionAdd(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean poss) {
                        if (poss) {
                            replayDetail.setIsFollow(1);
                            btnconcern.setVisibility(View.GONE);
                        } else {
                            btnconcern.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Posts a type 1 comment on this replay as the stored user. On success it clears et_reply and
     * reloads comments from page 1, so the new comment appears. Errors and failures are silent.
     */
    private void commitComment(String data) {
        Map<String, String> param = new HashMap<>();
        param.put("decompressionId", huifangId);
        param.put("uid", SpUtils.getUserData(this).getId());
        param.put("content", data);
        param.put("type", "1");
        Http.getHttpService()
                .addComment(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        toast("回复成功");
                        et_reply.setText("");
                        getComment();
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onRefresh() {
        //刷新数据函数
        getComment();
    }

}
