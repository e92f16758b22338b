/*
 * Shows test categories as pages in a ViewPager. initData reads a start position and requests the
 * labels for classification 5. On success it builds a leading "all" page plus one
 * XinliTestNewFragment page per record, then wires a MagicIndicator title bar to the pager. Clicks
 * on back and search enter onViewClicked, which routes them through SingleClickAspect and
 * XinliAllTypeActivityClosure before onViewClickedBody finishes the activity or opens
 * TestSearchActivity. The static join-point part is built in the static initializer so it exists
 * before any click.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.XinliTestNewFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 心理测试-所有分类
 */
public class XinliAllTypeActivity extends BaseActivity2 {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.rl_down)
    RelativeLayout rlDown;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Record index taken from the launching intent, or -1 when absent. The matching page index is
     * this value plus one, because page 0 is the "all" page.
     */
    private int clickPostion;

    // Join point describing onViewClicked, handed to SingleClickAspect
    private static JoinPoint.StaticPart viewClickedPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XinliAllTypeActivity.java", XinliAllTypeActivity.class);
        // Describes onViewClicked by its name, declaring class, View parameter and void return. It
        // is built once and shared by the join point that every click creates.
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.XinliAllTypeActivity", "android.view.View", "view", "", "void"),
                211);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_all_data;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // -1 is the default when the intent carries no position extra, and it later suppresses the
        // page jump.
        clickPostion = getIntent().getIntExtra("position", -1);
        getLabel();

    }

    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "5");
        // The request is asynchronous, so the pager has no adapter and the indicator has no
        // navigator until onSuccess runs.
        Http.getHttpService().getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse labelResponse) {
                        // Page 0 is the fixed "all" page and page n shows record n-1. With 3
                        // records there are 4 pages, and record 2 sits on page 3. getPageTitle and
                        // XinliAllTypeActivity$TitleNavigatorAdapter use the same offset.
                        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                if (position == 0) {
                                    return XinliTestNewFragment.getInstance("all");
                                } else {
                                    return XinliTestNewFragment.getInstance(labelResponse.getRecords().get(position - 1).getId() + "");
                                }
                            }

                            @Override
                            public int getCount() {
                                // One extra page covers the fixed "all" entry, so an empty records
                                // list still yields a single page.
                                return labelResponse.getRecords().size() + 1;
                            }

                            @Nullable
                            @Override
                            public CharSequence getPageTitle(int position) {
                                if (position == 0) {
                                    return "全部";
                                } else {
                                    return labelResponse.getRecords().get(position - 1).getLableName();
                                }
                            }
                        });
                        // Passes the same response that the adapter uses, so the indicator's
                        // titles line up with the pager's pages.
                        initMagicIndicator(labelResponse);
                        if (clickPostion != -1) {
                            // Shifts past the "all" page: for example, position 2 selects page 3.
                            // Passing false switches to the page without a scroll animation.
                            viewPager.setCurrentItem(clickPostion + 1, false);
                        }
                    }

                    // Errors, failures and finish are all ignored, so after a failed request the
                    // pager stays without an adapter.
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


    private void initMagicIndicator(LabelResponse labelResponse) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new XinliAllTypeActivity$TitleNavigatorAdapter(this, labelResponse));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Called only from XinliAllTypeActivityClosure.run, once SingleClickAspect lets the click
     * proceed. Any id other than back or search falls through with no effect.
     */
    static final void onViewClickedBody(XinliAllTypeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_search:
                activity.startActivity(new Intent(activity, TestSearchActivity.class));
                break;
        }
    }

    // The click runs through SingleClickAspect, which then calls onViewClickedBody
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        try {
            // The join point pairs the shared static part with this activity as both this and
            // target, and with the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in XinliAllTypeActivityClosure.run: activity, then
            // view, then join point.
            Object[] args = {this, view, joinPoint};
            // linkClosureAndJoinPoint ties the closure to the join point the aspect receives. The
            // aspect then decides whether proceeding reaches onViewClickedBody.
            aspect.aroundJoinPoint(new XinliAllTypeActivityClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, passes through unwrapped even
            // though onViewClicked declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The second init reapplies the bar with a white color and dark status-bar font, on top of
        // the defaults applied by the first init.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initView() {

    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts the throw while the runtime throws the
        // original object. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
