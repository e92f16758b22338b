/*
 * Shows one notice: its owner's details, a countdown to its start time, the avatars returned with
 * it, and a paged two-column list of the owner's replays. Each onResume reads the notice id from
 * the intent and fetches the detail. A successful fetch stores appointData and the owner uid,
 * which the replay request, follow, share and click handlers read afterwards. Owner details are
 * written twice, to views in the activity layout and to copies in a list header. Appointing asks
 * for calendar permission, calls the server, writes a calendar event, then re-fetches the detail
 * in a lighter mode.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.NoticeDetailBeanNew;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.YuGaoReplyAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.calendar.CalendarEvent;
import com.fendara.heartoflistening.utils.calendar.CalendarProviderManager;
import com.fendara.heartoflistening.widget.CircleImageView;
import com.fendara.heartoflistening.widget.PileLayout;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.jia.jspermission.listener.JsPermissionListener;
import com.jia.jspermission.utils.JsPermission;
import com.jia.jspermission.utils.JsPermissionUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YuGaoActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "YuGaoActivity";

    @Bind(R.id.pile_head)
    PileLayout pileHead;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.iv_bg_mohu)
    ImageView iv_bg_mohu;

    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.iv_tixing)
    ImageView ivTixing;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_title_top)
    TextView tv_title_top;
    @Bind(R.id.tb_Toolbar)
    Toolbar tbToolbar;
    @Bind(R.id.abl_AppBar)
    AppBarLayout ablAppBar;
    @Bind(R.id.rcl_all_yugao)
    RecyclerView rcvReply;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_min)
    TextView tvMin;
    @Bind(R.id.tv_miao)
    TextView tvMiao;
    @Bind(R.id.tv_kaibo)
    TextView tv_kaibo;
    @Bind(R.id.ll_dec)
    LinearLayout ll_dec;
    @Bind(R.id.ll_dec_top)
    LinearLayout ll_dec_top;


    /**
     * Each pair holds one view from the activity layout, found in initotherView, and its
     * counterpart in the list header, with the suffix 1, found in addHeadView. showTop, addConcern
     * and buyYugao always update both members of a pair together.
     */
    private TextView tvname, tvname1;
    private TextView tvtitle, tvtitle1;
    private TextView tvtype, tvtype1;
    private TextView ivvip, ivvip1;
    private TextView ivfufei, ivfufei1;
    private TextView tvjianjie, tvjianjie1;
    private ImageView ivguanzhu, ivguanzhu1;
    private ImageView ivhead, ivhead1;
    private ImageView tvbuy, tvbuy1;

    /**
     * The latest notice detail from getYuGaoData. It stays null until the first success, so the
     * click handlers that read it check for null first.
     */
    NoticeDetailBeanNew appointData;

    /**
     * Holds at most one live countdown. showTop cancels the previous timer before it creates
     * another, and onDestroy cancels whatever is left.
     */
    private CountDownTimer countDownTimer;
    private String yugaoNoticeId;

    private YuGaoReplyAdapter yuGaoReplyAdapter;

    /**
     * The next replay page to request. getAllData resets it to 1, and showSuccess increments it
     * after each page it shows, so it is 2 after the first page.
     */
    private int pageNum = 1;
    /**
     * Page size sent as size. A page shorter than this tells the adapter there is nothing more to
     * load.
     */
    private int mLoadCount = 10;
    private String yugaoUserId;

    /**
     * False selects the full render. True is set only right after a successful appointment, so the
     * next detail result refreshes just the avatars and the reminder button. onResume and
     * onRefresh reset it to false.
     */
    private Boolean isYuyue=false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yugao_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is re-read and the detail re-fetched on every resume, so coming back from another
        // screen redraws everything from fresh server data.
        yugaoNoticeId = getIntent().getStringExtra("yugaoNoticeId");

        isYuyue=false;
        getYuGaoData();
    }

    /**
     * Fetches the notice detail and renders it. isYuyue picks between the full render and the
     * light refresh after an appointment. Errors and failures only clear the refresh indicator and
     * otherwise leave the screen as it was.
     */
    private void getYuGaoData() {
        Http.getHttpService().getNoticeDetailNew(yugaoNoticeId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<NoticeDetailBeanNew>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(NoticeDetailBeanNew user) {
                        appointData = user;
                        Log.e(TAG, "onSuccess appointData==" + appointData.toString());

                        // Kept as a string because the replay and follow requests use string maps.
                        // It must be set before getAllData, which puts it into the replay request.
                        yugaoUserId = "" + appointData.getUid();

                        if (!isYuyue){
                            getAllData();
                            showTop(user.getList());
                        }else {
                            refreshYuyue(user.getList());
                        }


                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Light redraw after an appointment. It rebuilds the avatar pile from list and resets the
     * reminder button from isAppoint. The owner texts, the countdown and the replay list stay
     * untouched.
     */
    private void refreshYuyue(List<NoticeDetailBeanNew.ListBean> list) {

        if (list != null && list.size() != 0) {
            pileHead.removeAllViews();
            llHead.setVisibility(View.VISIBLE);

            for (int i = 0; i < list.size(); i++) {
                LayoutInflater mInflater = LayoutInflater.from(this);
                CircleImageView circleImageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileHead, false);
                Glide.with(ProApplication.getAppContext()).load(list.get(i).getIcon()).into(circleImageView);
                pileHead.addView(circleImageView);

                // Caps the pile at ten avatars plus a more icon. A list of 15 adds avatars for i
                // from 0 to 9, then the more icon at i == 9, and stops, giving 11 children. A list
                // of 5 adds five and no icon.
                if (i == 9) {
                    CircleImageView circleImageView1 = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileHead, false);
                    Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_more_yugao).into(circleImageView1);
                    pileHead.addView(circleImageView1);
                    break;
                }
            }
        } else {
            llHead.setVisibility(View.INVISIBLE);

        }

        // Once appointed, the button shows the appointed image and stops taking clicks. Otherwise
        // it gets the reminder image and keeps its current clickability.
        if (appointData.isAppoint()) {
            ivTixing.setImageResource(R.drawable.button_yugao_yiyuyue);//已预约
            ivTixing.setClickable(false);
        } else {
            ivTixing.setImageResource(R.drawable.button_tixing_yugap);

        }
    }

    /**
     * Full render of the detail into both view sets, followed by the avatar pile, the reminder
     * button and the countdown. It writes to every header and layout copy without null checks, so
     * initView must have run before the first detail arrives.
     */
    private void showTop(List<NoticeDetailBeanNew.ListBean> list) {
        ll_dec_top.setVisibility(View.VISIBLE);
        //预告主播信息
        GlideUtils.loadCircleImg(this, appointData.getIcon(), ivhead, R.drawable.icon_default_head,
                R.drawable.icon_default_head);
        GlideUtils.loadCircleImg(this, appointData.getIcon(), ivhead1, R.drawable.icon_default_head,
                R.drawable.icon_default_head);

        tvname.setText(appointData.getName());
        tvname1.setText(appointData.getName());
        // The buy image is chosen in two steps. isBuy picks the bought image and disables the
        // button, or else the buy image. Then a livePay of 0 overrides either result with the free
        // image and disables the button, even when it is not bought.
        if (appointData.isBuy()) {
            tvbuy.setImageResource(R.drawable.button_buy_yugap);
            tvbuy1.setImageResource(R.drawable.button_buy_yugap);

            tvbuy.setClickable(false);
            tvbuy1.setClickable(false);


        } else {
            tvbuy.setImageResource(R.drawable.button_buy_yugao_new);
            tvbuy1.setImageResource(R.drawable.button_buy_yugao_new);
        }
        //用于判断是否付费
        if (appointData.getLivePay() == 0) {
            tvbuy.setImageResource(R.drawable.button_free_yugao);
            tvbuy1.setImageResource(R.drawable.button_free_yugao);

            tvbuy.setClickable(false);
            tvbuy1.setClickable(false);
        }

        //关注显示
        if (appointData.isFollow()) {
            ivguanzhu.setImageResource(R.drawable.button_yihuanzhu_yugao_new);
            ivguanzhu1.setImageResource(R.drawable.button_yihuanzhu_yugao_new);

        } else {
            ivguanzhu.setImageResource(R.drawable.button_guanzhu_yugao_new);
            ivguanzhu1.setImageResource(R.drawable.button_guanzhu_yugao_new);
        }


        //标题
        tvtitle.setText(appointData.getSubject());
        tvtitle1.setText(appointData.getSubject());

        //标签
        tvtype.setText(appointData.getLabelName());
        tvtype1.setText(appointData.getLabelName());

        // Only 1 and 0 are handled. Any other value leaves the vip tags as they were.
        if (appointData.getNovip() == 1) {
            ivvip.setVisibility(View.GONE);
            ivvip1.setVisibility(View.GONE);

        } else if (appointData.getNovip() == 0) {
            ivvip.setVisibility(View.VISIBLE);
            ivvip1.setVisibility(View.VISIBLE);
        }

        //付费隐藏
        if (appointData.getAllPay() > 0) {
            ivfufei.setVisibility(View.VISIBLE);
            ivfufei1.setVisibility(View.VISIBLE);
        } else {
            ivfufei.setVisibility(View.GONE);
            ivfufei1.setVisibility(View.GONE);
        }

        //精介
        tvjianjie.setText(appointData.getContent());
        tvjianjie1.setText(appointData.getContent());

        tv_title_top.setText(appointData.getSubject());
        // The same cover is loaded twice: into iv_bg through loadRoundImg2, and into iv_bg_mohu
        // through loadRoundImg3 with an extra argument of 80.
        GlideUtils.loadRoundImg2(this, appointData.getCover(), iv_bg, 1, R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);

        GlideUtils.loadRoundImg3(this, appointData.getCover(), iv_bg_mohu, 80, 1, R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);//模糊


        // Same pile rule as refreshYuyue. Old avatars are removed first, so re-renders never
        // append to a stale pile.
        if (list != null && list.size() != 0) {
            pileHead.removeAllViews();
            llHead.setVisibility(View.VISIBLE);

            for (int i = 0; i < list.size(); i++) {
                LayoutInflater mInflater = LayoutInflater.from(this);
                CircleImageView circleImageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileHead, false);
                Glide.with(ProApplication.getAppContext()).load(list.get(i).getIcon()).into(circleImageView);
                pileHead.addView(circleImageView);

                if (i == 9) {
                    CircleImageView circleImageView1 = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileHead, false);
                    Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_more_yugao).into(circleImageView1);
                    pileHead.addView(circleImageView1);
                    break;
                }
            }
        } else {
            llHead.setVisibility(View.INVISIBLE);

        }

        if (appointData.isAppoint()) {
            ivTixing.setImageResource(R.drawable.button_yugao_yiyuyue);//已预约
            ivTixing.setClickable(false);
        } else {
            ivTixing.setImageResource(R.drawable.button_tixing_yugap);

        }

        //预告中的直播计时
        if (countDownTimer != null) {
            // Cancelling here stops repeat calls to showTop, from resume or pull-to-refresh, from
            // leaving an older timer writing to the same text views.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Milliseconds until the start time, measured by the device clock. Zero or a negative
        // value means the start has passed.
        long timeToStart = appointData.getStartTime().getTime() - System.currentTimeMillis();
        Log.e(TAG, "showTop appointData.getState()===" + appointData.getState());

        // Only state 3 and state 1 get their own branches. Any other state shows the tv_kaibo
        // label without a countdown. State 3 also makes ivTixing clickable again, and
        // onViewClicked then opens LiveDecActivity instead of appointing.
        if (appointData.getState() == 3) {//直播中
            ll_dec_top.setVisibility(View.INVISIBLE);
            tv_kaibo.setVisibility(View.VISIBLE);
            tv_kaibo.setText("直播中");

            ll_time.setVisibility(View.GONE);

            ivTixing.setClickable(true);
            ivTixing.setImageResource(R.drawable.button_see_yugao);//直播中


        } else if (appointData.getState() == 1) { //预告
            tv_kaibo.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);

            // When the start has already passed in state 1, no timer is created and only the label
            // shows.
            if (timeToStart <= 0) {
                ll_time.setVisibility(View.GONE);

                tv_kaibo.setVisibility(View.VISIBLE);
                tv_kaibo.setText("即将开播");

            } else {
                ll_time.setVisibility(View.VISIBLE);

                // Ticks every 1000 ms until timeToStart runs out. onFinish then swaps the timer
                // row for the label.
                countDownTimer = new CountDownTimer(timeToStart, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into parts, folding days into hours. For
                        // 90,061,000 ms: days = 1, hours = 3,661,000 / 3,600,000 = 1, minutes =
                        // 61,000 / 60,000 = 1, s = 1. That shows 25, 1 and 1, with no zero
                        // padding.
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);//天
                        long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//小时
                        long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24)
                                - hours * (1000 * 60 * 60)) / (1000 * 60);//分钟
                        long s = (millisUntilFinished - days * (1000 * 60 * 60 * 24)
                                - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                        tvHour.setText("" + (hours + days * 24));
                        tvMin.setText("" + minutes);
                        tvMiao.setText("" + s);
                    }

                    @Override
                    public void onFinish() {
                        ll_time.setVisibility(View.GONE);

                        tv_kaibo.setVisibility(View.VISIBLE);
                        tv_kaibo.setText("即将开播");
                    }
                };
                countDownTimer.start();
            }

        } else {
            tv_kaibo.setVisibility(View.VISIBLE);
            tv_kaibo.setText("即将开播");
            ll_time.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Loads the first replay page for yugaoUserId and replaces the list. Load-more is switched off
     * while the request runs so it cannot fire against a list about to be replaced. It is switched
     * back on after errors and after a non-empty page. An empty first page leaves it off and shows
     * ll_dec instead of the list. This relies on yuGaoReplyAdapter already being built in
     * initView.
     */
    private void getAllData() {
        pageNum = 1;
        yuGaoReplyAdapter.setEnableLoadMore(false);

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("userId", yugaoUserId);
        map.put("size", "" + mLoadCount);

        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        yuGaoReplyAdapter.setEnableLoadMore(true);

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(List<LiveHuifangBean> appointBeanList) {

                        if (appointBeanList != null && appointBeanList.size() > 0) {
                            ll_dec.setVisibility(View.GONE);
                            rcvReply.setVisibility(View.VISIBLE);

                            showSuccess(true, appointBeanList);
                            yuGaoReplyAdapter.setEnableLoadMore(true);

                        } else {
                            rcvReply.setVisibility(View.GONE);

                            ll_dec.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        yuGaoReplyAdapter.setEnableLoadMore(true);

                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Applies one page and advances pageNum. For example, 10 rows with refresh false are appended
     * and loadMoreComplete lets the adapter ask again. 7 rows fall short of mLoadCount, so
     * loadMoreEnd stops further requests. A null page counts as 0 rows and also ends loading.
     */
    private void showSuccess(boolean refresh, List<LiveHuifangBean> appointBeanList) {
        pageNum++;

        int MoreVideo;
        if (appointBeanList == null) {
            MoreVideo = 0;
        } else {
            MoreVideo = appointBeanList.size();
        }

        if (refresh) {
            yuGaoReplyAdapter.setNewData(appointBeanList);
        } else {
            if (MoreVideo > 0) {
                yuGaoReplyAdapter.addData(appointBeanList);
            }
        }
        if (MoreVideo < mLoadCount) {
            yuGaoReplyAdapter.loadMoreEnd(refresh);
        } else {
            yuGaoReplyAdapter.loadMoreComplete();
        }
    }

    private void loadMore() {
        // Captures the page this request asks for, so a result can be matched against pageNum when
        // it returns.
        final int requestPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("userId", yugaoUserId);
        map.put("size", "" + mLoadCount);

        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        yuGaoReplyAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(List<LiveHuifangBean> appointBeanList) {
                        // If getAllData reset and advanced pageNum while this request was in
                        // flight, the result belongs to an outdated list and is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // refresh is true only when pageNum is still 1. In that case the page
                        // replaces the list instead of being appended.
                        boolean refresh = pageNum == 1;
                        showSuccess(refresh, appointBeanList);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        yuGaoReplyAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(YuGaoActivity.this, tbToolbar);

        // 设置下拉进度的背景颜色
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉进度的主题颜色
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // 设置下拉进度的位置
        mRefreshLayout.setProgressViewOffset(false, -20,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        getResources().getDisplayMetrics()));
        //订阅刷新事件
        mRefreshLayout.setOnRefreshListener(this);

        rcvReply.setHasFixedSize(true);
        rcvReply.setFocusableInTouchMode(false);
        // Two columns per row for the replay items.
        rcvReply.setLayoutManager(new CusGridLayoutManager(this, 2));

        yuGaoReplyAdapter = new YuGaoReplyAdapter();

        // The loading layout serves as the empty view until setNewData gives the list real rows.
        yuGaoReplyAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));

        yuGaoReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap in quick succession is ignored, so only one replay screen opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LiveHuifangBean bean = (LiveHuifangBean) adapter.getData().get(position);
                // The replay is opened by its id, passed as the string extra huifangId.
                YuGaoActivity.this.startActivity(new Intent(YuGaoActivity.this, NewHuiFangActivity.class)
                        .putExtra("huifangId", "" + bean.getId()));
            }
        });


        yuGaoReplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvReply);

        rcvReply.setAdapter(yuGaoReplyAdapter);

        // Both view sets are built here, before any detail arrives, because showTop writes to all
        // of them.
        initotherView();

        addHeadView();

    }

    /**
     * Inflates the header copy of the detail views, stores its children in the suffix-1 fields and
     * wires the same buy, owner and follow clicks as initotherView. The header is added only when
     * the adapter has none yet.
     */
    private void addHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_yugao_reply, null);

        ivhead1 = headView.findViewById(R.id.iv_head);
        tvname1 = headView.findViewById(R.id.tv_name);
        ivguanzhu1 = headView.findViewById(R.id.iv_guanzhu);
        tvtitle1 = headView.findViewById(R.id.tv_title);
        tvtype1 = headView.findViewById(R.id.tv_type);
        ivvip1 = headView.findViewById(R.id.iv_vip);
        ivfufei1 = headView.findViewById(R.id.iv_fufei);
        tvjianjie1 = headView.findViewById(R.id.tv_jianjie);
        tvbuy1 = headView.findViewById(R.id.iv_buy);

        tvbuy1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // A member level of 0 opens the plain buy dialog. Any other level opens the VIP
                // dialog.
                if (SpUtils.getUserData(YuGaoActivity.this).getMemberLevel() == 0) {
                    showBuyDialog();
                } else {
                    showVipBuyDialog();
                }
            }
        });

        ivhead1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Taps before the first detail arrives do nothing, because the owner uid is not
                // known yet.
                if (appointData == null) {
                    return;
                }
                /**
                 * 老师详情页
                 */
                Intent intent = new Intent(YuGaoActivity.this, TeacherDetailInfo.class);
                intent.putExtra("id", "" + appointData.getUid());

                YuGaoActivity.this.startActivity(intent);
            }
        });

        ivguanzhu1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                //关注
                addConcern();
            }
        });

        if (yuGaoReplyAdapter.getHeaderLayoutCount() == 0) {
            yuGaoReplyAdapter.addHeaderView(headView);
        }
    }

    /**
     * Finds the in-layout copies of the detail views by id in the activity's view tree and gives
     * them the same click handling as the header copies.
     */
    private void initotherView() {
        ivhead = (ImageView) findViewById(R.id.iv_head);
        tvname = (TextView) findViewById(R.id.tv_name);
        ivguanzhu = (ImageView) findViewById(R.id.iv_guanzhu);
        tvtitle = (TextView) findViewById(R.id.tv_title);
        tvtype = (TextView) findViewById(R.id.tv_type);
        ivvip = (TextView) findViewById(R.id.iv_vip);
        ivfufei = (TextView) findViewById(R.id.iv_fufei);
        tvjianjie = (TextView) findViewById(R.id.tv_jianjie);
        tvbuy = (ImageView) findViewById(R.id.iv_buy);

        tvbuy.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (SpUtils.getUserData(YuGaoActivity.this).getMemberLevel() == 0) {
                    showBuyDialog();
                } else {
                    showVipBuyDialog();
                }
            }
        });

        ivhead.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (appointData == null) {
                    return;
                }
                /**
                 * 老师详情页
                 */
                Intent intent = new Intent(YuGaoActivity.this, TeacherDetailInfo.class);
                intent.putExtra("id", "" + appointData.getUid());

                YuGaoActivity.this.startActivity(intent);
            }
        });

        ivguanzhu.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                //关注
                addConcern();
            }
        });

    }


    /**
     * 关注
     */
    final void addConcern() {
        // Sends a follow request with the owner uid as toUid and type 0. The server's Boolean
        // picks the followed or unfollowed image for both copies. Errors and failures change
        // nothing on screen.
        Map<String, String> params = new HashMap<>();
        params.put("toUid", yugaoUserId);
        params.put("type", String.valueOf(0));
        Http.getHttpService()
                .subscriptionAdd(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean give) {
                        if (give) {
                            ivguanzhu1.setImageResource(R.drawable.button_yihuanzhu_yugao_new);
                            ivguanzhu.setImageResource(R.drawable.button_yihuanzhu_yugao_new);
                        } else {
                            ivguanzhu1.setImageResource(R.drawable.button_guanzhu_yugao_new);
                            ivguanzhu.setImageResource(R.drawable.button_guanzhu_yugao_new);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }
                });
    }


    /**
     * VIP 购买
     */
    final void showVipBuyDialog() {
        // The dialog is built by MyUtils from appointData. Here only two ids act: close dismisses,
        // and tv_count_price buys and then dismisses. buyYugao runs asynchronously, so the dialog
        // closes before its result arrives.
        MyUtils.showYuGaoVipBuyDialog(this, appointData, new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.tv_count_price:
                        buyYugao();
                        dialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * 正常人 购买
     */
    final void showBuyDialog() {
        // Same as the VIP dialog, with a buy button at tv_buy plus tv_go_vip, which opens
        // VipManangeActivity and dismisses. Other ids are ignored.
        MyUtils.showYuGaoBuyDialog(this, appointData, new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.tv_buy:
                        /**
                         * 购买
                         */
                        buyYugao();
                        dialog.dismiss();
                        break;
                    case R.id.tv_go_vip:
                        //--------跳到购买VIP的界面
                        startActivity(new Intent(YuGaoActivity.this, VipManangeActivity.class));
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 预告 购买
     */
    final void buyYugao() {
        // Buys by notice id. On success, both buy buttons switch to the bought image and stop
        // taking clicks, matching what showTop draws when isBuy is true. Errors and failures leave
        // the buttons unchanged.
        Http.getHttpService()
                .buyLive(yugaoNoticeId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object balance) {
                        Log.e(TAG, "onSuccess 购买成功");
                        tvbuy.setClickable(false);
                        tvbuy1.setClickable(false);

                        tvbuy.setImageResource(R.drawable.button_buy_yugap);
                        tvbuy1.setImageResource(R.drawable.button_buy_yugap);

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter. This screen calls the HTTP service directly.
        return null;
    }

    @Override
    protected void receiveScancode(String scancode) {

    }


    @Override
    protected void initListener() {
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 当verticalOffset为负值的时候，取值范围为[-appbarlayout.getTotalScrollRange(),0]
                // 按折叠比例计算标题栏背景的透明度
                float alpha = Math.abs(verticalOffset) * 1.0f / (ablAppBar.getHeight() - tbToolbar.getHeight());
                setToolbarBackgroundColor(alpha);
                // Pull-to-refresh is allowed only while the app bar is fully expanded, so a
                // downward drag inside a collapsed page scrolls instead of refreshing.
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void setToolbarBackgroundColor(float fraction) {
        // Fractions above 1 are clamped to 1, so the toolbar never gets more opaque than newColor
        // itself.
        tbToolbar.setBackgroundColor(getGradientOverlayColor(ContextCompat.getColor(this, R.color.newColor),
                fraction > 1 ? 1 : fraction));
    }

    /**
     * Keeps the red, green and blue of color and scales only its alpha. An alpha of 255 with a
     * fraction of 0.5 gives 127.5, truncated to 127.
     */
    private int getGradientOverlayColor(int color, float fraction) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) (Color.alpha(color) * fraction);
        return Color.argb(a, r, g, b);
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.iv_head, R.id.iv_tixing, R.id.iv_share})
    public void onViewClicked(View view) {
        // Back always works. The other ids need the loaded detail and are ignored until it
        // arrives.
        if (view.getId() != R.id.iv_back && appointData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_head:
                /**
                 * 老师详情页
                 */
                Intent intent = new Intent(this, TeacherDetailInfo.class);
                intent.putExtra("id", "" + appointData.getUid());

                startActivity(intent);
                break;

            case R.id.iv_tixing:
                // State 3 opens LiveDecActivity with the owner uid as liveId and closes this
                // screen. Every other state goes through the calendar-permission path to make an
                // appointment.
                if (appointData.getState() == 3) {
                    startActivity(new Intent(this, LiveDecActivity.class).putExtra("liveId",
                            "" + appointData.getUid()));
                    finish();
                } else {
                    appoint();
                }

                break;
        }
    }


    /**
     * Asks for calendar read and write, with request code 30, because the appointment writes a
     * calendar reminder. The server call is made from onPermit, or directly when no runtime
     * request is needed.
     */
    private void appoint() {
        if (JsPermissionUtils.needRequestPermission()) {
            JsPermission.with(this)
                    .requestCode(30)//请求码，根据需求设置，必填
                    .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                    .callBack(new JsPermissionListener() {
                        @Override
                        public void onPermit(int requestCode, String... permissions) {
                            //获取权限时
                            appointYugao();
                        }

                        @Override
                        public void onCancel(int requestCode, String... permissions) {
                            // On refusal only a toast shows, and no appointment request is sent.
                            Toast.makeText(YuGaoActivity.this, "需要开启权限，才能进行日历提醒哦", Toast.LENGTH_SHORT).show();

                        }
                    })
                    .send();
        } else {
            appointYugao();
        }
    }

    private void appointYugao() {
        // Sends noticeid and type 0. On success it posts a ScanEnity carrying the code 413 on the
        // default EventBus, then writes the calendar reminder. Errors and failures are silent.
        Map<String, String> params = new HashMap<>();
        params.put("noticeid", yugaoNoticeId);
        params.put("type", "0");
        Http.getHttpService()
                .noticeAppoint(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object balance) {
                        EventBus.getDefault().post(new ScanEnity("413"));

                        save(appointData);

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }
                });


    }

    private void save(NoticeDetailBeanNew appointData) {
        // Makes a two-minute event centred on the start. A start at 20:00:00 gives an event from
        // 19:59:00 to 20:01:00.
        long mGoStartTime = appointData.getStartTime().getTime() - 60000;
        long mGoEndTime = appointData.getStartTime().getTime() + 60000;
        String title = appointData.getSubject();
        String description = appointData.getName();
        CalendarEvent calendarEvent = new CalendarEvent(title, description, "聆听之心", mGoStartTime, mGoEndTime, 0, null);
        int flag = CalendarProviderManager.addCalendarEvent(this, calendarEvent);
        // Only 0 marks the appointment on screen and re-fetches. -1 and -2 show their toasts, and
        // any other value shows nothing.
        if (flag == 0) {
            ivTixing.setImageResource(R.drawable.button_yugao_yiyuyue);
            ivTixing.setClickable(false);
            isYuyue=true;
            // With isYuyue set to true, the result goes through refreshYuyue, so the avatar pile
            // picks up the new appointment without redrawing the rest.
            getYuGaoData();

            Toast.makeText(this, "预约成功", Toast.LENGTH_SHORT).show();
        } else if (flag == -1) {
            Toast.makeText(this, "插入失败", Toast.LENGTH_SHORT).show();
        } else if (flag == -2) {
            Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void share() {
        // The share link is built from the notice id and the signed-in user's id, with the notice
        // subject, cover and content. Only the failure callback acts.
        MyUtils.showShare(this,
                "http://www.share-host.example/ltzx-mobile/#/pages/sinatv/notice?id=" + yugaoNoticeId
                        + "&userId=" + SpUtils.getUserData(this).getId(),
                appointData.getSubject(),
                appointData.getCover(),
                appointData.getContent(),
                new UMShareListener() {

                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        toast("分享失败");
                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                });

    }

    @Override
    public void onRefresh() {
        // Resets to the full render, so pulling to refresh redraws the details, restarts the
        // countdown and reloads the first replay page.
        isYuyue=false;
        getYuGaoData();
    }

}
