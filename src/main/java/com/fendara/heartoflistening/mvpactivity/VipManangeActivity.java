/*
 * Shows the user's VIP status and lets them buy a membership plan. initData fires separate
 * requests for the banner, the plan list and the help questions, then fills the header from
 * locally saved user data. Each response fills only its own view or adapter. Tapping a plan just
 * records selPostion. The buy button copies that plan into resultListBean and opens the recharge
 * dialog, whose listener calls gotoPay to create an order and start payment. The toolbar
 * background fades in as the app bar collapses, and scan code "9" reloads the user from the server
 * and redraws the header.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.Level1Item;
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.bean.RechargeOrderResponse;
import com.fendara.heartoflistening.bean.TokenRequest;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.bean.VipHelpBean;
import com.fendara.heartoflistening.bean.VipInfos;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.VipHelpAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.VipInfoAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.PayUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.selectmanager.VipCommonItemDecoration;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * VIP信息管理
 */
public class VipManangeActivity extends BaseActivity2 {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_no_vip)
    ImageView ivNoVip;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_vip)
    ImageView ivVip;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tb_Toolbar)
    Toolbar tbToolbar;
    @Bind(R.id.abl_AppBar)
    AppBarLayout ablAppBar;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.banner_card)
    CardView bannerCard;
    @Bind(R.id.rcv_vip_dengji)
    RecyclerView rcvVipDengji;
    @Bind(R.id.iv_buy)
    ImageView ivBuy;
    @Bind(R.id.tv_more_question)
    TextView tvMoreQuestion;
    @Bind(R.id.rcl_question)
    RecyclerView rclQuestion;
    /**
     * Copy of the stored user, re-read from SpUtils every time initTopData runs.
     */
    private UserData userData;
    private VipInfoAdapter vipInfoAdapter;
    /**
     * Index into vipInfoAdapter's data of the plan last tapped. It starts at 0, so buying without
     * a tap uses the first plan, and it is kept when the list is replaced.
     */
    private int selPostion = 0;
    /**
     * Plan captured when buy is tapped; showPayDialog and gotoPay both read it, so it must be set
     * before the dialog opens.
     */
    private VipInfos.ResultListBean resultListBean;
    private VipHelpAdapter vipHelpAdapter;

    /*onViewClicked 的连接点，交给 SingleClickAspect 处理*/
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Registers onViewClicked as a method-execution join point, so back and buy taps reach
     * SingleClickAspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VipManangeActivity.java", VipManangeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.VipManangeActivity",
                        "android.view.View", "view", "", "void"), 214);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_new;
    }

    @Override
    protected void initData() {
        // Each request's callback writes only to its own view or adapter, so the order in which
        // they finish does not matter. initTopData reads local storage and fills the header in
        // this call.
        getBanner();
        getVipType();
        getQuestion();
        initTopData();
    }

    /**
     * Member level 0 means not a member. Otherwise a member time string of "none" is shown as
     * expired, and any other string is shown as the expiry date with the VIP badge.
     */
    private void initTopData() {
        userData = SpUtils.getUserData(this);
        GlideUtils.loadCircleImg(VipManangeActivity.this, userData.getIcon(),
                ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(userData.getNickname());
        // Both badges get a visibility in every branch, so a later refresh after renewal or expiry
        // swaps them instead of leaving stale state.
        if (userData.getMemberLevel() == 0) {
            tvTime.setText("尚未开通会员");
            ivNoVip.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
        } else {
            if (!"none".equals(userData.getMemberTimeStr())) {
                ivNoVip.setVisibility(View.GONE);
                ivVip.setVisibility(View.VISIBLE);
                tvTime.setText("到期时间: " + userData.getMemberTimeStr());
            } else {
                tvTime.setText("您的会员已到期");
                ivNoVip.setVisibility(View.VISIBLE);
                ivVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, tbToolbar);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Spacing values are given in dp and converted to pixels with UIUtils.dip2px before the
        // decoration receives them.
        VipCommonItemDecoration vipCommonItemDecoration = new VipCommonItemDecoration(UIUtils.dip2px(10.0f), UIUtils.dip2px(0.0f), UIUtils.dip2px(16.0f), UIUtils.dip2px(16.0f));
        rcvVipDengji.addItemDecoration(vipCommonItemDecoration);
        rcvVipDengji.setLayoutManager(linearLayoutManager2);
        // Nested scrolling is off so this horizontal list does not take part in the page's
        // collapsing scroll.
        rcvVipDengji.setNestedScrollingEnabled(false);
        rcvVipDengji.setHasFixedSize(true);
        vipInfoAdapter = new VipInfoAdapter();
        vipInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only remembers and highlights the tapped plan; nothing is bought until iv_buy is
                // tapped.
                selPostion = position;
                vipInfoAdapter.setSelectedIndex(position);
            }
        });
        rcvVipDengji.setAdapter(vipInfoAdapter);
        rclQuestion.setHasFixedSize(true);
        rclQuestion.setNestedScrollingEnabled(false);
        rclQuestion.setLayoutManager(new LinearLayoutManager(this));
        vipHelpAdapter = new VipHelpAdapter();
        vipHelpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored, so one tap opens
                // one question screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Copies the help item's title and content into a Level1Item and hands it to
                // QestionActivity2 as the "subItem" extra.
                VipHelpBean bean = (VipHelpBean) adapter.getData().get(position);
                Level1Item item = new Level1Item(bean.getTitle(), bean.getContent());
                Intent intent = new Intent(VipManangeActivity.this, QestionActivity2.class);
                intent.putExtra("subItem", item);
                startActivity(intent);
            }
        });
        rclQuestion.setAdapter(vipHelpAdapter);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this activity makes every request itself.
        return null;
    }

    @Override
    protected void receiveScancode(String scanCode) {
        // Only scan code "9" triggers a refresh. It sends the stored token, or an empty string if
        // none is saved, then stores the returned token and user data.
        if (scanCode.equals("9")) {
            Http.getHttpService().getUserData(new TokenRequest(SpUtils.getString(this, "token", "")))
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(LoginResponse loginResponse) {
                            SpUtils.put("token", loginResponse.getToken());
                            SpUtils.saveUserData(loginResponse.getUserData());
                            // tvName is null after unbind, so the header is redrawn only while
                            // views are still bound.
                            if (tvName != null) {
                                initTopData();
                            }
                        }

                        // Errors are ignored here; the header keeps the previously stored data.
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
    }

    /**
     * Body run by SingleClickAspect for back and buy taps. Buy does nothing unless selPostion is
     * below the plan count. For example, with an empty plan list, 0 >= 0 skips it.
     */
    static final void onViewClicked_aroundBody0(VipManangeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_buy:
                if (activity.selPostion >= activity.vipInfoAdapter.getData().size()) {
                    break;
                }
                activity.resultListBean = activity.vipInfoAdapter.getData().get(activity.selPostion);
                activity.showPayDialog();
                break;
        }
    }

    /**
     * Entry point the view binder wires to both buttons. It only builds the join point and
     * closure, and the aspect decides whether onViewClicked_aroundBody0 runs.
     */
    @OnClick({R.id.iv_back, R.id.iv_buy})
    public void onViewClicked(View view) {
        try {
            /*经 SingleClickAspect 过滤重复点击后再执行*/
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new VipManangeActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throws the aspect's Throwable unchanged, checked or not, despite onViewClicked
            // declaring no exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Gift price, price and grade become strings by concatenation with ""; clicks in the dialog
     * come back through VipManangeActivity$4.
     */
    private void showPayDialog() {
        MyUtils.showRechargeVipDialog(VipManangeActivity.this, resultListBean.getGiftPrice() + "", resultListBean.getPrice() + "",
                resultListBean.getVipGrade() + "", new VipManangeActivity$4(this));
    }

    /**
     * Builds the recharge order from the stored user and the chosen plan. vipGrade is sent as the
     * plan's vipId, amount as its price, and paymentType as payType. On success, type 1 hands the
     * returned key to PayUtils.alipay and type 2 passes the whole response to PayUtils.wxPay. Any
     * other type creates the order but starts no payment.
     */
    final void gotoPay(final int payType) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", SpUtils.getUserData(this).getId());
        param.put("nickname", SpUtils.getUserData(this).getNickname());
        param.put("vipGrade", String.valueOf(resultListBean.getVipId()));
        param.put("amount", String.valueOf(resultListBean.getPrice()));
        param.put("paymentType", String.valueOf(payType));
        Http.getHttpService().addRechargeOrderNew(MyUtils.getBody(param))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<RechargeOrderResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(RechargeOrderResponse data) {
                        if (payType == 1) {
                            PayUtils.alipay(data.getKey(), VipManangeActivity.this);
                        } else if (payType == 2) {
                            PayUtils.wxPay(data, VipManangeActivity.this);
                        }
                    }

                    // Errors and failures show nothing; the dialog is already closed, so the user
                    // is simply back on this screen.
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


    private void getQuestion() {
        Http.getHttpService().getVipHelps()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<VipHelpBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<VipHelpBean> data) {
                        // Replaces the whole help list with the response.
                        vipHelpAdapter.setNewData(data);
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

    private void getVipType() {
        Http.getHttpService().getVipInfos()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<VipInfos>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(VipInfos vipInfos) {
                        // Replacing the plan list keeps selPostion; the bounds check in
                        // onViewClicked_aroundBody0 guards against a list that became shorter.
                        vipInfoAdapter.setNewData(vipInfos.getResultList());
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

    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("bannerType", "6");
        Http.getHttpService().getBannerList(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(BannerListResponse bannerListResponse) {

                        // An empty banner list hides the card; a non-empty one shows it and lets
                        // MyUtils.getHeadView fill the banner. The null checks skip both once the
                        // views are unbound.
                        if (bannerListResponse.getBannerList().size() == 0) {
                            if (bannerCard != null) {
                                bannerCard.setVisibility(View.GONE);
                            }
                        } else {
                            if (bannerCard != null) {
                                bannerCard.setVisibility(View.VISIBLE);
                                //设置头部Banner
                                MyUtils.getHeadView(VipManangeActivity.this, banner, bannerListResponse);
                            }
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

    /**
     * Heights of the app bar and toolbar are read on every offset callback, so they are always the
     * current laid-out sizes.
     */
    @Override
    protected void initListener() {
        /*设置监听*/
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                /*计算渐变比例*/
                float offset = Math.abs(i) * 1.0f;
                // Divides by the scroll range above the toolbar. For example, an app bar of 600 px
                // with a 150 px toolbar, scrolled 225 px, gives 225 / 450 = 0.5, half opacity.
                // Beyond 450 px the ratio passes 1 and is capped in setToolbarBackgroundColor.
                float offsetAlpha = offset / (ablAppBar.getHeight() - tbToolbar.getHeight());
                /*设置顶部Alpha*/
                setToolbarBackgroundColor(offsetAlpha);
            }
        });
    }

    /**
     * Ratios above 1 are clamped to 1, so the toolbar never exceeds the vipColor's own alpha.
     */
    private void setToolbarBackgroundColor(float percentage) {
        int color = ContextCompat.getColor(VipManangeActivity.this, R.color.vipColor);
        tbToolbar.setBackgroundColor(getGradientOverlayColor(color, (percentage > 1) ? 1 : percentage));
    }

    /**
     * Keeps the colour's RGB and scales only its alpha. For example, alpha 255 at 0.5 gives 127
     * after the int cast truncates 127.5.
     */
    private int getGradientOverlayColor(int color, float percentage) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = (int) (alpha * percentage);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave onViewClicked without a throws clause
     * or wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
