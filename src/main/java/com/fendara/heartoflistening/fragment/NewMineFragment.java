package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointInfo;
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.bean.TokenRequest;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.AppointmentTimeActivity;
import com.fendara.heartoflistening.mvpactivity.CookiesActivity;
import com.fendara.heartoflistening.mvpactivity.FeedbackActivity;
import com.fendara.heartoflistening.mvpactivity.FuliActivity;
import com.fendara.heartoflistening.mvpactivity.LiveBroadCastActivity;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.MyBuyActivity;
import com.fendara.heartoflistening.mvpactivity.MyCollectActivity;
import com.fendara.heartoflistening.mvpactivity.MyFansActivity;
import com.fendara.heartoflistening.mvpactivity.MyKefuActivity;
import com.fendara.heartoflistening.mvpactivity.MyMsgActivity;
import com.fendara.heartoflistening.mvpactivity.MyOrderActivity;
import com.fendara.heartoflistening.mvpactivity.MyPublishNewActivity;
import com.fendara.heartoflistening.mvpactivity.MyReplayListActivity;
import com.fendara.heartoflistening.mvpactivity.NewMyCountActivity;
import com.fendara.heartoflistening.mvpactivity.NewMyIncomeActivity;
import com.fendara.heartoflistening.mvpactivity.NewSettingActivity;
import com.fendara.heartoflistening.mvpactivity.PersonalInfoActivity;
import com.fendara.heartoflistening.mvpactivity.QuestionActivity;
import com.fendara.heartoflistening.mvpactivity.UserMyOrderActivity;
import com.fendara.heartoflistening.mvpactivity.UserShareActivity;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewMineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "NewMineFragment";

    /**
     * 防重复点击切面使用的连接点
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @Bind(R.id.iv_news)
    ImageView ivNews;
    @Bind(R.id.tv_red_dot)
    TextView tvRedDot;
    @Bind(R.id.rl_news)
    RelativeLayout rl_news;
    @Bind(R.id.iv_head_new)
    ImageView ivHeadNew;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_zixunshi_vip)
    LinearLayout tvZixunshiVip;
    @Bind(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @Bind(R.id.tv_guanzhu_count)
    TextView tvGuanzhuCount;
    @Bind(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @Bind(R.id.tv_fensi_count)
    TextView tvFensiCount;
    @Bind(R.id.ll_zixunshi_fensi)
    LinearLayout llZixunshiFensi;
    @Bind(R.id.rl_login_to_next)
    RelativeLayout rlLoginToNext;
    @Bind(R.id.iv_qiandao)
    ImageView ivQiandao;
    @Bind(R.id.rl_login)
    RelativeLayout rlLogin;

    @Bind(R.id.iv_head_no_login)
    ImageView ivHeadNoLogin;
    @Bind(R.id.ll_no_login)
    RelativeLayout llNoLogin;
    @Bind(R.id.tv_goumai)
    TextView tvGoumai;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.ll_shiming)
    LinearLayout llShiming;
    @Bind(R.id.ll_lingtingbi)
    LinearLayout llLingtingbi;
    @Bind(R.id.ll_vip_guanli)
    LinearLayout llVipGuanli;
    @Bind(R.id.ll_share_new)
    LinearLayout llShareNew;
    @Bind(R.id.sv_state)
    SwitchView sv_state;
    @Bind(R.id.ll_state)
    LinearLayout llState;
    @Bind(R.id.ll_yugao)
    LinearLayout llYugao;
    @Bind(R.id.ll_zhibo_huifang)
    LinearLayout llZhiboHuifang;
    @Bind(R.id.ll_shouyi)
    LinearLayout llShouyi;
    @Bind(R.id.ll_role)
    LinearLayout llRole;
    @Bind(R.id.ll_liulan)
    LinearLayout llLiulan;
    @Bind(R.id.ll_kefu)
    LinearLayout llKefu;
    @Bind(R.id.ll_wenti)
    LinearLayout llWenti;
    @Bind(R.id.ll_fankui)
    LinearLayout llFankui;
    @Bind(R.id.ll_shezhi)
    LinearLayout llShezhi;
    @Bind(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @Bind(R.id.sv_recommend)
    NestedScrollView svRecommend;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private UserData userData;
    private Boolean isSign=false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewMineFragment.java", NewMineFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.fragment.NewMineFragment",
                        "android.view.View", "view", "", "void"), 459);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if(enity.getCode().equals("455") || enity.getCode().equals("9")){
            if (getUserVisibleHint()){
                Log.e(TAG, "onReceiveBillcodeEvent ----------");
                getallData();
            }
        }
    }

    private void upData() {
        Http.getHttpService().getUserData(new TokenRequest(SpUtils.getString(getContext(),"token",""))).compose(CommonTransformer.<LoginResponse>compose())
                .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }
                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        SpUtils.put("token",loginResponse.getToken());
                        SpUtils.saveUserData(loginResponse.getUserData());
                        userData = loginResponse.getUserData();
                        initViews(loginResponse.getUserData());
                    }
                    @Override
                    protected void onFail(int code, String msg) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        if (null != userData) initViews(userData);
                    }
                    @Override
                    protected void onFinish() {
                        try {
                            if (swipe != null && swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
        if (userData!=null && userData.getRole() == 2) {
            getAppointInfo();
        }
    }

    private void initViews(UserData body) {
        if (body.getRole()==1){
            tvZixunshiVip.setVisibility(View.VISIBLE);
            llZixunshiFensi.setVisibility(View.VISIBLE);
            llRole.setVisibility(View.GONE);
        }else if (body.getRole()==2){
            llRole.setVisibility(View.VISIBLE);
            tvZixunshiVip.setVisibility(View.VISIBLE);
            llZixunshiFensi.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadCircleImg(getContext(),body.getIcon(),ivHeadNew,R.drawable.icon_default_head,R.drawable.icon_default_head);

        if (body.getMemberLevel()==0){
            tvZixunshiVip.setVisibility(View.GONE);
        }else {
            tvZixunshiVip.setVisibility(View.VISIBLE);
        }

        tvGuanzhuCount.setText(body.getSubscriptionCount()+"");
        tvFensiCount.setText(body.getFansCount()+"");
        tvName.setText(body.getNickname());
    }

    private void getSign() {
        Map<String, String> map = new HashMap<>();
        map.put("id", userData.getId());
        Http.getHttpService().signIned(MyUtils.getBody(map)).compose(CommonTransformer.<Integer>compose()).subscribe(new BaseObserver<Integer>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(Integer body) {
                if (1 == body) {
                    isSign=true;
                    if (ivQiandao!=null)ivQiandao.setImageResource(R.drawable.button_finish_qiandao_new);
                }
            }
            @Override
            protected void onError(ApiException e) {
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
     * 获取预约状态并同步开关
     */
    private void getAppointInfo() {
        Http.getHttpService().getAppointInfo(userData.getId()).compose(CommonTransformer.<AppointInfo>compose()).subscribe(new BaseObserver<AppointInfo>(ProApplication.getAppContext()) {
            @Override
            protected void onError(ApiException e) {
                Log.e(TAG, "onError ---"+e );
            }

            @Override
            protected void onSuccess(AppointInfo body) {
                Log.e(TAG, "onSuccess appointinf"+body );
                if (body.getState() == 1) {
                    if (sv_state!=null)sv_state.setOpened(true);
                } else {
                    if (sv_state!=null)sv_state.setOpened(false);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                Log.e(TAG, "onFail ----"+msg+"status==="+code );
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void getallData() {
        userData = SpUtils.getUserData(getActivity());
        if (SpUtils.isLogin()) {
            rl_news.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            upData();
            getSign();
            getMesNum();
        } else {
            rl_news.setVisibility(View.INVISIBLE);
            llRole.setVisibility(View.GONE);
            rlLogin.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivHeadNoLogin);
            llNoLogin.setVisibility(View.VISIBLE);
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    /**
     * 未读消息
     */
    private void getMesNum() {
        Http.getHttpService().noreadCount().compose(CommonTransformer.<Integer>compose()).subscribe(new BaseObserver<Integer>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(Integer body) {
                if (body == 0) {
                    tvRedDot.setVisibility(View.GONE);
                } else {
                    tvRedDot.setVisibility(View.VISIBLE);
                    if (body>99){
                        tvRedDot.setText("99+");
                    }else {
                        tvRedDot.setText(body + "");
                    }
                }

            }

            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFail(int code, String msg) {
            }
        });
    }

    @Override
    protected void initListener() {
        sv_state.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (SpUtils.isLogin()){
                    return false;
                }else {
                    gotoLogin();
                    return true;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()){
            Log.e(TAG, "onResume -----");
            getallData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//相当于Fragment的onResume

            if (getUserVisibleHint()){
                Log.e(TAG, "onHiddenChanged -----");
                getallData();
            }
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe.setColorSchemeResources(R.color.appColor);
        sv_state.setColor(Color.parseColor("#ff45a7ff"), Color.parseColor("#ff45a7ff"));
        swipe.setProgressViewOffset(false, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics())));
        swipe.setOnRefreshListener(this);
    }

    static final void handleViewClick(NewMineFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.ll_fankui:
                fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_shezhi:
                fragment.startActivity(new Intent(fragment.getContext(), NewSettingActivity.class));
                break;
            case R.id.ll_shoucang:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), MyCollectActivity.class));
                } else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_no_login:
                SpUtils.clear();
                fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class).putExtra("fromMain",true));
                break;
            case R.id.rl_news:
                fragment.startActivity(new Intent(fragment.getContext(), MyMsgActivity.class));
                break;
            case R.id.ll_state:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), AppointmentTimeActivity.class));
                } else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.sv_state:
                if (SpUtils.isLogin()) {
                    if (fragment.sv_state.isOpened()){
                        fragment.upState("1");
                    }else {
                        fragment.upState("2");
                    }
                } else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.iv_qiandao:
                if (TextUtils.isEmpty(fragment.userData.getId())){
                    fragment.gotoLogin();
                }else {
                    fragment.startActivity(new Intent(fragment.getActivity(), FuliActivity.class));
                }
                break;
            case R.id.ll_zhibo_huifang:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), MyReplayListActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_yugao:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), LiveBroadCastActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_lingtingbi:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), NewMyCountActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.rl_login_to_next:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), PersonalInfoActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_guanzhu:
                if (SpUtils.isLogin()) {
                    Intent intent=new Intent(fragment.getContext(), MyFansActivity.class);
                    intent.putExtra("title","我的关注");
                    intent.putExtra("type",1);
                    fragment.startActivity(intent);
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.tv_zixunshi_vip:
                fragment.startActivity(new Intent(fragment.getContext(), VipManangeActivity.class));
                break;
            case R.id.ll_zixunshi_fensi:
                if (SpUtils.isLogin()) {
                    Intent intent=new Intent(fragment.getContext(), MyFansActivity.class);
                    intent.putExtra("title","我的粉丝");
                    intent.putExtra("type",2);
                    fragment.startActivity(intent);
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.tv_order:
                if (SpUtils.isLogin()) {
                    if (SpUtils.getUserData(fragment.getActivity()).getRole()==1){
                        fragment.startActivity(new Intent(fragment.getContext(), UserMyOrderActivity.class));
                    }else {
                        fragment.startActivity(new Intent(fragment.getContext(), MyOrderActivity.class));
                    }
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_shouyi:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), NewMyIncomeActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_kefu:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), MyKefuActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.tv_goumai:
                fragment.startActivity(new Intent(fragment.getActivity(), MyBuyActivity.class));
                break;
            case R.id.tv_fabu:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), MyPublishNewActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_shiming:
                break;
            case R.id.ll_share_new:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getActivity(), UserShareActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_liulan:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), CookiesActivity.class));
                }else {
                    fragment.gotoLogin();
                }
                break;
            case R.id.ll_vip_guanli:
                fragment.startActivity(new Intent(fragment.getContext(), VipManangeActivity.class));
                break;
            case R.id.ll_wenti:
                fragment.startActivity(new Intent(fragment.getActivity(), QuestionActivity.class));
                break;
            case R.id.swipe:
                break;
        }
    }

    @OnClick({R.id.rl_news, R.id.rl_login_to_next,R.id.iv_qiandao,R.id.tv_fabu, R.id.tv_goumai,R.id.ll_liulan, R.id.tv_order, R.id.ll_shiming,R.id.ll_lingtingbi,R.id.ll_vip_guanli,R.id.ll_share_new,R.id.ll_yugao,R.id.ll_zhibo_huifang,R.id.ll_shouyi,
            R.id.ll_guanzhu, R.id.ll_zixunshi_fensi,R.id.tv_zixunshi_vip,R.id.ll_no_login,R.id.ll_state,R.id.ll_kefu,R.id.ll_wenti,R.id.ll_fankui,R.id.ll_shezhi,R.id.sv_state,R.id.ll_shoucang,R.id.swipe})
    public void onViewClicked(View view) {
        // 点击交给防重复点击切面处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new NewMineFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void gotoLogin() {
        Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
        SpUtils.clear();
        startActivity(new Intent(getContext(), LoginActivity.class).putExtra("fromMain",true));
    }


    private void upState(String state) {
        Http.getHttpService().updateAstate(state,userData.getId()).compose(CommonTransformer.<AppointInfo>compose())
                .subscribe(new BaseObserver<AppointInfo>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        if (sv_state!=null)sv_state.setOpened(!"1".equals(state));
                    }
                    @Override
                    protected void onSuccess(AppointInfo body) {
                        Toast.makeText(getActivity(),"修改状态成功",Toast.LENGTH_SHORT).show();
                        if (body.getState() == 1) {
                            if (sv_state!=null)sv_state.setOpened(true);
                        } else {
                            if (sv_state!=null)sv_state.setOpened(false);
                        }
                    }
                    @Override
                    protected void onFail(int code, String msg) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        if (sv_state!=null)sv_state.setOpened(!"1".equals(state));
                    }
                    @Override
                    protected void onFinish() {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        getallData();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
