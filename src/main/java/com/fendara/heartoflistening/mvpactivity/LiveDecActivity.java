/*
 * Shows the detail page of one live session and routes the user toward playback or purchase.
 * initView reads the liveId extra and builds the two pager fragments and the tab indicator.
 * getLiveDetail fetches the session on every onResume, and also in initData when an id is present.
 * It stores the result in liveInfoBean, fills the header and may jump straight to
 * LivePlayNewActivity. Header button clicks pass through SingleClickAspect into
 * onViewClicked_aroundBody0, which follows the host, shares, closes the page or opens one of three
 * purchase dialogs. Scrolling the app bar fades in the toolbar colour, and pull-to-refresh is
 * allowed only at the top.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveInfoBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.LiveCommentFragment;
import com.fendara.heartoflistening.fragment.LiveReplyFragment;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class LiveDecActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LiveDecActivity";
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.iv_bg_mohu)
    ImageView iv_bg_mohu;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_vip)
    TextView ivVip;
    @Bind(R.id.iv_fufei)
    TextView ivFufei;
    @Bind(R.id.tv_jianjie)
    TextView tvJianjie;
    @Bind(R.id.iv_into_live)
    ImageView ivIntoLive;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_liveing)
    ImageView iv_liveing;
    @Bind(R.id.tv_title_top)
    TextView tvTitleTop;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tb_Toolbar)
    Toolbar tbToolbar;
    @Bind(R.id.abl_AppBar)
    AppBarLayout ablAppBar;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipelayout;
    private final static String[] CHANNELS = new String[]{"直播互动", "往期回放"};
    /**
     * Package-private because LiveDecActivity$4 reads it for the tab count and titles.
     * Arrays.asList returns a fixed-size view of CHANNELS, so add or remove on it throws, and its
     * order must match fragments: index 0 is LiveCommentFragment and index 1 is LiveReplyFragment.
     */
    List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Target of addConcern. shoLiveTop sets it from liveInfoBean's uid, and it stays null until
     * the first detail fetch succeeds, so addConcern does nothing before then.
     */
    private String uid;
    /**
     * Comes from the launching Intent in initView. It is used for the detail request, both
     * fragments and the share link.
     */
    private String liveId;
    /**
     * Last detail fetched. It stays null until a getLiveDetail call succeeds. The click
     * handlers check it before use, and the dialogs read it without a check.
     */
    LiveInfoBean liveInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_dec;
    }

    /**
     * No presenter is used; this page sends its requests directly through Http.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Fetches only when an id was passed, whereas onResume fetches regardless.
        if (!TextUtils.isEmpty(liveId)) {
            getLiveDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the page resumes, so the header and purchase state are rebuilt from
        // a fresh response. A success can also start playback and close this page.
        getLiveDetail();
    }

    @Override
    protected void receiveScancode(String barcode) {

    }

    /**
     * Sends {liveId: liveId} through MyUtils.getBody and CommonTransformer. On success the bean is
     * stored before the other calls, because autoIntoLive reads the field rather than a parameter.
     * onFail only toasts the server message, and onError shows nothing, so the previous header and
     * bean stay in place.
     */
    private void getLiveDetail() {
        Map<String, String> body = new HashMap<>();
        body.put("liveId", liveId);
        Http.getHttpService()
                .getLiveInfo(MyUtils.getBody(body))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LiveInfoBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(LiveInfoBean liveInfoBean) {
                        LiveDecActivity.this.liveInfoBean = liveInfoBean;
                        shoLiveTop(liveInfoBean);
                        autoIntoLive();//是否需要直接观看
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        toast(errMsg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //判断是否需要直接进入观看
    private void autoIntoLive() {
        //如果已经购买了：点开后直接播放
        if (liveInfoBean.isBuy()) {
            // Three cases go straight to playback and finish this page. The first is when the live
            // was already bought. The second is allPay 0 with needVip 1. The third is allPay 0,
            // needVip 0 and a stored member level other than 0. Example: allPay 0, needVip 0 and
            // level 0 match none of these, so the page stays and the user must tap iv_into_live.
            startActivity(new Intent(this, LivePlayNewActivity.class)
                    .putExtra("roomid", liveInfoBean.getId()));
            finish();
        }
        else if (liveInfoBean.getAllPay() == 0 && liveInfoBean.getNeedVip() == 1) {
            startActivity(new Intent(this, LivePlayNewActivity.class)
                    .putExtra("roomid", liveInfoBean.getId()));
            finish();
        }
        //如果：直播面费而审核所有时，VIP用户可直接点开直播
        else if ((liveInfoBean.getAllPay() == 0 && liveInfoBean.getNeedVip() == 0 && SpUtils.getUserData(this).getMemberLevel() != 0)) {
            startActivity(new Intent(this, LivePlayNewActivity.class)
                    .putExtra("roomid", liveInfoBean.getId()));
            finish();
        }
    }

    private void shoLiveTop(LiveInfoBean liveInfoBean) {
        // uid is captured here as a string so addConcern has a follow target. Everything else in
        // this method only copies bean values into the header views.
        uid = liveInfoBean.getUid() + "";
        GlideUtils.loadCircleImg(this, liveInfoBean.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        Glide.with(this)
                .load(R.drawable.liveing)
                .into(iv_liveing);
        tvTitleTop.setText(liveInfoBean.getSubject());
        tvTitle.setText(liveInfoBean.getSubject());
        tvName.setText(liveInfoBean.getNickname());
        tvType.setText(liveInfoBean.getLableName());
        // Picks between the same two follow drawables that addConcern later toggles from its
        // response.
        if (liveInfoBean.getSubscribed()) {
            ivGuanzhu.setImageResource(R.drawable.button_yihuanzhu_yugao_new);
        } else {
            ivGuanzhu.setImageResource(R.drawable.button_guanzhu_yugao_new);
        }
        //needVip
        if (liveInfoBean.getNeedVip() == 1) {
            // needVip 1 hides ivVip and 0 shows it. Any other value skips both branches and keeps
            // the previous visibility.
            ivVip.setVisibility(View.GONE);
        } else if (liveInfoBean.getNeedVip() == 0) {
            ivVip.setVisibility(View.VISIBLE);
        }
        ///livePay  voicePay 付费与否
        if (liveInfoBean.getLivePay() > 0 || liveInfoBean.getVoicePay() > 0) {
            // Shown when either price is positive. Example: livePay 0 and voicePay 5 shows it,
            // while both at 0 hides it.
            ivFufei.setVisibility(View.VISIBLE);
        } else {
            ivFufei.setVisibility(View.GONE);
        }
        tvJianjie.setText(liveInfoBean.getContent());
        // The cover is loaded twice, once into ivBg through loadRoundImg2 and once into the
        // iv_bg_mohu backdrop through loadRoundImg3.
        GlideUtils.loadRoundImg2(this, liveInfoBean.getCover(), ivBg, 1, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        GlideUtils.loadRoundImg3(this, liveInfoBean.getCover(), iv_bg_mohu, 80, 1, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
    }


    @Override
    protected void initListener() {

        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scrolled distance is divided by the part of the app bar that ivBg does not
                // cover. Example: app bar 600 px, ivBg 400 px and verticalOffset -100 give 100 /
                // 200 = 0.5. At -300 the result is 1.5, which setToolbarBackgroundColor caps at 1.
                // If the two heights are equal, the float division gives Infinity, which is
                // capped, or NaN at offset 0, which casts to alpha 0.
                float alphaPercent = Math.abs(verticalOffset) * (1.0f) / (ablAppBar.getHeight() - ivBg.getHeight());
                setToolbarBackgroundColor(alphaPercent);
                // Offsets are 0 when the bar is fully expanded and negative as it collapses, so
                // refresh is enabled only in the fully expanded position.
                if (verticalOffset >= 0) {
                    swipelayout.setEnabled(true);
                } else {
                    swipelayout.setEnabled(false);
                }
            }
        });
    }

    private void setToolbarBackgroundColor(float alphaPercent) {
        // Caps alphaPercent at 1 before tinting newColor; values at or below 1 pass through
        // unchanged.
        tbToolbar.setBackgroundColor(getGradientOverlayColor(
                ContextCompat.getColor(this, R.color.newColor),
                alphaPercent > 1.0f ? 1.0f : alphaPercent
        ));
    }

    /**
     * 计算颜色变化
     *
     * @return 带透明度的color
     */
    private int getGradientOverlayColor(int color, float alphaPercent) {
        // Keeps newColor's RGB and scales only its alpha. Example: alpha 255 with alphaPercent 0.5
        // gives (int) 127.5 = 127.
        int trueA = (int) (Color.alpha(color) * alphaPercent);
        int trueR = Color.red(color);
        int trueG = Color.green(color);
        int trueB = Color.blue(color);
        return Color.argb(trueA, trueR, trueG, trueB);
    }


    @Override
    protected void initView() {
        // May be null when the extra is missing. It is read before the fragments are built,
        // because both fragments are created from it.
        liveId = getIntent().getStringExtra("liveId");
        Log.e(TAG, "initView " + liveId);
        ImmersionBar.setTitleBar(this, tbToolbar);
        // The order of fragments fixes the page order. LiveCommentFragment is page 0 and
        // LiveReplyFragment is page 1, matching the CHANNELS titles by position.
        fragments.add(LiveCommentFragment.getInstance(liveId));
        fragments.add(LiveReplyFragment.getInstance(liveId));
        setCustomIcon();
        // getItem returns the instances prebuilt in fragments rather than creating new ones, and
        // destroyItem only delegates to the superclass.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });

        swipelayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipelayout.setColorSchemeResources(R.color.newColor);
        // The progress circle uses a start offset of 0 and an end offset of 24 dp converted with
        // the display density. Example: at density 3 the end offset is 72 px.
        swipelayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        swipelayout.setOnRefreshListener(this);
    }

    /**
     * Join point description for onViewClicked. ajc$preClinit creates it once in the static
     * initializer, and every click shares it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveDecActivity.java", LiveDecActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.LiveDecActivity", "android.view.View", "view", "", "void"), 366);
    }


    private void setCustomIcon() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with the equal title weights from LiveDecActivity$4 spreads the
        // tabs across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new LiveDecActivity$4(this));
        magicIndicator.setNavigator(commonNavigator);

        // ViewPagerHelper.bind moves the indicator as pages change. The title listeners in
        // LiveDecActivity$4$1 move the pager when a tab is tapped.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * The click body, which is static and receives the activity from LiveDecActivity$AjcClosure1.
     * iv_into_live is the only case checked against liveInfoBean here. share checks that field
     * itself, and addConcern checks uid. The dialog depends on needVip and member level. needVip 1
     * with level 0 opens showNoVip. Any non-zero level opens showVip, whatever needVip is. needVip
     * other than 1 with level 0 opens showOpenVip. Example: needVip 0 and level 0 give
     * showOpenVip. Ids outside the switch do nothing.
     */
    static final void onViewClicked_aroundBody0(LiveDecActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_guanzhu:
                activity.addConcern();
                break;
            case R.id.iv_into_live:
                if (activity.liveInfoBean == null) {
                    break;
                }
                int memberLevel = SpUtils.getUserData(activity).getMemberLevel();
                if (activity.liveInfoBean.getNeedVip() == 1) {
                    //非vip 用户
                    if (memberLevel == 0) {
                        activity.showNoVip();
                    }
                    //已经是vip用户
                    else {
                        activity.showVip();
                    }
                }
                else {
                    //非vip 用户
                    if (memberLevel == 0) {
                        activity.showOpenVip();
                    }
                    //已经是vip用户
                    else {
                        activity.showVip();
                    }
                }
                break;
            case R.id.iv_share:
                activity.share();
                break;
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }

    /**
     * Entry point for the four buttons that the binder wires up. It builds a JoinPoint and passes
     * a LiveDecActivity$AjcClosure1 to SingleClickAspect, so onViewClicked_aroundBody0 runs only
     * if that advice proceeds. Any Throwable from the advice or the body is rethrown unchanged.
     */
    @OnClick({R.id.iv_guanzhu, R.id.iv_into_live, R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new LiveDecActivity$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Buys using liveInfoBean's noticeId, not its id, so it needs liveInfoBean to be set. Its only
     * callers, the LiveDecActivity$7 and $8 dialogs, are reached after that check. On success it
     * opens playback with the string id and finishes. onError and onFail are empty, so a failed
     * purchase shows no message here.
     */
    final void buyLive() {
        Http
                .getHttpService()
                .buyLive(liveInfoBean.getNoticeId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        startActivity(new Intent(LiveDecActivity.this, LivePlayNewActivity.class)
                                .putExtra("roomid", liveInfoBean.getId() + ""));
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showOpenVip() {
        // The three show methods pass liveInfoBean on without a null check. They are called only
        // from the iv_into_live branch, which has already checked it.
        MyUtils.showOpenDialog(this, liveInfoBean.getSubject(), liveInfoBean.getDisPrice(), new LiveDecActivity$6(this));
    }

    private void showVip() {
        // Clicks in this dialog go to LiveDecActivity$7, and clicks in the next one go to
        // LiveDecActivity$8.
        MyUtils.showLiveVipDialog(this, liveInfoBean, new LiveDecActivity$7(this));
    }

    private void showNoVip() {
        MyUtils.showLiveNoVipDialog(this, liveInfoBean, new LiveDecActivity$8(this));
    }

    private void share() {
        if (liveInfoBean == null) {
            return;
        }
        // The shared link is built from liveId and the stored user's id, and the subject, cover
        // and content are passed along with it. Of the listener callbacks, only onError gives
        // feedback, as a toast.
        MyUtils.showShare(this, "http://www.app.example/ltzx-mobile/#/pages/sinatv/sinatv?id=" + liveId + "&userId=" + SpUtils.getUserData(LiveDecActivity.this).getId()
                , liveInfoBean.getSubject(), liveInfoBean.getCover(), liveInfoBean.getContent(), new UMShareListener() {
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

    private void addConcern() {
        // Before the first detail load succeeds, uid is null and the method returns without a
        // request.
        if (uid == null) {
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("toUid", uid);
        body.put("type", String.valueOf(0));
        // Requests a follow of uid with type 0. The returned Boolean picks the icon: true shows
        // the followed drawable and false shows the follow drawable, the same pair shoLiveTop
        // uses. Failures leave the icon as it was.
        Http.getHttpService()
                .subscriptionAdd(MyUtils.getBody(body))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        //成功后刷新状态
                        if (data) {
                            ivGuanzhu.setImageResource(R.drawable.button_yihuanzhu_yugao_new);
                        } else {
                            ivGuanzhu.setImageResource(R.drawable.button_guanzhu_yugao_new);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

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
        // A refresh does not refetch the detail here. It posts a ScanEnity built from the fixed
        // string "555" on the default EventBus for any subscribers, then stops the spinner at
        // once.
        EventBus.getDefault().post(new ScanEnity("555"));
        swipelayout.setRefreshing(false);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable, checked or not, propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
