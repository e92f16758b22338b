/*
 * Order screen with a header showing an hour value, a withdraw link and four tabbed order lists.
 * initView fills titles and attaches a pager adapter that makes one OrderFragment per tab.
 * initData fetches the user's detail to fill tvTime. Clicks on the back and withdraw views pass
 * through SingleClickAspect before the shared click body picks an action by view ID.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.OrderFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyOrderActivity extends BaseActivity {
    /**
     * Static description of onViewClicked, built once by preClinit when the class loads and shared
     * by every click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_tixian)
    TextView tvTixian;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp)
    ViewPager viewPager;


    /**
     * Tab titles; set in initView before the adapter reads their count and names.
     */
    private String[] titles;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyOrderActivity.java", MyOrderActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.MyOrderActivity", "android.view.View", "view", "", "void"), 138);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The user id comes from SpUtils; only success updates the screen, and errors and failures
        // leave tvTime unchanged.
        Http.getHttpService().getDetail(SpUtils.getUserData(this).getId())
                .compose(CommonTransformer.<UserDetailBean>compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserDetailBean userDetailBean) {
                        showSuccess(userDetailBean);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String error) {

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void showSuccess(UserDetailBean userDetailBean) {
        // Appends the hours unit to the raw value, so 12 becomes "12小时".
        tvTime.setText(userDetailBean.getLongTime() + "小时");
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        titles = new String[]{"待开始", "进行中", "已结束", "已失效"};

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Tab positions start at 0 but OrderFragment gets values from 1: the third tab,
                // 已结束, at position 2 asks for getInstance(3).
                return OrderFragment.getInstance(position + 1);
            }

            @Override
            public int getCount() {
                // Four pages, one per title; getPageTitle indexes the same array, so pages and
                // labels stay in step.
                return titles.length;
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        viewPager.setOffscreenPageLimit(0);
        // Builds one tab per adapter page and labels it with getPageTitle, so this call comes
        // after setAdapter.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * Click body run by the closure: iv_back finishes the activity, tv_tixian opens
     * WithdrawActivity, and any other ID does nothing.
     */
    static final void onViewClicked_aroundBody0(MyOrderActivity activity, View view, JoinPoint thisJoinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_tixian:
                activity.startActivity(new Intent(activity, WithdrawActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tixian})
    public void onViewClicked(View view) {
        try {
            // Each click gets a new join point that pairs the shared static part with this
            // activity and the clicked view.
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] objArray = new Object[]{this, view, thisJoinPoint};
            // The closure carries this, the view and the join point; the click body runs only if
            // SingleClickAspect proceeds with it.
            aspect.aroundJoinPoint(new MyOrderActivity$AjcClosure1(objArray).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the declared return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
