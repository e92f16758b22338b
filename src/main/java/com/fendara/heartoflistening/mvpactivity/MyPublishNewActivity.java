/*
 * Shows the user's posts as three swipeable pages under a tabbed indicator, with a title bar and a
 * back button. initView fills the fragment list, then builds the indicator in setCustomIcon, then
 * gives the pager an adapter that serves that list by position. ViewPagerHelper and a page
 * listener keep the indicator in step with swipes, and tab title listeners move the pager when a
 * title is tapped. A back click goes through SingleClickAspect to onViewClickedAroundBody, which
 * finishes the activity.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.fragment.MyAnswerFragment;
import com.fendara.heartoflistening.fragment.MyCommentFragment;
import com.fendara.heartoflistening.fragment.MyPublishFragment1;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyPublishNewActivity extends BaseActivity2 {
    /**
     * Built once in the static block and reused by every onViewClicked call to create that click's
     * join point.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;
    /**
     * Tab labels. Label i must describe fragments.get(i), because the pager and indicator share
     * the same positions.
     */
    private static final String[] CHANNELS = new String[]{
            "倾诉",
            "回声",
            "评论"
    };
    /**
     * Arrays.asList gives a fixed-size view over CHANNELS, so add or remove on this list throws.
     */
    List<String> mDataList = Arrays.asList(CHANNELS);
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
     * Filled once in initView and never changed afterwards. The pager adapter's positions and
     * count come straight from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyPublishNewActivity.java", MyPublishNewActivity.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.MyPublishNewActivity", "android.view.View", "view", "", "void"),
                185);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_mypublish;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void receiveScancode(String str) {

    }

    @Override
    protected void initView() {
        tvTitle.setText("发布");
        // The order of these adds sets the page order: publish list at 0, answers at 1, comments
        // at 2, matching the CHANNELS labels.
        fragments.add(new MyPublishFragment1());
        fragments.add(new MyAnswerFragment());
        fragments.add(new MyCommentFragment());

        setCustomIcon();
        // With three pages, a limit of 2 keeps every fragment attached from any position. For
        // example, on page 0, pages 1 and 2 are both kept.
        viewPager.setOffscreenPageLimit(2);
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance already stored in the list instead of creating a new
                // fragment for each request.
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
        };
        viewPager.setAdapter(fragmentStatePagerAdapter);
    }

    /**
     * Builds the tab indicator. A CommonNavigator with the title adapter is attached to the
     * indicator, then bound to the pager, then spacing is added between titles and an animated
     * helper reacts to page selection.
     */
    private void setCustomIcon() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The adapter gets this activity so that its title click listeners can reach viewPager.
        commonNavigator.setAdapter(new MyPublishNewActivity$TitleNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so three titles get two gaps and
        // no gap at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A no-argument ColorDrawable has color 0 and draws transparent, so the divider only adds
        // space. Its width comes from getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // Converts 90 dp to pixels for the current screen. For example, a density of 2.0
                // gives 180 px between titles.
                return UIUtil.dip2px(MyPublishNewActivity.this, 90);
            }
        });

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // An overshoot tension of 2.0 makes the indicator pass its target briefly before settling,
        // over the 300 ms duration set next.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Passes each selected page to the helper so the indicator animates to that
                // position.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // White status and navigation bars with dark status bar text, so the icons stay readable
        // on white.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    /**
     * Acts only on the back button's id. A view with any other id is ignored.
     */
    static final void onViewClickedAroundBody(MyPublishNewActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Runs the click body through SingleClickAspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The array order {activity, view, joinPoint} must match the casts in
            // MyPublishNewActivity$OnViewClickedClosure.run.
            aspect.aroundJoinPoint(new MyPublishNewActivity$OnViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable without declaring it. Returning RuntimeException only lets callers
     * write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
