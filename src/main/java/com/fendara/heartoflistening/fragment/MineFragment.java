/*
 * Profile page that shows the signed-in user's avatar, nickname, id, level, follow and fan counts,
 * verification status, unread-message badge and sign-in button, plus an appointment on/off switch
 * for role 2; taps on its rows open other screens. getallData is the single refresh entry, called
 * from initData, onResume, onRefresh and onReceiveBillcodeEvent. It reads the cached UserData and,
 * when logged in, fires upData, getSign and getMesNum, whose observers update the views when
 * responses arrive. The userData field is shared by these callbacks and by the click logic. Bound
 * taps go through onClickViewed, which hands a closure to SingleClickAspect; the closure calls
 * onClickViewedAroundBody, which switches on the view id.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.bean.TokenRequest;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.AppointmentTimeActivity;
import com.fendara.heartoflistening.mvpactivity.FeedbackActivity;
import com.fendara.heartoflistening.mvpactivity.GuankanJiluActivity;
import com.fendara.heartoflistening.mvpactivity.LiveBroadCastActivity;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.mvpactivity.MyFansActivity;
import com.fendara.heartoflistening.mvpactivity.MyKefuActivity;
import com.fendara.heartoflistening.mvpactivity.MyLingTingBiActivity;
import com.fendara.heartoflistening.mvpactivity.MyNewsActivity;
import com.fendara.heartoflistening.mvpactivity.MyOrderActivity;
import com.fendara.heartoflistening.mvpactivity.MyPublishNewActivity;
import com.fendara.heartoflistening.mvpactivity.MyReplayListActivity;
import com.fendara.heartoflistening.mvpactivity.NewSettingActivity;
import com.fendara.heartoflistening.mvpactivity.PersonalInfoActivity;
import com.fendara.heartoflistening.mvpactivity.QuestionActivity;
import com.fendara.heartoflistening.mvpactivity.ShiMingActivity;
import com.fendara.heartoflistening.mvpactivity.UserMyOrderActivity;
import com.fendara.heartoflistening.mvpactivity.UserShareActivity;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view fields below are assigned by MineFragment$$ViewBinder.bind and set back to null by
     * its unbind. That is why callbacks that may finish after the views are gone check them for
     * null first.
     */
    @Bind(R.id.tv_id)
    TextView tvUserId;
    @Bind(R.id.tv_concern)
    TextView tvConcern;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.ll_vip)
    LinearLayout ll_vip;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_news)
    ImageView iv_news;
    @Bind(R.id.tv_red_dot)
    TextView tv_red_dot;
    @Bind(R.id.ll_role)
    LinearLayout llRole;
    @Bind(R.id.ll_my_order_user)
    LinearLayout ll_my_order_user;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.sv_state)
    SwitchView sv_state;
    @Bind(R.id.tv_qiandao)
    TextView tvQiandao;
    @Bind(R.id.ll_jinbi)
    LinearLayout llJinbi;
    @Bind(R.id.rl_news)
    RelativeLayout rl_news;
    private static final String TAG = "MineFragment";
    /**
     * Current user's profile, shared by the request callbacks and the click switch. getallData
     * loads it from the SpUtils cache, and upData's success callback replaces it with the server
     * copy.
     */
    private UserData userData;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    protected ImmersionBar mImmersionBar;
    /**
     * Static description of onClickViewed's execution, created once in preClinit. onClickViewed
     * combines it with each click's arguments to build the JoinPoint given to SingleClickAspect.
     */
    private static JoinPoint.StaticPart onClickViewedJoinPoint;

    static {
        // Runs when the class is initialised, so the static part exists before any click can reach
        // onClickViewed.
        preClinit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void lazyLoad() {

    }


    /**
     * Refreshes only for event codes "455" and "9", and only while the fragment is marked visible
     * to the user; other codes reach just the base class handler.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if(enity.getCode().equals("455")||enity.getCode().equals("9")){
            if(getUserVisibleHint()) {
                Log.e(TAG, "onReceiveBillcodeEvent ----------");
                getallData();
            }
        }
    }

    /**
     * Re-reads the cached profile on every call, then branches on SpUtils.isLogin. Logged in shows
     * the member views and starts three independent requests, each updating its own views. Logged
     * out resets the page to placeholders without making any request.
     */
    private void getallData() {
        userData = SpUtils.getUserData(getActivity());
        if(SpUtils.isLogin()){
            ll_vip.setVisibility(View.VISIBLE);
            rl_news.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            tvNick.setVisibility(View.VISIBLE);
            upData();
            getSign();
            getMesNum();
        }else{
            // No request is made on this path, so this branch itself must stop a pull-to-refresh
            // spinner that onRefresh may have started; otherwise the spinner would keep going.
            Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivHead);
            tvConcern.setText("0 关注");
            tvFans.setText("0 粉丝");
            ll_vip.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            tvNick.setVisibility(View.GONE);
            rl_news.setVisibility(View.INVISIBLE);
            if(swipe!=null&&swipe.isRefreshing()){

                swipe.setRefreshing(false);
            }
        }
    }

    /**
     * Set to true by getSign when the server answers 1, and by SignObserver after a successful
     * sign-in; nothing in this class sets it back to false.
     */
    Boolean isSign=false;
    @Override
    protected void initData() {
       getallData();
    }




    @Override
    public void onResume() {
        super.onResume();
        if(getUserVisibleHint()) {
            getallData();
        }
    }

    /**
     * Asks the message list endpoint for message type 1, page 1, with the current user's id, and
     * uses only the noread count of the reply to drive the red dot. The user id comes from a fresh
     * SpUtils read, not from the userData field.
     */
    private void getMesNum() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getUserData(getActivity()).getId());
        map.put("messageType","1");
        map.put("pageNum","1");
        map.put("rows","0");
        Http.getHttpService().getMessageList(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(MyMessageResponse myMessageResponse) {
              int  msgNum = myMessageResponse.getNoread();
                Log.e(TAG, "onSuccess ----noread===" + msgNum);
                // The reply can arrive after unbind has nulled the views, so the dot is checked
                // and the rest of the callback is skipped.
                if (tv_red_dot == null) {
                    return;
                }
                // Badge rule: 0 hides the dot, 1 to 99 show the number, and anything larger is
                // capped, so 7 shows "7" and 150 shows "99+".
                if (msgNum == 0){
                    tv_red_dot.setVisibility(View.GONE);
                }else {
                    tv_red_dot.setVisibility(View.VISIBLE);
                    if(msgNum>99){
                        tv_red_dot.setText("99+");
                    }else {
                        tv_red_dot.setText(msgNum+"");
                    }
                }

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFail(int status, String message) {

            }

            @Override
            protected void onFinish() {
             hideLoading();
            }
        });
    }


    /**
     * Asks whether the user has already signed in. Only an answer of 1 greys out and disables
     * tvQiandao; any other value leaves the button as it is, and nothing here re-enables it.
     */
    private void getSign() {
        Map<String, String> map = new HashMap<>();
        map.put("id", userData.getId());
        Http.getHttpService().signIned(MyUtils.getBody(map)).compose(CommonTransformer.<Integer>compose())
                .subscribe(new BaseObserver<Integer>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Integer integer) {
                        if (1 == integer) {
                            isSign = true;
                            if (tvQiandao != null) {
                                tvQiandao.setBackgroundResource(R.drawable.gray_shape_min);
                                tvQiandao.setClickable(false);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int status, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Loads the appointment state for the current user and mirrors it on sv_state: state 1 opens
     * the switch, and any other value closes it. upData calls it only for role 2 users.
     */
    private void getAppointInfo() {

        Http.getHttpService().getAppointInfo(userData.getId()).compose(CommonTransformer.<AppointInfo>compose())
                .subscribe(new BaseObserver<AppointInfo>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "onError ---" + e);
                    }

                    @Override
                    protected void onSuccess(AppointInfo appointInfo) {
                        Log.e(TAG, "onSuccess appointinf" + appointInfo);
                        if (appointInfo.getState() == 1) {
                            if (sv_state != null)
                                sv_state.setOpened(true);

                        } else {
                            if (sv_state != null)
                                sv_state.setOpened(false);

                        }
                    }

                    @Override
                    protected void onFail(int status, String message) {
                        Log.e(TAG, "onFail ----" + message + "status===" + status);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Gates sv_state before it reacts to touch. A logged-out user gets a prompt and the login
     * screen, and the touch is consumed so the switch neither toggles nor fires its click
     * listener.
     */
    @Override
    protected void initListener() {
        sv_state.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (SpUtils.isLogin()) {
                    // Returning false leaves the touch to SwitchView's own handling, so toggling
                    // and the bound click proceed for logged-in users.
                    return false;
                } else {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return true;
                }


            }
        });
    }

    @Override
    protected void initView() {
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe.setColorSchemeResources(R.color.appColor);
        sv_state.setColor(Color.parseColor("#ff45a7ff"), Color.parseColor("#ff45a7ff"));

        // Places the refresh spinner's end position 24 dp from the top, converted to pixels for
        // the device; at a density of 3.0 that is 72 px.
        swipe.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        swipe.setOnRefreshListener(this);
        // Sets only the initial nickname visibility, from the stored token; getallData later sets
        // it again from SpUtils.isLogin.
        if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "token", ""))) {
            tvNick.setVisibility(View.GONE);
        } else {
            tvNick.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the static join point that describes onClickViewed(View) as a method execution; the
     * arguments only describe the method's signature and its location.
     */
    private static void preClinit() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onClickViewedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.fragment.MineFragment", "android.view.View", "view", "", "void"), 352);
    }

    /**
     * Holds the real tap logic, reached through OnClickViewedClosure.run when SingleClickAspect
     * lets a click proceed. Most cases follow one pattern: if SpUtils.isLogin is true, start the
     * target screen; otherwise show a login prompt toast and open LoginActivity. iv_news, ll_yjfk,
     * ll_cjwt, tv_login, ll_zhibo, ll_chongzhi, tv_level and ll_shezhi skip the login check.
     * ll_shiming and tv_qiandao test userData instead.
     */
    static final void onClickViewedAroundBody(MineFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_news:
                Intent intent=new Intent(fragment.getContext(),MyNewsActivity.class);
                fragment.startActivity(intent);
                break;
            case R.id.ll_my_order_user:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(),UserMyOrderActivity.class));
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.tv_concern:
                if (SpUtils.isLogin()) {
                    Intent intent1 = new Intent(fragment.getContext(), MyFansActivity.class);
                    // Type 1 here and type 2 for tv_fans select which list the same MyFansActivity
                    // shows.
                    intent1.putExtra("title","我的关注");
                    intent1.putExtra("type",1);
                    fragment.startActivity(intent1);
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getActivity(),LoginActivity.class));
                }
                break;
            case R.id.tv_fans:
                if (SpUtils.isLogin()) {
                    // Only role 2 users open the fan list; a logged-in user with any other role
                    // gets no response from this tap.
                    if (SpUtils.getUserData(fragment.getContext()).getRole() == 2) {
                        Intent intent2 = new Intent(fragment.getContext(), MyFansActivity.class);
                        intent2.putExtra("title","我的粉丝");
                        intent2.putExtra("type",2);
                        fragment.startActivity(intent2);
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getActivity(),LoginActivity.class));
                }
                break;
            case R.id.ll_zhibo:
                fragment.toast("直播页面");
                break;
            case R.id.iv_head:
            case R.id.tv_nick:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), PersonalInfoActivity.class));
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                   fragment.startActivity(new Intent(fragment.getActivity(),LoginActivity.class));
                }
                break;

            case R.id.tv_login:
                //登录
                fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                break;
            case R.id.sv_state:
                if (SpUtils.isLogin()) {
                    // Sends "1" when the switch currently reports opened and "2" otherwise.
                    // upState then sets the switch from the state the server returns, so the
                    // displayed state follows the server rather than the tap.
                    if (fragment.sv_state.isOpened()) {
                        fragment.upState("1");
                    } else {
                        fragment.upState("2");

                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }

                break;
            case R.id.ll_share:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getActivity(), UserShareActivity.class));
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getActivity(),LoginActivity.class));
                }
                break;
            case R.id.ll_yjfk:
                fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_state:
                if (SpUtils.isLogin()) {
                    fragment.startActivity(new Intent(fragment.getContext(), AppointmentTimeActivity.class));
                } else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.ll_shiming:
                // Opens verification only when the profile is loaded and its authenticationState
                // is 0 or 3. States 1 and 2, which initViews labels as in progress and verified,
                // return with no action.
                if (fragment.userData == null) {
                    return;
                }
                if (fragment.userData.getAuthenticationState()==0||fragment.userData.getAuthenticationState()==3) {
                    fragment.startActivity(new Intent(fragment.getContext(), ShiMingActivity.class));

                } else {
                    return;
                }
                break;
            case R.id.ll_fabu:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),MyPublishNewActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                   fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.ll_guankan:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),GuankanJiluActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                  fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.ll_yugao:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),LiveBroadCastActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.ll_huifang:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),MyReplayListActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.tv_qiandao:
                //签到
                String userId = fragment.userData.getId();
                if (TextUtils.isEmpty(userId)) {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getActivity(),LoginActivity.class));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", fragment.userData.getId());

                // SignObserver handles the sign-in result; it is given this fragment so it can
                // disable tvQiandao and show a dialog.
                Http.getHttpService().signIn(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                        .subscribe(new SignObserver(fragment,ProApplication.getAppContext()));
                break;
            case R.id.ll_jinbi:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),MyLingTingBiActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.ll_my_order:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),MyOrderActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                   fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;
            case R.id.ll_cjwt:
                fragment.startActivity(new Intent(fragment.getActivity(),QuestionActivity.class));
                break;
            case R.id.ll_kefu:
                if(SpUtils.isLogin()){
                    fragment.startActivity(new Intent(fragment.getContext(),MyKefuActivity.class));
                }else {
                    Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    fragment.startActivity(new Intent(fragment.getContext(),LoginActivity.class));
                }
                break;

            case R.id.ll_chongzhi:
            case R.id.tv_level:
                fragment.startActivity(new Intent(fragment.getContext(),VipManangeActivity.class));
                break;
            case R.id.ll_shezhi:
                fragment.startActivity(new Intent(fragment.getContext(),NewSettingActivity.class));
                break;

        }
    }

    /**
     * Receives every click forwarded by the ViewBinder but does not run the switch itself. It
     * wraps the fragment, the view and a fresh JoinPoint into OnClickViewedClosure and passes it
     * to SingleClickAspect, whose around advice decides whether the closure runs.
     */
    @OnClick({R.id.iv_head, R.id.tv_nick, R.id.sv_state, R.id.tv_login, R.id.tv_qiandao,
            R.id.ll_shiming, R.id.ll_state, R.id.ll_zhibo, R.id.ll_yjfk, R.id.ll_share, R.id.iv_news,
            R.id.tv_concern, R.id.tv_fans, R.id.ll_my_order_user, R.id.ll_jinbi,R.id.ll_cjwt,R.id.tv_level,
            R.id.ll_my_order,R.id.ll_chongzhi,R.id.ll_renwu,R.id.ll_kefu,R.id.ll_yugao,R.id.ll_guankan,R.id.ll_huifang,R.id.ll_fabu,R.id.ll_shezhi,})
    public void onClickViewed(View view) {
        // The click handler runs through SingleClickAspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickViewedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: OnClickViewedClosure.run casts index 0 to MineFragment, 1 to View and
            // 2 to JoinPoint.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new OnClickViewedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes whatever the aspect throws, checked or not, to the caller unchanged
            // instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Sends the requested appointment state with the user's id and sets sv_state from the state in
     * the reply. The error, failure and finish callbacks each stop a running refresh spinner,
     * checking swipe for null first since the view may be unbound by then.
     */
    private void upState(String state) {
        Http.getHttpService().updateAstate(state, userData.getId()).compose(CommonTransformer.<AppointInfo>compose())
                .subscribe(new BaseObserver<AppointInfo>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(AppointInfo appointInfo) {
                        Toast.makeText(getActivity(), "修改状态成功", Toast.LENGTH_SHORT).show();
                        if (appointInfo.getState() == 1) {
                            if (sv_state != null) {
                                sv_state.setOpened(true);
                            }
                        } else {
                            if (sv_state != null) {
                                sv_state.setOpened(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(int status, String message) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Fetches the latest profile using the stored token. On success it stores the new token and
     * user in SpUtils, replaces userData and redraws through initViews. On failure it redraws from
     * the userData it already has. The error, failure and finish callbacks stop the refresh
     * spinner if it is running.
     */
    private void upData() {
        Http.getHttpService().getUserData(new TokenRequest(SpUtils.getString(getContext(), "token", "")))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LoginResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        if (swipe != null && swipe.isRefreshing()) {

                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        //刷新token
                        SpUtils.put("token", loginResponse.getToken());
                        SpUtils.saveUserData(loginResponse.getUserData());
                        userData = loginResponse.getUserData();
                        // llRole stands in for all bound views: if it is null, the views have been
                        // unbound and initViews would touch null fields.
                        if (llRole != null) {
                            initViews(loginResponse.getUserData());
                        }
                    }

                    @Override
                    protected void onFail(int status, String message) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        if (userData != null && llRole != null) {
                            initViews(userData);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // The spinner update is wrapped so that an exception here cannot escape
                        // the observer's finish callback.
                        try {
                            if (swipe != null && swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

        // Runs right after subscribing and reads userData as getallData loaded it from the cache,
        // unless the success callback above has already replaced it. Only role 2 users load the
        // appointment state.
        if (userData != null && userData.getRole() == 2) {
            getAppointInfo();
        }
    }

    /**
     * Redraws the profile views from data. Role 1 shows the ordinary order row and hides llRole,
     * role 2 does the reverse, and any other role leaves both as they were.
     */
    private void initViews(UserData data) {
        if (data.getRole()==1){
            llRole.setVisibility(View.GONE);
            ll_my_order_user.setVisibility(View.VISIBLE);
        }else if (data.getRole()==2){
            llRole.setVisibility(View.VISIBLE);
            ll_my_order_user.setVisibility(View.GONE);
        }
        // Both fallback images passed here are the default head drawable, so a missing or failing
        // icon shows that image.
        GlideUtils.loadRoundImg(getContext(),data.getIcon(),ivHead,10, R.drawable.icon_default_head,R.drawable.icon_default_head);
        // Example: memberLevel 3 gives "vip3", and id 1024 gives "ID：1024".
        tvLevel.setText("vip" + data.getMemberLevel());
        tvUserId.setText("ID：" + data.getId());
        // Only counts above zero change the label colour; a zero count leaves whatever colour the
        // label already has.
        if (data.getSubscriptionCount()>0){
            tvConcern.setTextColor(getContext().getResources().getColor(R.color.appColor));
        }
        if (data.getFansCount()>0){
            tvFans.setTextColor(getContext().getResources().getColor(R.color.appColor));
        }
        tvConcern.setText(data.getSubscriptionCount()+" 关注");
        tvFans.setText(data.getFansCount()+" 粉丝");
        tvNick.setText(data.getNickname());
        // authenticationState 0, 1 and 2 each get their own label. Every other value, including
        // the 3 that lets ll_shiming reopen verification, shows the failure label.
        if (data.getAuthenticationState()==0){
            tvStatus.setText("未认证");
        }else if (data.getAuthenticationState()==1){
            tvStatus.setText("认证中");

        }else if (data.getAuthenticationState()==2){
            tvStatus.setText("已认证");
        }else {
            tvStatus.setText("认证失败");
        }
    }

    @Override
    public void onRefresh() {
        getallData();
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Throws any Throwable without declaring it: T is inferred as an unchecked type at the call
     * site. The RuntimeException return type lets callers write throw rethrow(t), so the catch
     * block visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
