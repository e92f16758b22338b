/*
 * Home screen fragment that loads several content sections from the HTTP service into RecyclerView
 * adapters and turns taps into detail screens or EventBus events. initView builds every adapter
 * and the network callbacks write into them, so initView has to have run before any response
 * arrives. getReflashData reloads the avatar, banner, live list, tests and labels, and is
 * triggered by lazy loading, by resume or un-hide while visible, by pull-to-refresh and by two
 * event codes; initData loads the recommendation grid and the help, teacher and reading sections.
 * Two horizontal label rows, one in the page and one floating at the top, share selPostion and are
 * kept in step by each other's click handlers, and the label in use decides which replays load.
 * Clicks on bound views pass through onViewClicked, the single-click aspect and
 * HomeFragmentNew$AjcClosure1 before onViewClicked_aroundBody0 acts on the view id.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.bean.HomeLiveBean;
import com.fendara.heartoflistening.bean.HomeOtherBean;
import com.fendara.heartoflistening.bean.HomeTodayBean;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HelpAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeReadAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeReplyAdapterNew;
import com.fendara.heartoflistening.fragment.adapter.HomeTeacherAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeTestAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeTodayAdapter;
import com.fendara.heartoflistening.fragment.adapter.NewHomeAdapter;
import com.fendara.heartoflistening.mvpactivity.FuliActivity;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.OnetoOneActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.SearchNewActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTestNewActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.HomeHuifangTypeAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.HomeTopTypeAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.UiUtil;
import com.fendara.heartoflistening.utils.selectmanager.VipCommonItemDecoration;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */

