/*
 * Shows the user's orders as five tabs, each a UserOrderFragment, under a title bar whose back
 * button closes the screen. initView sets the title, builds the tab titles, attaches the pager
 * adapter and then links the tabs to the pager, so the bound views must already be set when it
 * runs. A back-button click goes to onViewClicked, which hands it to SingleClickAspect with a
 * closure; the aspect decides whether onViewClicked_aroundBody0, which holds the actual switch, is
 * run.
 */
package com.fendara.heartoflistening.mvpactivity;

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

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.fragment.UserOrderFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserMyOrderActivity extends BaseActivity {

    /**
     * Static description of onViewClicked's execution, filled once in the static initializer and
     * reused for the join point built on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp)
    ViewPager viewPager;
    private String[] titles;

    static {
        ajc$preClinit();
    }

    // Static join point describing onViewClicked for SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserMyOrderActivity.java", UserMyOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.UserMyOrderActivity", "android.view.View", "view", "", "void"),
                95);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        // This array fixes both the tab labels and the page count, five here, and its order sets
        // which fragment each tab gets.
        titles = new String[]{"待付款", "待开始", "进行中", "已完成", "已取消"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragments are numbered from 1, so the first tab (position 0) gets getInstance(1)
                // and the fifth tab gets getInstance(5).
                return UserOrderFragment.getInstance(position + 1);

            }

            @Override
            public int getCount() {
                // Reads titles at call time, so titles must be assigned before the adapter is set,
                // as the order above ensures.
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        });

        viewPager.setOffscreenPageLimit(0);
        // Linked after setAdapter so the tabs are built from the adapter's count and page titles.
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    protected BasePresenter loadPresenter() {
        // No presenter backs this screen, so null goes back to the base class.
        return null;
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    /**
     * Real click body, reached through the closure's run; only the back button's id finishes the
     * activity, and any other id falls through with no effect.
     */
    static final void onViewClicked_aroundBody0(UserMyOrderActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            default:
                break;
        }
    }

    // The click handler runs through SingleClickAspect
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        try {
            // A fresh join point per click pairs the static description with this activity and the
            // clicked view.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The aspect receives the closure linked to that join point; whether the body runs is
            // decided inside the aspect.
            aspect.aroundJoinPoint(new UserMyOrderActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // aroundJoinPoint may throw any Throwable, and rethrow$ passes it on unchanged,
            // without wrapping it or declaring it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
