/*
 * Shows one user's profile screen. It reads the user id and an initial follow flag from the
 * launching intent, asks the HTTP service for the follow relation and the profile details, and
 * fills the header, price, service type and status badges from the replies. A four-page ViewPager
 * tied to the tab bar shows per-user fragments. Taps on back and on the follow area pass through
 * SingleClickAspect before onClick_aroundBody0 either finishes the screen or sends a follow
 * request. That request's reply updates the follow label and icon the same way the relation reply
 * does. Scan code "100" opens a dialog whose clicks UserInfoActivity$4 handles.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.UserFragment1;
import com.fendara.heartoflistening.fragment.UserFragment2;
import com.fendara.heartoflistening.fragment.UserFragment3;
import com.fendara.heartoflistening.fragment.UserFragment4;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UserInfoActivity";
    /**
     * Set once by the static initializer, so it is non-null before onClick can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.ll_concern)
    LinearLayout linearLayout;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_user_des)
    TextView tv_user_des;
    @Bind(R.id.tv_concern)
    TextView tvConcern;

    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_service_time)
    TextView tv_service_time;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_status1)
    TextView tv_status1;

    /**
     * Tab labels indexed by page position. Its length of 4 must stay equal to getCount.
     */
    private String[] titles = {"预约","视频","履历","文章"};
    private UserDetailBean userDetail;
    /**
     * Starts as the intent's isSubsribe extra (false when absent). A successful getRelation reply
     * overwrites it; addConcern leaves it unchanged.
     */
    boolean isSubsribe;
    /**
     * Id of the user shown, from the intent's id extra. Both requests, the follow request and
     * every page fragment use it.
     */
    String userId;

    static {
        ajc$preClinit();
    }

    // Static join point describing onClick(View) for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.UserInfoActivity", "android.view.View", "view", "", "void"), 330);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * No presenter is used; this screen calls the HTTP service directly.
     */
    @Override
    protected BasePresenter loadPresenter() {

        return null;
    }

    @Override
    protected void initData() {

        // Pages map as 0 to UserFragment4, 1 to UserFragment1, 2 to UserFragment2 and 3 to
        // UserFragment3. Each is built with userId as it stands when the adapter first asks for
        // that page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return UserFragment4.getInstance(userId);
                    case 1:
                        return UserFragment1.getInstance(userId);

                    case 2:
                        return UserFragment2.getInstance(userId);
                    case 3:
                        return UserFragment3.getInstance(userId);

                }
                // Reached only for a position outside 0 to 3. The adapter never asks for one while
                // getCount returns 4, so this is a fallback to the first page's fragment.
                return UserFragment4.getInstance(userId);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // position stays below getCount, so it stays within the titles array.
                return titles[position];
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        // Only these two views route to onClick; the other bound views get no click listener here.
        ivBack.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            userId =   intent.getStringExtra("id");
            Log.e(TAG, "initView usrid==" + userId);

            isSubsribe = intent.getBooleanExtra("isSubsribe",false);
            getRelation();
            getUserDetail();

        }

    }



    /**
     * Asks the service whether a relation exists between userId and the id from the stored user
     * data. A reply of 0 means not followed; any other number, for example 1, means followed. That
     * flag then picks the label ("取消关注" when followed, "关注" otherwise) and whether the add icon
     * shows. On error or failure only a log line is written, so the label and icon keep their
     * layout values.
     */
    private void getRelation() {
        Http.getHttpService()
                .getHasRelation(userId, SpUtils.getUserData(this).getId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Integer>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {

                        Log.e(TAG, "onError ==" + e.toString());
                    }

                    @Override
                    protected void onSuccess(Integer integer) {
                        if (integer==0) {
                            //没关注
                            isSubsribe = false;
                        } else {
                            //已关注
                            isSubsribe = true;
                        }
                        if (isSubsribe == true) {
                            tvConcern.setText("取消关注");
                            ivAdd.setVisibility(View.GONE);
                        } else {
                            tvConcern.setText("关注");
                            ivAdd.setVisibility(View.VISIBLE);
                        }

                    }


                    @Override
                    protected void onFail(int status, String t) {
                        Log.e(TAG, "status ==" + status+"--t"+t);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Fetches the profile for userId. On success it keeps the profile in userDetail and fills the
     * screen through showSuccess. It then stores the nickname, the livePay and voicePay (turned
     * into strings) and the icon in SpUtils under fixed keys. On error or failure it only logs.
     */
    private void getUserDetail() {
        Http.getHttpService()
                .getDetail(userId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {

                        Log.e(TAG, "onError ==" + e.toString());
                    }

                    @Override
                    protected void onSuccess(UserDetailBean userDetailBean) {
                        Log.e(TAG, "onSuccess userDetailBean====" + userDetailBean.toString());
                        userDetail = userDetailBean;
                        showSuccess(userDetailBean);
                        SpUtils.put("userName", userDetailBean.getNickname());
                        SpUtils.put("livePay", "" + userDetailBean.getLivePay());
                        SpUtils.put("voicePay", "" + userDetailBean.getVoicePay());
                        SpUtils.put("userHead", userDetailBean.getIcon());

                    }


                    @Override
                    protected void onFail(int status, String t) {
                        Log.e(TAG, "status ==" + status+"--t"+t);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Fills every profile widget from one reply. The title is the nickname followed by "详情", and
     * the head image falls back to icon_default_head.
     */
    private void showSuccess(UserDetailBean userDetailBean) {
        tvTitle.setText(userDetailBean.getNickname() + "详情");
        GlideUtils.loadImg(this, userDetailBean.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvNick.setText(userDetailBean.getNickname());
        tvJob.setText(userDetailBean.getJob());
        tv_user_des.setText(userDetailBean.getOtherInfo());
        // The (int) cast drops any fractional part before the value becomes text. The else branch
        // below may overwrite this.
        tv_service_time.setText((int) userDetailBean.getLongTime() + "");
        // The type is compared as a string. 2 shows video with livePay and 3 shows audio with
        // voicePay. 1 shows video/voice, also priced from voicePay; for example, type 1 with
        // voicePay 30 gives "30起/次". Any other type, such as 0, shows "无" for type, price and
        // service time.
        String type = userDetailBean.getType() + "";
        //服务类型，1:视频或语音,2:视频,3:语音
        if ("2".equals(type)) {
            tv_price.setText(userDetailBean.getLivePay() + "起/次");
            tv_type.setText("视频");
        } else if ("3".equals(type)) {
            tv_price.setText(userDetailBean.getVoicePay() + "起/次");
            tv_type.setText("音频");

        } else if ("1".equals(type)) {
            //服务类型，1:视频或语音,2:视频,3:语音
            tv_type.setText("视频/语音");
            tv_price.setText(userDetailBean.getVoicePay() + "起/次");

        } else {

            tv_type.setText("无");
            tv_price.setText("无");
            tv_service_time.setText("无");
        }
        //对方将要处于的状态（0:空闲状态，1: 忙碌状态）
        if (userDetailBean.getNowstate()== 0) {
            tv_status.setText("可接单");
            tv_status.setBackgroundResource(R.drawable.yuyue_color_bg_green);
        } else {
            tv_status.setText("当前忙碌");
            tv_status.setBackgroundResource(R.drawable.yuyue_color_bg_yellow);
        }

        // 状态（1，启用状态）
        if (1 == userDetailBean.getState()) {
            tv_status1.setText("可预约");
            tv_status.setVisibility(View.VISIBLE);
            tv_status1.setBackgroundResource(R.drawable.yuyue_color_bg_green);
        } else {
            tv_status1.setText("不可预约");
            tv_status.setVisibility(View.GONE);
            tv_status1.setBackgroundResource(R.drawable.order_gray_shape);

        }
    }

    @Override
    protected void receiveScancode(String msg) {
        // msg must be non-null. Only the exact string "100" opens the dialog; any other code is
        // ignored.
        if (msg.equals("100")){
            // The listener keeps this activity so the dialog's confirm button can start
            // NewMyCountActivity from it.
            MyUtils.showNotMoneyDiolog(this, new UserInfoActivity$4(this));
        }
    }


    /**
     * Starts TeacherDetailInfo and passes userId as "id", type as "job", nickname as "realName",
     * userHead as "icon" and the follow flag as "isSubsribe".
     */
    public static void goUserInfo(Context context, String userId, String type, String nickname, String userHead,boolean isSubsribe) {
        //跳转用户详情

        Intent intent = new Intent(context, TeacherDetailInfo.class);
        intent.putExtra("id", userId);
        intent.putExtra("job", type);
        intent.putExtra("realName", nickname);
        intent.putExtra("icon", userHead);
        // 当前关注的状态
        intent.putExtra("isSubsribe",isSubsribe);


        context.startActivity(intent);
    }


    /**
     * Runs only when SingleClickAspect proceeds the closure. Back finishes the screen, and the
     * follow area calls addConcern for the shown userId. Other ids do nothing, and the join point
     * is not read.
     */
    static final void onClick_aroundBody0(UserInfoActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_concern:
                activity.addConcern(activity.userId);
                break;

        }
    }

    // The click body runs through SingleClickAspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order (activity, view, join point) must match the indexes that
            // UserInfoActivity$AjcClosure1.run reads.
            Object[] closureState = {this, v, joinPoint};
            aspect.aroundJoinPoint(new UserInfoActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends toUid=userId and type=0 as the request body. A true reply sets "取消关注" and hides the
     * add icon; false sets "关注" and shows it, matching getRelation's display. Either way, an event
     * carrying "0x02" is then posted on the default EventBus. Errors and failures are ignored, so
     * the view keeps its previous state.
     */
    private void addConcern(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("toUid", userId);
        map.put("type", String.valueOf(0));
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean==true) {

                            tvConcern.setText("取消关注");
                            ivAdd.setVisibility(View.GONE);
                        } else {
                            tvConcern.setText("关注");
                            ivAdd.setVisibility(View.VISIBLE);

                        }

                        EventBus.getDefault().post(new ScanEnity("0x02"));

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int status, String t) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves unchanged. T is inferred as
        // RuntimeException at the call site, and that return type only lets onClick write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
