/*
 * Shows the bought-items screen: a back button, and a title indicator above a pager of three
 * fragment pages. initView fills the fragment list, links the indicator and the pager, and then
 * installs an adapter that serves pages from that list. A back click goes from ButterKnife to
 * onViewClicked, which hands a closure to SingleClickAspect. ViewClickClosure calls
 * onViewClickedBody, which finishes the activity, only if the aspect proceeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.fragment.MyBuyFragment1;
import com.fendara.heartoflistening.fragment.MyBuyFragment2;
import com.fendara.heartoflistening.fragment.MyBuyFragment3;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：我购买的
 */

public class MyBuyActivity extends BaseActivity2 {
    /**
     * Built once by initJoinPoints in the static initializer, so it is set before any click can
     * arrive; each click's join point is made from it.
     */
    private static JoinPoint.StaticPart viewClickJoinPoint = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Three titles, which match by position the three fragments that initView adds.
     */
    private static final String[] CHANNELS = new String[]{"视频", "文章", "测评"};
    List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Holds each page fragment for the life of the activity; the adapter returns these same
     * instances rather than creating new ones.
     */
    private List<Fragment> fragments = new ArrayList<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyBuyActivity.java", MyBuyActivity.class);
        viewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.MyBuyActivity",
                        "android.view.View", "view", "", "void"), 175);
    }

    @Override
    protected void receiveScancode(String str) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bug;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A fresh ImmersionBar replaces the one set by the super call; it is initialized once as
        // is, then again with white bars and dark status-bar text.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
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

    }


    @Override
    protected void initView() {
        // Must be filled before the adapter is set, because getCount reads the list size;
        // positions 0, 1 and 2 map to these fragments in order.
        fragments.add(new MyBuyFragment1());
        fragments.add(new MyBuyFragment2());
        fragments.add(new MyBuyFragment3());
        setCustomIcon();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance for the position, so position 1 gives
                // MyBuyFragment2; a position outside 0..2 would throw from List.get.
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

    }

    private void setCustomIcon() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MyBuyActivity$TitleNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // This links the two both ways: swiping moves the indicator, and tapping a title changes
        // the page through MyBuyActivity$TitleClickListener.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Reached only through ViewClickClosure once the aspect proceeds; ids other than iv_back fall
     * through with no effect.
     */
    static final void onViewClickedBody(MyBuyActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }

    // The click is routed through SingleClickAspect, which filters repeated taps.
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        try {
            // The activity is both the this and the target of the join point, and the view is its
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: ViewClickClosure.run casts index 0 to the activity, 1 to the view and
            // 2 to the join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged, checked or not, even though onViewClicked
            // declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...) as a statement that
     * ends the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