public class HomeFragmentNew extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private static final java.lang.String TAG = "HomeFragmentNew";
    /**
     * Static description of the onViewClicked execution point, set once by ajc$preClinit and
     * handed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.banner)
    BGABanner bgaBanner;
    @Bind(R.id.tv_xlzb)
    TextView tvXlzb;
    @Bind(R.id.tv_xlsp)
    TextView tvXlsp;
    @Bind(R.id.tv_xlcs)
    TextView tvXlcs;
    @Bind(R.id.tv_yljy)
    TextView tvYljy;
    @Bind(R.id.iv_user_head_top)
    ImageView ivUserHeadTop;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_user_head_down)
    ImageView ivUserHeadDown;
    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;
    @Bind(R.id.tv_test)
    TextView tvTest;
    @Bind(R.id.tv_live)
    TextView tvLive;
    @Bind(R.id.rl_down)
    RelativeLayout rlDown;
    @Bind(R.id.tb_Toolbar)
    Toolbar tbToolbar;
    @Bind(R.id.abl_AppBar)
    AppBarLayout ablAppBar;
    @Bind(R.id.ll_top_tip)
    LinearLayout ll_top_tip;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @Bind(R.id.rcv_live)
    RecyclerView rcvLive;
    @Bind(R.id.tv_live_more)
    TextView tvLiveMore;
    @Bind(R.id.tv_help_more)
    TextView tvHelpMore;
    @Bind(R.id.rv_help)
    RecyclerView rvHelp;
    @Bind(R.id.tv_teacher_more)
    TextView tvTeacherMore;
    @Bind(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @Bind(R.id.tv_test_more)
    TextView tvTestMore;
    @Bind(R.id.rcv_test)
    RecyclerView rcvTest;
    @Bind(R.id.rcv_tuijian)
    RecyclerView rcv_tuijian;
    @Bind(R.id.tv_read_more)
    TextView tvReadMore;
    @Bind(R.id.rcv_top_kecheng)
    RecyclerView rcv_top_kecheng;
    @Bind(R.id.tv_kecheng_more)
    TextView tv_kecheng_more;
    @Bind(R.id.rcv_read)
    RecyclerView rcvRead;
    @Bind(R.id.rv_kecheng_type)
    RecyclerView rv_kecheng_type;
    @Bind(R.id.rv_kecheng)
    RecyclerView rv_kecheng;
    @Bind(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @Bind(R.id.ll_reply)
    LinearLayout ll_reply;

    /**
     * These adapters are created in initView and filled later by the network callbacks, which call
     * them without null checks.
     */
    private HelpAdapter helpAdapter;
    private HomeTeacherAdapter homeTeacherAdapter;
    private HomeTestAdapter homeTestAdapter;
    private NewHomeAdapter liveAdapter;
    /**
     * Holds the live item tapped most recently in onItemClick.
     */
    private HomeLiveBean homeLiveBean;
    private HomeTodayAdapter homeTodayAdapter;
    private HomeReadAdapter homeReadAdapter;
    private HomeTopTypeAdapter homeTopTypeAdapter;
    private HomeHuifangTypeAdapter homeHuifangTypeAdapter;
    private HomeReplyAdapterNew homeReplyAdapter;
    /**
     * Latest label list from getLable; both label rows get this same list, so an index means the
     * same label in each.
     */
    private List<LabelResponse.RecordsBean> records;
    /**
     * Layout manager of the in-page label row; a tap on the floating row scrolls it so both rows
     * show the same label at their start.
     */
    private LinearLayoutManager linearLayoutManager7;
    /**
     * Index of the selected label, written by both label click handlers and read by getLable to
     * choose which replays to fetch after a refresh.
     */
    private int selPostion = 0;
    /**
     * True while the floating label row is visible; setTop reads it to keep the large header
     * hidden even when the app bar is not fully collapsed.
     */
    private boolean showTop = false;
    /**
     * Layout manager of the floating label row, scrolled by the in-page row's click handler.
     */
    private LinearLayoutManager linearLayoutManager8;
    /**
     * Holds the help item tapped most recently; its id is what the detail screen receives.
     */
    private LingTingHotBean.RecordsBean comAritListBean;

    //最短间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    static {
        // Running ajc$preClinit during class initialisation guarantees ajc$tjp_0 is set before any
        // instance can receive a click.
        ajc$preClinit();
    }

    //切面连接点，供单击拦截使用
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeFragmentNew.java", HomeFragmentNew.class);
        // The static part describes the method onViewClicked(View view) returning void in this
        // class, so the aspect sees that signature in the join point built for each click.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.fragment.HomeFragmentNew",
                        "android.view.View", "view", "", "void"), 861);
    }

    @Override
    protected void lazyLoad() {
        // Lazy loading runs the same full refresh as pull-to-refresh, rather than a separate first
        // load.
        getReflashData();
    }

    @Override
    protected void initData() {
        // These two sections are fetched only here, so pull-to-refresh and the other refresh
        // triggers leave them as first loaded.
        getOtherData();
        getDayList();
    }



    //获取statusBar高度
    public int getStatusBarHeight(Context context){
        // Stays 0 when the platform has no status_bar_height dimension, since getIdentifier
        // returns 0 for an unknown name.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0){
            // getDimensionPixelSize turns the dimension into whole pixels; for example a 24dp
            // value at density 3.0 gives 72.
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps a fragment that is resumed but not the page the user sees
        // from refetching everything.
        if (getUserVisibleHint()) {
            Log.e(TAG, "onResume =====");
            getReflashData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }


    /**
     * getTestData resets page to 1 on every call and asks for mLoadCount rows, so each test load
     * fetches the first six items.
     */
    private int page = 1;
    private int mLoadCount = 6;

    private void getDayList() {
        // Fills the recommendation grid. The error, failure and finish callbacks do nothing, so on
        // failure the loading view set as the grid's empty view in initView stays on screen.
        Http.getHttpService().getDayList()
                .compose(CommonTransformer.<List<HomeTodayBean>>compose())
                .subscribe(new BaseObserver<List<HomeTodayBean>>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(List<HomeTodayBean> response) {
                        homeTodayAdapter.setNewData(response);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errno, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void getOtherData() {
        // Fills the help, teacher and reading lists from one response.
        Http.getHttpService().getHomeOther()
                .compose(CommonTransformer.<HomeOtherBean>compose())
                .subscribe(new BaseObserver<HomeOtherBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(HomeOtherBean bean) {
                        // Each list is applied only when present, so a section missing from the
                        // response keeps whatever it showed before.
                        if (bean.getComAritList() != null) {
                            helpAdapter.setNewData(bean.getComAritList());
                        }
                        if (bean.getAppointList() != null) {
                            homeTeacherAdapter.setNewData(bean.getAppointList());
                        }
                        if (bean.getArticleList() != null) {
                            homeReadAdapter.setNewData(bean.getArticleList());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errno, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(getActivity(), tbToolbar);
        // The floating label row sits below the status bar plus a fixed offset, so the status bar
        // height has to be measured at run time.
        int statusBarHeight=getStatusBarHeight(getActivity());
        // The cast requires rcv_top_kecheng's parent in the layout to be a RelativeLayout; another
        // parent type makes this line throw ClassCastException.
        RelativeLayout.LayoutParams  layoutParams= (RelativeLayout.LayoutParams) rcv_top_kecheng.getLayoutParams();
        layoutParams.topMargin= statusBarHeight+UiUtil.dip2px(54);
        rcv_top_kecheng.setLayoutParams(layoutParams);

        swipe_layout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe_layout.setColorSchemeResources(R.color.newColor);
        // The spinner starts 20px above the top and comes to rest 40dp down, which is 120px at
        // density 3.0.
        swipe_layout.setProgressViewOffset(false, -20, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, getResources().getDisplayMetrics()));

        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(16));
        rcvLive.addItemDecoration(commonItemDecoration);

        // Pull-to-refresh calls onRefresh on this fragment, which runs getReflashData.
        swipe_layout.setOnRefreshListener(this);


        rcvLive.setHasFixedSize(true);
        rcvLive.setFocusable(false);
        rcvLive.setFocusableInTouchMode(false);
        rvHelp.setNestedScrollingEnabled(false);
        rcvLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself handles taps on live items, in onItemClick at the end of the class.
        liveAdapter = new NewHomeAdapter(this);
        liveAdapter.setOnItemClickListener(this);
        rcvLive.setAdapter(liveAdapter);


        CommonItemDecoration commonItemDecoration2 = new CommonItemDecoration(UIUtils.dip2px(7), UIUtils.dip2px(0));


        //心灵求助菜单
        rvHelp.setHasFixedSize(true);
        rvHelp.setFocusable(false);
        rvHelp.setFocusableInTouchMode(false);
        rvHelp.setNestedScrollingEnabled(false);
        rvHelp.addItemDecoration(commonItemDecoration2);
        // Two columns; each help item must be a LingTingHotBean.RecordsBean, because the click
        // handler casts to that type.
        rvHelp.setLayoutManager(new CusGridLayoutManager(getContext(), 2));
        helpAdapter = new HelpAdapter();
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止点击过快
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The cast only holds while getOtherData feeds this adapter from getComAritList; a
                // list of another element type would fail here on the first tap.
                comAritListBean = (LingTingHotBean.RecordsBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class)
                        .putExtra("qingsuId", comAritListBean.getId()));
            }
        });
        rvHelp.setAdapter(helpAdapter);

        //咨询师推荐
        rvTeacher.setHasFixedSize(true);
        rvTeacher.setFocusable(false);
        rvTeacher.setFocusableInTouchMode(false);
        rvTeacher.setNestedScrollingEnabled(false);
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext()));

        CommonItemDecoration commonItemDecoration1 = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(6));
        rvTeacher.addItemDecoration(commonItemDecoration1);
        homeTeacherAdapter = new HomeTeacherAdapter();
        homeTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ConsultantsList.RecordsBean recordsBean = (ConsultantsList.RecordsBean) adapter.getData().get(position);
                Intent it = new Intent(getActivity(), TeacherDetailInfo.class);
                // Prefixing with an empty string turns the numeric uid into a String, so the
                // detail screen receives the id as a string extra.
                it.putExtra("id", "" + recordsBean.getUid());
                startActivity(it);
            }
        });
        rvTeacher.setAdapter(homeTeacherAdapter);

        //为你推荐
        CommonItemDecoration commonItemDecoration3 = new CommonItemDecoration(UIUtils.dip2px(7), UIUtils.dip2px(0));
        rcv_tuijian.setHasFixedSize(true);
        rcv_tuijian.setFocusable(false);
        rcv_tuijian.setFocusableInTouchMode(false);
        rcv_tuijian.setNestedScrollingEnabled(false);
        rcv_tuijian.addItemDecoration(commonItemDecoration3);
        // Three columns for the recommendation grid filled by getDayList.
        rcv_tuijian.setLayoutManager(new CusGridLayoutManager(getContext(), 3));
        homeTodayAdapter = new HomeTodayAdapter();
        // BaseQuickAdapter shows this empty view while its data is empty, which lasts until
        // getDayList delivers a non-empty list.
        homeTodayAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        homeTodayAdapter.setOnItemClickListener((adapter, view, position) -> {
            //防止点击过快
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            HomeTodayBean itemData = (HomeTodayBean) adapter.getData().get(position);
            // Type picks the screen: 1 opens a replay, 2 a test, 3 an article. Any other type does
            // nothing on tap, with no message.
            if (itemData.getType() == 1) {
                startActivity(new Intent(getActivity(), NewHuiFangActivity.class)
                        .putExtra("huifangId", "" + itemData.getId()));
            } else if (itemData.getType() == 2) {
                Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
                intent.putExtra("id", "" + itemData.getId());
                startActivity(intent);
            } else if (itemData.getType() == 3) {
                //阅读推荐
                Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
                intent.putExtra("articleId", "" + itemData.getId());
                startActivity(intent);
            }
        });
        rcv_tuijian.setAdapter(homeTodayAdapter);


        //阅读
        rcvRead.setHasFixedSize(true);
        rcvRead.setFocusable(false);
        rcvRead.setFocusableInTouchMode(false);
        rcvRead.setNestedScrollingEnabled(false);
        rcvRead.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonItemDecoration commonItemDecoration4 = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(6));
        rcvRead.addItemDecoration(commonItemDecoration4);
        homeReadAdapter = new HomeReadAdapter();


        homeReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ArticleDetailResponse articleDetailResponse = (ArticleDetailResponse) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
                // Articles are opened by articleId here, while the recommendation grid opens them
                // with the generic id of its items.
                intent.putExtra("articleId", "" + articleDetailResponse.getArticleId());
                startActivity(intent);
            }
        });
        rcvRead.setAdapter(homeReadAdapter);


        //心理测试
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // The test row scrolls sideways and is refilled by getTestData, including when
        // tv_test_more is tapped.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        CommonItemDecoration commonItemDecoration5 = new CommonItemDecoration(UIUtils.dip2px(3), UIUtils.dip2px(0));
        rcvTest.addItemDecoration(commonItemDecoration5);
        rcvTest.setLayoutManager(manager);
        rcvTest.setNestedScrollingEnabled(false);
        rcvTest.setHasFixedSize(true);
        homeTestAdapter = new HomeTestAdapter();
        homeTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
                // The test screen receives the introduction id as a string under the key id, the
                // same key the recommendation grid uses for type 2 items.
                intent.putExtra("id", "" + recordsBean.getIntroductionId());
                startActivity(intent);
            }
        });
        rcvTest.setAdapter(homeTestAdapter);


        //课程分类
        linearLayoutManager7 = new LinearLayoutManager(getActivity());
        linearLayoutManager7.setOrientation(LinearLayoutManager.HORIZONTAL);
        VipCommonItemDecoration vipCommonItemDecoration = new VipCommonItemDecoration(UIUtils.dip2px(28),
                UIUtils.dip2px(0), UIUtils.dip2px(14), UIUtils.dip2px(14));
        rv_kecheng_type.addItemDecoration(vipCommonItemDecoration);
        rv_kecheng_type.setLayoutManager(linearLayoutManager7);
        rv_kecheng_type.setNestedScrollingEnabled(false);
        rv_kecheng_type.setHasFixedSize(true);
        // The in-page label row has no double-click guard, so every tap starts a new replay
        // request.
        homeHuifangTypeAdapter = new HomeHuifangTypeAdapter();
        homeHuifangTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelResponse.RecordsBean recordsBean = (LabelResponse.RecordsBean) adapter.getData().get(position);
                // The shared index and both adapters are updated before the request, so the two
                // rows highlight the same label even if the request fails.
                selPostion = position;
                homeHuifangTypeAdapter.setSelectedIndex(position);
                homeTopTypeAdapter.setSelectedIndex(position);
                getReplyData(recordsBean.getId() + "");
                // Aligns the floating row on the same label; with offset 0, tapping the third
                // label (position 2) puts item 2 at the start of the floating row.
                linearLayoutManager8.scrollToPositionWithOffset(position, 0);

            }
        });
        rv_kecheng_type.setAdapter(homeHuifangTypeAdapter);


        linearLayoutManager8 = new LinearLayoutManager(getActivity());
        linearLayoutManager8.setOrientation(LinearLayoutManager.HORIZONTAL);
        VipCommonItemDecoration vipCommonItemDecoration2 = new VipCommonItemDecoration(UIUtils.dip2px(28),
                UIUtils.dip2px(0), UIUtils.dip2px(14), UIUtils.dip2px(14));
        rcv_top_kecheng.addItemDecoration(vipCommonItemDecoration2);
        rcv_top_kecheng.setLayoutManager(linearLayoutManager8);
        rcv_top_kecheng.setNestedScrollingEnabled(false);
        rcv_top_kecheng.setHasFixedSize(true);
        homeTopTypeAdapter = new HomeTopTypeAdapter();
        homeTopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelResponse.RecordsBean recordsBean = (LabelResponse.RecordsBean) adapter.getData().get(position);
                selPostion = position;
                homeTopTypeAdapter.setSelectedIndex(position);
                homeHuifangTypeAdapter.setSelectedIndex(position);
                // Mirror of the in-page handler: it selects the same index in both rows, then
                // scrolls the in-page row and reloads replays for the tapped label.
                linearLayoutManager7.scrollToPositionWithOffset(position, 0);
                getReplyData(recordsBean.getId() + "");

            }
        });
        rcv_top_kecheng.setAdapter(homeTopTypeAdapter);


        //回放列表
        rv_kecheng.setHasFixedSize(true);
        rv_kecheng.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rv_kecheng.setLayoutManager(gridLayoutManager);
        // Two-column replay grid that getReplyData refills whenever a label is chosen or the
        // labels are reloaded.
        homeReplyAdapter = new HomeReplyAdapterNew();
        homeReplyAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        homeReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Items here are LiveHuifangBean, so their id goes to the replay screen under
                // huifangId, the same key the recommendation grid uses for type 1.
                LiveHuifangBean recordsBean = (LiveHuifangBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewHuiFangActivity.class);
                intent.putExtra("huifangId", "" + recordsBean.getId());
                startActivity(intent);
            }
        });
        rv_kecheng.setAdapter(homeReplyAdapter);

    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity eventEntity) {
        super.onReceiveBillcodeEvent(eventEntity);
        // Only codes 400 and 413 refresh this screen, and only while it is the visible page;
        // getCode must return a non-null value or equals throws.
        if (eventEntity.getCode().equals("400") || eventEntity.getCode().equals("413")) {
            if (getUserVisibleHint()) {
                getReflashData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again after being hidden, provided it is also the
        // page the user is meant to see.
        if (!hidden) {
            if (getUserVisibleHint()) {
                getReflashData();
            }

        }
    }


    @Override
    protected void initListener() {
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset i is 0 when the app bar is fully expanded and grows negative as it
                // collapses. With an app bar of 600px, a toolbar of 150px and a tip row of 90px, i
                // = -180 gives alpha 180 / 360 = 0.5. The float division yields Infinity or NaN
                // instead of throwing if the heights leave a zero divisor.
                float alpha = Math.abs(i) * 1.0f / (ablAppBar.getHeight() - tbToolbar.getHeight() - ll_top_tip.getHeight());
                setToolbarBackgroundColor(alpha);
                // Uses a larger divisor that leaves out the tip row, so in the same example alpha2
                // = 180 / 450 = 0.4 and the header swap in setTop comes later than the full
                // toolbar colour.
                float alpha2 = Math.abs(i) * 1.0f / (ablAppBar.getHeight() - tbToolbar.getHeight());
                setTop(alpha2);
                // Pull-to-refresh can only start while the app bar is fully expanded.
                if (i >= 0) {
                    //完全展开
                    swipe_layout.setEnabled(true);
                } else {
                    swipe_layout.setEnabled(false);
                }
            }
        });

        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                /**
                 * 获取相对于父控件区域的矩形
                 */
                ll_reply.getHitRect(rect);
                if (ll_reply.getLocalVisibleRect(rect)) {
                    // The floating row appears only once scrolling has gone 40dp past the top of
                    // the replay section; it stays hidden when the section is off screen.
                    if (scrollY > ll_reply.getTop() + UIUtils.dip2px(40)) {
                        //显示顶部悬浮的分类栏
                        showTop = true;
                        rcv_top_kecheng.setVisibility(View.VISIBLE);
                    } else {
                        showTop = false;
                        rcv_top_kecheng.setVisibility(View.GONE);
                    }

                } else {
                    showTop = false;
                    rcv_top_kecheng.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getReflashData() {
        Log.e(TAG, "getReflashData ----刷新数据");
        // Logged-in users get their saved icon in both avatar views, with the default head as
        // placeholder and error image; otherwise both views load the default.
        if (SpUtils.isLogin()) {
            GlideUtils.loadCircleImg(getActivity(), SpUtils.getUserData(getActivity()).getIcon(),
                    ivUserHeadTop, R.drawable.icon_default_head, R.drawable.icon_default_head);
            GlideUtils.loadCircleImg(getActivity(), SpUtils.getUserData(getActivity()).getIcon(),
                    ivUserHeadDown, R.drawable.icon_default_head, R.drawable.icon_default_head);
        } else {
            Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivUserHeadDown);
            Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivUserHeadTop);
        }
        // The four requests run at the same time and do not depend on each other. Whichever of
        // banner, live or test finishes first stops the refresh spinner, and getLable never
        // touches it.
        getBanner();
        getLiveData();
        getTestData();
        getLable();
    }

    private void getLable() {
        Map<String, String> map = new HashMap<>();
        // The request body is built from this map by MyUtils.getBody; the label list is fetched
        // with classification 3.
        map.put("classification", "3");
        Http.getHttpService().getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(LabelResponse response) {
                        // selPostion is kept from the last tap, so after a refresh the reply list
                        // reloads for the same tab. It goes back to the first tab only when the new
                        // label list is too short for it.
                        records = response.getRecords();
                        homeHuifangTypeAdapter.setNewData(records);
                        homeTopTypeAdapter.setNewData(records);
                        if (selPostion >= records.size()) {
                            selPostion = 0;
                            homeHuifangTypeAdapter.setSelectedIndex(0);
                            homeTopTypeAdapter.setSelectedIndex(0);
                        }
                        // An empty label list leaves no label to load, so no replay request is
                        // made and the replay grid keeps its previous contents.
                        if (records.size() > 0) {
                            getReplyData(records.get(selPostion).getId() + "");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errno, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * 获取分类下的回放列表
     */
    private void getReplyData(String labelId) {
        // Always asks for the first page of six replays in state 0; the keys, including lableId,
        // are sent to the server exactly as spelled.
        java.util.Map map = new HashMap();
        map.put("lableId", labelId + "");
        map.put("page", "1");
        map.put("state", "0");
        map.put("size", 6 + "");
        // The request map is logged as JSON before sending, which makes the label id being fetched
        // visible in the log.
        Log.e(TAG, "loadHuifangData map" + GsonTools.getGson().toJson(map));
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.<List<LiveHuifangBean>>compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(List<LiveHuifangBean> response) {
                        // A null result keeps the previous items on screen; an empty one clears them.
                        if (response != null) {
                            homeReplyAdapter.setNewData(response);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errno, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void getTestData() {
        // Load-more is switched off while the request runs and switched back on by the success,
        // error and failure callbacks alike.
        homeTestAdapter.setEnableLoadMore(false);
        // page is reset every time, so tapping tv_test_more reloads the same first page rather
        // than advancing.
        page = 1;
        Map map = new HashMap();
        map.put("pageNum", String.valueOf(page));
        map.put("rows", mLoadCount + "");
        Http.getHttpService().getHomeTest(MyUtils.getBody(map))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(IntroductionListResponse response) {
                        homeTestAdapter.setEnableLoadMore(true);
                        // An empty or null response keeps the tests already shown instead of
                        // clearing the row.
                        if (response != null && response.getRecords().size() != 0) {
                            List<IntroductionListResponse.RecordsBean> testRecordList = response.getRecords();
                            homeTestAdapter.setNewData(testRecordList);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        homeTestAdapter.setEnableLoadMore(true);
                        // swipe_layout is null once the binder has unbound the views, so a
                        // response arriving after that skips the spinner.
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errno, String msg) {
                        homeTestAdapter.setEnableLoadMore(true);
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 获取直播列表
     */
    private void getLiveData() {
        Map<String, String> map = new HashMap<>();
        // The live list is requested with state 9.
        map.put("state", "9");
        Http.getHttpService().getHomeLive(MyUtils.getBody(map))
                .compose(CommonTransformer.<List<HomeLiveBean>>compose())
                .subscribe(new BaseObserver<List<HomeLiveBean>>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(List<HomeLiveBean> response) {
                        // The whole live list is replaced on each successful load, with nothing
                        // kept from before.
                        liveAdapter.setNewData(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errno, String msg) {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }

                    }
                });
    }

    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("bannerType", "2");
        Http.getHttpService().getBannerList(MyUtils.getBody(map))
                .compose(CommonTransformer.<BannerListResponse>compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(BannerListResponse response) {
                        // No banners hides the banner view; otherwise it is shown and
                        // MyUtils.getHeadView fills it from the response.
                        if (response.getBannerList().size() == 0) {
                            // bgaBanner is null after the binder's unbind, so a late response is
                            // dropped instead of touching a detached view.
                            if (bgaBanner != null) {
                                bgaBanner.setVisibility(View.GONE);
                            }
                        } else {
                            if (bgaBanner != null) {
                                bgaBanner.setVisibility(View.VISIBLE);
                                MyUtils.getHeadView(getActivity(), bgaBanner, response);
                            }
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errno, String msg) {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (swipe_layout != null && swipe_layout.isRefreshing()) {
                            swipe_layout.setRefreshing(false);
                        }

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; every request is made directly from this fragment.
        return null;
    }

    private void setTop(float result) {
        //完全折叠或显示悬浮分类栏时隐藏上方头部
        if ((int) result == 1) {
            // The cast truncates, so only values from 1 up to just below 2 count as collapsed
            // here: 0.99 becomes 0 and still falls to the showTop check.
            llTop.setVisibility(View.GONE);
            rlDown.setVisibility(View.VISIBLE);
        } else {
            if (showTop) {
                llTop.setVisibility(View.GONE);
                rlDown.setVisibility(View.VISIBLE);
            } else {
                llTop.setVisibility(View.VISIBLE);
                rlDown.setVisibility(View.GONE);
            }
        }
    }

    private void setToolbarBackgroundColor(float alpha) {
        // Only the upper end needs clamping, because alpha comes from an absolute offset and
        // cannot be negative.
        if (alpha > 1) {
            alpha = 1;
        }
        //设置 toolbar 背景颜色渐变
        tbToolbar.setBackgroundColor(getGradientOverlayColor(ContextCompat.getColor(getActivity(), R.color.newColor), alpha));
    }

    private int getGradientOverlayColor(int baseColor, float overlayAlpha) {
        int baseRed = Color.red(baseColor);
        int baseGreen = Color.green(baseColor);
        int baseBlue = Color.blue(baseColor);
        int baseAlpha = Color.alpha(baseColor);

        // Keeps the base colour's red, green and blue and scales only its alpha; a base alpha of
        // 255 with overlay 0.5 gives 127 after truncating 127.5.
        return Color.argb((int) (baseAlpha * overlayAlpha), baseRed, baseGreen, baseBlue);
    }


    /**
     * The real click body, static so the closure can call it with the fragment passed in; it runs
     * only when the single-click aspect proceeds. Ids with no case do nothing.
     */
    static final void onViewClicked_aroundBody0(HomeFragmentNew hfn, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_kecheng_more:
                // Several links only post a ScanEnity code to the default EventBus instead of
                // opening a screen, and the code is the only thing the receiver gets.
                EventBus.getDefault().post(new ScanEnity("0"));
                break;
            case R.id.tv_read_more:
                EventBus.getDefault().post(new ScanEnity("251"));
                break;
            case R.id.tv_teacher_more:
                hfn.startActivity(new Intent(hfn.getActivity(), OnetoOneActivity.class));
                break;
            case R.id.tv_live_more:
                EventBus.getDefault().post(new ScanEnity("0"));
                break;
            case R.id.tv_help_more:
                EventBus.getDefault().post(new ScanEnity("250"));
                break;
            case R.id.iv_search:
            // Both search views share this case, so either one opens the same search screen.
            case R.id.ll_search:
                hfn.startActivity(new Intent(hfn.getActivity(), SearchNewActivity.class));
                break;
            case R.id.tv_xlzb:
                hfn.startActivity(new Intent(hfn.getActivity(), FuliActivity.class));
                break;
            case R.id.tv_xlsp:
                EventBus.getDefault().post(new ScanEnity("0"));
                break;
            case R.id.tv_xlcs:
                hfn.startActivity(new Intent(hfn.getActivity(), XinliTestNewActivity.class));
                break;
            case R.id.tv_yljy:
                hfn.startActivity(new Intent(hfn.getActivity(), OnetoOneActivity.class));
                break;
            case R.id.iv_user_head_top:
                //跳转个人中心
                EventBus.getDefault().post(new ScanEnity("252"));
                break;
            case R.id.iv_user_head_down:
                //跳转个人中心
                EventBus.getDefault().post(new ScanEnity("252"));
                break;
            case R.id.tv_yuyue:
                hfn.startActivity(new Intent(hfn.getActivity(), OnetoOneActivity.class));
                break;
            case R.id.tv_test:
                //跳转测评
                hfn.startActivity(new Intent(hfn.getActivity(), XinliTestNewActivity.class));
                break;
            case R.id.tv_live:
                EventBus.getDefault().post(new ScanEnity("0"));
                break;
            case R.id.tv_test_more:
                //刷新
                hfn.getTestData();
                break;
        }
    }

    /**
     * The listed ids must match the cases in onViewClicked_aroundBody0, or a tap passes the aspect
     * and then does nothing.
     */
    @OnClick({R.id.tv_xlzb, R.id.tv_xlsp, R.id.tv_xlcs, R.id.tv_yljy, R.id.tv_yuyue, R.id.tv_test, R.id.tv_live,
            R.id.iv_user_head_top, R.id.iv_user_head_down, R.id.ll_search, R.id.tv_read_more, R.id.tv_help_more, R.id.tv_live_more, R.id.iv_search,
            R.id.tv_teacher_more, R.id.tv_test_more, R.id.tv_kecheng_more})
    public void onViewClicked(View view) {
        //点击经由防重复点击切面执行
        try {
            // The fragment is both this and target, and view is the only argument, matching the
            // signature recorded in ajc$tjp_0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order fragment, view, join point must match the indices the closure's run method
            // reads from its state.
            Object[] args = {this, view, point};
            // The aspect's around advice decides whether to proceed; proceeding runs the closure,
            // which ends in onViewClicked_aroundBody0.
            aspect.aroundJoinPoint(new HomeFragmentNew$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this return never completes; writing it as a throw lets a
            // checked Throwable escape a method that declares none.
            throw rethrow(throwable);
        }
    }


    //系统方法 下拉刷新时会触发
    @Override
    public void onRefresh() {
        // Runs the same refresh as resume; the spinner is cleared by the banner, live or test
        // callbacks, not here.
        getReflashData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The item is kept in homeLiveBean, and the fields used depend on type.
        homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
        // Type 1 opens the live screen with the user id, 2 a replay with the item id, 3 a preview
        // with the notice id; other types do nothing.
        if (homeLiveBean.getType() == 1) {
            startActivity(new Intent(getActivity(), LiveDecActivity.class)
                    .putExtra("liveId", "" + homeLiveBean.getUserId()));
        } else if (homeLiveBean.getType() == 2) {
            Intent intent = new Intent(getContext(), NewHuiFangActivity.class);
            intent.putExtra("huifangId", "" + homeLiveBean.getId());
            startActivity(intent);
        } else if (homeLiveBean.getType() == 3) {
            Intent intent = new Intent(getActivity(), YuGaoActivity.class);
            intent.putExtra("yugaoNoticeId", "" + homeLiveBean.getNoticeId());
            startActivity(intent);
        }

    }

    //原样抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged
        // whatever its class.
        throw (T) thrown;
    }
}
