/*
 * Shows a teacher's profile screen. It reads the teacher id from the launching Intent, fetches the
 * detail bean once, fills the header views, and builds a sectioned RecyclerView with one matching
 * TabLayout tab per section. Tabs and list scroll together: selecting a tab scrolls the list
 * through moveToPosition, and a finger-driven scroll moves the tab indicator to the first visible
 * section, with isRecyclerScroll, canScroll and scrollToPosition keeping the two directions apart.
 * Clicks on back, book, follow, share and message pass through SingleClickAspect before
 * onViewClicked_aroundBody0 dispatches on the view id. The booking, share and message actions do
 * nothing until the fetched bean is stored.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TeacherInfoAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.TeacherTipAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.AppointDialogClass;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.library.flowlayout.FlowLayoutManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeacherDetailInfo extends BaseActivity2 {
    /**
     * Static description of the onViewClicked execution, built once in the static block and turned
     * into a JoinPoint on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before any click, because onViewClicked reads ajc$tjp_0.
        ajc$preClinit();
    }

    // Join point describing onViewClicked, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherDetailInfo.java", TeacherDetailInfo.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo",
                        "android.view.View", "view", "", "void"), 447);
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.rcv_tip)
    RecyclerView rcvTip;
    /**
     * Created in initView and filled in the success callback of getAllData, so initView has to run
     * before the network result is delivered.
     */
    private TeacherInfoAdapter teacherInfoAdapter;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private String[] tabTxt = {};
    /**
     * Shared by the tab listener and the scroll listener; moveToPosition reads the first and last
     * visible positions from it.
     */
    private LinearLayoutManager manager;
    /**
     * Section index the tab indicator was last moved to. A user scroll calls setScrollPosition
     * only when the first visible row differs from this value.
     */
    private int lastPos;
    /**
     * True only after the user touches the list (ACTION_DOWN). It is cleared on tab selection, so
     * the scroll that a tab tap starts does not drag the indicator through the sections in
     * between.
     */
    private boolean isRecyclerScroll;
    /**
     * Target and flag for the deferred second step of moveToPosition, used when the target row
     * lies below the last visible row.
     */
    private int scrollToPosition;
    private boolean canScroll;
    /**
     * Teacher id from the Intent extra "id". It is used for the detail request, follow, booking,
     * messaging and sharing.
     */
    private String userId;
    /**
     * Null until the detail request succeeds. The booking, share and message clicks check it and
     * do nothing while it is null.
     */
    private TeacherDetailInfoBean teacherDetailInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail_new;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // init is called once here with defaults, and again after the white bar colour and dark
        // status-bar text are configured, so the second call applies those settings.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        // This screen has no presenter; it calls Http directly.
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initData() {
        // If the extra is missing, userId is null and is passed to the request as it is.
        userId = getIntent().getStringExtra("id");
        getAllData();
    }

    private void getAllData() {
        Log.e(TAG, "getAllData " + userId);
        // The failure, error and finish callbacks are empty, so when a request fails the header
        // and list stay unfilled and no tabs are added.
        Http.getHttpService().getTeacherDetailInfo(userId).compose(CommonTransformer.compose()).subscribe(new BaseObserver<TeacherDetailInfoBean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(TeacherDetailInfoBean teacherDetailInfoBean1) {
                // Stored first, so click handlers see the loaded bean from this point on.
                teacherDetailInfoBean = teacherDetailInfoBean1;
                showTop(teacherDetailInfoBean1);
                // Five separate beans are built from the same fields because each list row needs
                // its own myItemType. Setting the type on one instance leaves the others
                // unchanged.
                TeacherDetailInfoBean teacherDetailInfoBean2 = new TeacherDetailInfoBean(teacherDetailInfoBean1.getBasicData(), teacherDetailInfoBean1.getComments(),
                        teacherDetailInfoBean1.getHelpNum(), teacherDetailInfoBean1.getIcon(), teacherDetailInfoBean1.getId(), teacherDetailInfoBean1.getJiyu(), teacherDetailInfoBean1.getJob(),
                        teacherDetailInfoBean1.getJobTime(), teacherDetailInfoBean1.getLivePay(), teacherDetailInfoBean1.getLongTime(),
                        teacherDetailInfoBean1.getNickname(), teacherDetailInfoBean1.getOtherInfo(), teacherDetailInfoBean1.getProfessional(), teacherDetailInfoBean1.getSex(),
                        teacherDetailInfoBean1.getStar(), teacherDetailInfoBean1.getState(), teacherDetailInfoBean1.getTrainingRecord(), teacherDetailInfoBean1.getType(),
                        teacherDetailInfoBean1.getMyItemType(), teacherDetailInfoBean1.getUid(), teacherDetailInfoBean1.getVoicePay(), teacherDetailInfoBean1.getAppointcoms(), teacherDetailInfoBean1.getArtcoms(),
                        teacherDetailInfoBean1.getArticles(), teacherDetailInfoBean1.getJobUrls(), teacherDetailInfoBean1.getLableNames(), teacherDetailInfoBean1.getReplays());

                TeacherDetailInfoBean teacherDetailInfoBean3 = new TeacherDetailInfoBean(teacherDetailInfoBean1.getBasicData(), teacherDetailInfoBean1.getComments(),
                        teacherDetailInfoBean1.getHelpNum(), teacherDetailInfoBean1.getIcon(), teacherDetailInfoBean1.getId(), teacherDetailInfoBean1.getJiyu(), teacherDetailInfoBean1.getJob(),
                        teacherDetailInfoBean1.getJobTime(), teacherDetailInfoBean1.getLivePay(), teacherDetailInfoBean1.getLongTime(),
                        teacherDetailInfoBean1.getNickname(), teacherDetailInfoBean1.getOtherInfo(), teacherDetailInfoBean1.getProfessional(), teacherDetailInfoBean1.getSex(),
                        teacherDetailInfoBean1.getStar(), teacherDetailInfoBean1.getState(), teacherDetailInfoBean1.getTrainingRecord(), teacherDetailInfoBean1.getType(),
                        teacherDetailInfoBean1.getMyItemType(), teacherDetailInfoBean1.getUid(), teacherDetailInfoBean1.getVoicePay(), teacherDetailInfoBean1.getAppointcoms(), teacherDetailInfoBean1.getArtcoms(),
                        teacherDetailInfoBean1.getArticles(), teacherDetailInfoBean1.getJobUrls(), teacherDetailInfoBean1.getLableNames(), teacherDetailInfoBean1.getReplays());

                TeacherDetailInfoBean teacherDetailInfoBean4 = new TeacherDetailInfoBean(teacherDetailInfoBean1.getBasicData(), teacherDetailInfoBean1.getComments(),
                        teacherDetailInfoBean1.getHelpNum(), teacherDetailInfoBean1.getIcon(), teacherDetailInfoBean1.getId(), teacherDetailInfoBean1.getJiyu(), teacherDetailInfoBean1.getJob(),
                        teacherDetailInfoBean1.getJobTime(), teacherDetailInfoBean1.getLivePay(), teacherDetailInfoBean1.getLongTime(),
                        teacherDetailInfoBean1.getNickname(), teacherDetailInfoBean1.getOtherInfo(), teacherDetailInfoBean1.getProfessional(), teacherDetailInfoBean1.getSex(),
                        teacherDetailInfoBean1.getStar(), teacherDetailInfoBean1.getState(), teacherDetailInfoBean1.getTrainingRecord(), teacherDetailInfoBean1.getType(),
                        teacherDetailInfoBean1.getMyItemType(), teacherDetailInfoBean1.getUid(), teacherDetailInfoBean1.getVoicePay(), teacherDetailInfoBean1.getAppointcoms(), teacherDetailInfoBean1.getArtcoms(),
                        teacherDetailInfoBean1.getArticles(), teacherDetailInfoBean1.getJobUrls(), teacherDetailInfoBean1.getLableNames(), teacherDetailInfoBean1.getReplays());

                TeacherDetailInfoBean teacherDetailInfoBean5 = new TeacherDetailInfoBean(teacherDetailInfoBean1.getBasicData(), teacherDetailInfoBean1.getComments(),
                        teacherDetailInfoBean1.getHelpNum(), teacherDetailInfoBean1.getIcon(), teacherDetailInfoBean1.getId(), teacherDetailInfoBean1.getJiyu(), teacherDetailInfoBean1.getJob(),
                        teacherDetailInfoBean1.getJobTime(), teacherDetailInfoBean1.getLivePay(), teacherDetailInfoBean1.getLongTime(),
                        teacherDetailInfoBean1.getNickname(), teacherDetailInfoBean1.getOtherInfo(), teacherDetailInfoBean1.getProfessional(), teacherDetailInfoBean1.getSex(),
                        teacherDetailInfoBean1.getStar(), teacherDetailInfoBean1.getState(), teacherDetailInfoBean1.getTrainingRecord(), teacherDetailInfoBean1.getType(),
                        teacherDetailInfoBean1.getMyItemType(), teacherDetailInfoBean1.getUid(), teacherDetailInfoBean1.getVoicePay(), teacherDetailInfoBean1.getAppointcoms(), teacherDetailInfoBean1.getArtcoms(),
                        teacherDetailInfoBean1.getArticles(), teacherDetailInfoBean1.getJobUrls(), teacherDetailInfoBean1.getLableNames(), teacherDetailInfoBean1.getReplays());

                TeacherDetailInfoBean teacherDetailInfoBean6 = new TeacherDetailInfoBean(teacherDetailInfoBean1.getBasicData(), teacherDetailInfoBean1.getComments(),
                        teacherDetailInfoBean1.getHelpNum(), teacherDetailInfoBean1.getIcon(), teacherDetailInfoBean1.getId(), teacherDetailInfoBean1.getJiyu(), teacherDetailInfoBean1.getJob(),
                        teacherDetailInfoBean1.getJobTime(), teacherDetailInfoBean1.getLivePay(), teacherDetailInfoBean1.getLongTime(),
                        teacherDetailInfoBean1.getNickname(), teacherDetailInfoBean1.getOtherInfo(), teacherDetailInfoBean1.getProfessional(), teacherDetailInfoBean1.getSex(),
                        teacherDetailInfoBean1.getStar(), teacherDetailInfoBean1.getState(), teacherDetailInfoBean1.getTrainingRecord(), teacherDetailInfoBean1.getType(),
                        teacherDetailInfoBean1.getMyItemType(), teacherDetailInfoBean1.getUid(), teacherDetailInfoBean1.getVoicePay(), teacherDetailInfoBean1.getAppointcoms(), teacherDetailInfoBean1.getArtcoms(),
                        teacherDetailInfoBean1.getArticles(), teacherDetailInfoBean1.getJobUrls(), teacherDetailInfoBean1.getLableNames(), teacherDetailInfoBean1.getReplays());
                // list and tabList are filled in the same order, so tab index i always matches
                // adapter position i. The tab listener and the scroll listener both rely on that
                // match.
                List<TeacherDetailInfoBean> list =
                        new ArrayList<>();
                List<String> tabList = new ArrayList<>();

                // The first two sections (types 1 and 2) are always added. Types 3, 4 and 5 are
                // added only when replays, artcoms or articles is non-null and non-empty. Example:
                // replays present, artcoms and articles empty gives three rows of types 1, 2, 3
                // and three tabs.
                teacherDetailInfoBean2.setMyItemType(1);
                list.add(teacherDetailInfoBean2);
                tabList.add("服务");
                teacherDetailInfoBean3.setMyItemType(2);
                tabList.add("介绍");

                list.add(teacherDetailInfoBean3);

                if (teacherDetailInfoBean4.getReplays() != null && teacherDetailInfoBean4.getReplays().size() != 0) {
                    teacherDetailInfoBean4.setMyItemType(3);
                    list.add(teacherDetailInfoBean4);
                    tabList.add("视频");
                }
                Log.e(TAG, "onSuccess 动态---- " + teacherDetailInfoBean1.getArticles());
                if (teacherDetailInfoBean5.getArtcoms() != null && teacherDetailInfoBean5.getArtcoms().size() != 0) {
                    teacherDetailInfoBean5.setMyItemType(4);
                    list.add(teacherDetailInfoBean5);
                    tabList.add("回答");
                }

                if (teacherDetailInfoBean6.getArticles() != null && teacherDetailInfoBean6.getArticles().size() != 0) {
                    teacherDetailInfoBean6.setMyItemType(5);
                    list.add(teacherDetailInfoBean6);
                    tabList.add("文章");
                }


                // Adds one tab per section, in list order.
                for (int i = 0; i < tabList.size(); i++) {
                    tabs.addTab(tabs.newTab().setText(tabList.get(i)));
                }
                // The adapter gets its rows last, after the header and the tabs are in place.
                teacherInfoAdapter.setNewData(list);
            }

            @Override
            protected void onFail(int code, String msg) {

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFinish() {

            }
        });

    }

    private void showTop(TeacherDetailInfoBean teacherDetailInfoBean) {
        // The same default head drawable is passed for both image fallbacks.
        GlideUtils.loadCircleImg(this, teacherDetailInfoBean.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(teacherDetailInfoBean.getNickname());
        tvTip.setText(teacherDetailInfoBean.getJob());


        // Labels are laid out by FlowLayoutManager and spaced by a white divider whose two sizes
        // are each 10dp converted to pixels.
        FlowLayoutManager manager = new FlowLayoutManager();
        DividerGridItemDecoration divider = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10f), UIUtils.dip2px(10f));
        rcvTip.addItemDecoration(divider);
        rcvTip.setLayoutManager(manager);
        TeacherTipAdapter teacherTipAdapter = new TeacherTipAdapter();
        teacherTipAdapter.setNewData(teacherDetailInfoBean.getLableNames());
        rcvTip.setAdapter(teacherTipAdapter);
        // Numbers are shown with a suffix. For example, jobTime 5 shows "5年" and longTime 200
        // shows "200+"; helpNum is shown as plain text.
        tvWorkTime.setText(teacherDetailInfoBean.getJobTime() + "年");
        tvHelpCount.setText("" + teacherDetailInfoBean.getHelpNum());
        tvServiceTime.setText(teacherDetailInfoBean.getLongTime() + "+");
        // The server's follow flag chooses between two colour, icon and text sets; guanzhu's
        // success callback uses the same two sets.
        if (teacherDetailInfoBean.isFollow()) {
            tvGuanzhu.setTextColor(Color.parseColor("#ffff6d3c"));
            Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_xihuan).into(ivGuanzhu);
            tvGuanzhu.setText("已关注");
        } else {
            tvGuanzhu.setTextColor(Color.parseColor("#ff666666"));
            Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_no_xihuan).into(ivGuanzhu);
            tvGuanzhu.setText("关注");
        }
    }

    private int getScreenHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Looks up the platform dimension status_bar_height by name. getIdentifier returns 0 when it
     * is not found, and the method then returns 0; otherwise it returns the size in pixels.
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void initView() {

        getScreenHeight();

        getStatusBarHeight(this);

        // The layout manager is kept in a field because tab selection and scroll tracking both
        // query its visible positions.
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        teacherInfoAdapter = new TeacherInfoAdapter();
        // Row children tagged "yuyueVideo" or "yuyueVoice" open the booking dialog with mode 2 or
        // 3. These are the same values the bottom booking button uses for video and voice
        // teachers.
        teacherInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if ("yuyueVideo".equals(view.getTag())) {
                    AppointDialogClass.getInstance().yuyue(TeacherDetailInfo.this, userId, 2);
                }
                if ("yuyueVoice".equals(view.getTag())) {
                    AppointDialogClass.getInstance().yuyue(TeacherDetailInfo.this, userId, 3);
                }
            }
        });
        recyclerView.setAdapter(teacherInfoAdapter);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears isRecyclerScroll before scrolling, so the scroll this tap starts is not
                // fed back into the tab indicator.
                int tabPos = tab.getPosition();//点击tab的position
                isRecyclerScroll = false;
                moveToPosition(manager, recyclerView, tabPos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Returning false leaves the touch to the RecyclerView; the listener only marks that the
        // scrolls that follow come from the user.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(manager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    int pos = manager.findFirstVisibleItemPosition();
                    if (lastPos != pos) {
                        tabs.setScrollPosition(pos, 0, true);//联动tab
                    }
                    lastPos = pos;
                }
            }
        });


    }

    /**
     * Scrolls so that item n ends at the top. With items 1 to 3 visible: n = 0 is above, so
     * smoothScrollToPosition brings it in; n = 2 is on screen, so the list scrolls by the top of
     * child 1 (2 - 1), which puts item 2 at the top; n = 5 is below, so the list scrolls it into
     * view and records it for a second call from onScrollStateChanged.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible child, so subtracting firstItem turns the
            // adapter position into a child index.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // smoothScrollToPosition alone stops once a lower item reaches the bottom edge; the
            // recorded target lets the deferred call finish the alignment.
            mRecyclerView.smoothScrollToPosition(n);
            scrollToPosition = n;
            canScroll = true;
        }
    }

    @Bind(R.id.tv_work_time)
    TextView tvWorkTime;
    @Bind(R.id.tv_help_count)
    TextView tvHelpCount;
    @Bind(R.id.tv_service_time)
    TextView tvServiceTime;

    private static final String TAG = "TeacherDetailInfo";
    @Bind(R.id.ablAppBar)
    AppBarLayout ablAppBar;
    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;

    @Bind(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @Bind(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.ll_sixin)
    LinearLayout ll_sixin;

    // Clicks run through SingleClickAspect, which then calls onViewClicked_aroundBody0
    @OnClick({R.id.ll_sixin, R.id.iv_back, R.id.ll_guanzhu, R.id.ll_share, R.id.tv_yuyue})
    public void onViewClicked(View view) {
        try {
            // The state array order (activity, View, JoinPoint) must match what
            // TeacherDetailInfo$AjcClosure1.run unpacks. SingleClickAspect decides whether the
            // closure runs the body at all.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new TeacherDetailInfo$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unchanged, checked or not, even though
            // onViewClicked declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Performs the click action for the view's id; ids not listed in the switch do nothing.
     */
    static final void onViewClicked_aroundBody0(TeacherDetailInfo info, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                info.finish();
                break;
            case R.id.tv_yuyue:
                // When logged in, teacher types 1 and 2 both open booking mode 2 and type 3 opens
                // mode 3; any other type does nothing. When not logged in, it shows a toast,
                // clears saved user data and opens LoginActivity with fromMain set.
                if (SpUtils.isLogin()) {
                    if (info.teacherDetailInfoBean == null) {
                        break;
                    }
                    if (info.teacherDetailInfoBean.getType() == 1) {
                        AppointDialogClass.getInstance().yuyue(info, info.userId, 2);//视频
                    } else if (info.teacherDetailInfoBean.getType() == 2) {
                        AppointDialogClass.getInstance().yuyue(info, info.userId, 2);//视频
                    } else if (info.teacherDetailInfoBean.getType() == 3) {
                        AppointDialogClass.getInstance().yuyue(info, info.userId, 3);//语音
                    }
                } else {
                    info.toast("请先登录");
                    SpUtils.clear();
                    info.startActivity(new Intent(info, LoginActivity.class).putExtra("fromMain", true));
                }
                break;
            case R.id.ll_guanzhu:
                // Follow runs even before the bean loads, because it needs only userId.
                info.guanzhu();
                break;
            case R.id.ll_share:
                if (info.teacherDetailInfoBean == null) {
                    break;
                }
                info.share();
                break;
            case R.id.ll_sixin:
                if (info.teacherDetailInfoBean == null) {
                    break;
                }
                // Opens the message screen with the teacher's id and the loaded nickname.
                Intent intent = new Intent(info, MsgContentActivity.class);
                intent.putExtra("userId", info.userId);
                intent.putExtra("userName", info.teacherDetailInfoBean.getNickname());
                info.startActivity(intent);
                break;
        }
    }

    /**
     * Sends toUid and type "0" as the request body. The Boolean result chooses which follow look
     * to show, so the view reflects the server's answer; on failure the view is left as it was.
     */
    private void guanzhu() {
        Map<String, String> params = new HashMap<>();
        params.put("toUid", userId);
        params.put("type", "0");
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(params)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    tvGuanzhu.setTextColor(Color.parseColor("#ffff6d3c"));
                    Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_xihuan).into(ivGuanzhu);
                    tvGuanzhu.setText("已关注");
                } else {
                    tvGuanzhu.setTextColor(Color.parseColor("#ff666666"));
                    Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_no_xihuan).into(ivGuanzhu);
                    tvGuanzhu.setText("关注");
                }
            }

            @Override
            protected void onFail(int code, String msg) {

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void share() {
        // The share target combines the teacher id with the current user's id from SpUtils, and
        // title, image and text come from the loaded bean's nickname, icon and jiyu. Callers reach
        // this only after checking that the bean is non-null, and only an error gives feedback, as
        // a toast.
        MyUtils.showShare(this, "https://app.example/ltzx-mobile/#/pages/teacher/detail?id=" + userId + "&userId=" + SpUtils.getUserData(this).getId(), teacherDetailInfoBean.getNickname(), teacherDetailInfoBean.getIcon(), teacherDetailInfoBean.getJiyu(), new UMShareListener() {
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
