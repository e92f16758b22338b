/*
 * Shows reading content split into label tabs. On start it requests the label list for
 * classification "6", then builds a ViewPager whose page 0 is the "all" ReadTipFragment and whose
 * later pages hold one fragment per label record. A MagicIndicator tab strip is built from the
 * same response and bound to the pager. Both adapters count records + 1, so a tab or page index i
 * > 0 maps to record i - 1. An optional "position" intent extra picks the label tab to open. Back
 * and search clicks pass through SingleClickAspect's around advice before the switch that handles
 * them runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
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
import com.fendara.heartoflistening.fragment.ReadTipFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.ScaleTransitionPagerTitleView;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReadAllTypeActivity extends BaseActivity2 {
    /**
     * Built once in the static initializer; each click makes its own JoinPoint from this shared
     * static part.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;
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
     * Label index from the "position" extra, or -1 when the extra is missing. It is a record
     * index, so it becomes page index + 1 once the pager is filled.
     */
    private int clickPostion;

    static {
        initJoinPoints();
    }

    // Join point describing onViewClicked for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ReadAllTypeActivity.java", ReadAllTypeActivity.class);
        // The method signature given here (onViewClicked, one View parameter named view, void
        // return) must match the real method for the aspect to see the right join point.
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.ReadAllTypeActivity", "android.view.View", "view", "", "void"),
                212);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The chained call sets white bars and a dark status-bar font on the bar created just
        // above.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the label request is made directly through Http in getLabel.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_all_data;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        clickPostion = getIntent().getIntExtra("position", -1);
        getLabel();
    }

    @Override
    protected void initListener() {

    }

    private void getLabel() {
        Map<String, String> params = new HashMap<>();
        params.put("classification", "6");
        // The params map is turned into a request body by MyUtils.getBody, and the response passes
        // through CommonTransformer before it reaches the BaseObserver callbacks.
        Http.getHttpService().getLabelList(MyUtils.getBody(params)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(final LabelResponse labelResponse) {
                // The pager has no adapter until this request succeeds, so it stays empty if the
                // request never succeeds.
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        if (position == 0) {
                            return ReadTipFragment.getInstance("all");
                        }
                        // With 3 records, position 2 gets records.get(1) and position 3 gets
                        // records.get(2); each label fragment is keyed by the record id as a
                        // string.
                        return ReadTipFragment.getInstance(labelResponse.getRecords().get(position - 1).getId() + "");
                    }

                    @Override
                    public int getCount() {
                        // The extra page is the fixed "all" page at position 0.
                        return labelResponse.getRecords().size() + 1;
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        if (position == 0) {
                            return "全部";
                        }
                        return labelResponse.getRecords().get(position - 1).getLableName();
                    }
                });
                // The indicator is built only after the pager has its adapter, so ViewPagerHelper
                // binds it to a pager that already has content.
                initMagicIndicator(labelResponse);
                if (clickPostion != -1) {
                    // Example: position extra 2 selects page 3, which is records.get(2). The false
                    // argument jumps to the page without a scroll animation.
                    viewPager.setCurrentItem(clickPostion + 1, false);
                }
            }
            @Override
            protected void onError(ApiException e) {
            }
            @Override
            protected void onFail(int code, String message) {
            }

            @Override
            protected void onFinish() {
            }
        });

    }


    //指示器
    private void initMagicIndicator(final LabelResponse labelResponse) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count must equal the pager's getCount, or tabs and pages fall out of step.
                return labelResponse.getRecords().size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles are gray (#444444) when not selected and blue (#45A7FF) when selected, at
                // text size 18.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#444444"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#45A7FF"));
                simplePagerTitleView.setTextSize(18);
                if (index == 0) {
                    simplePagerTitleView.setText("全部");
                } else {
                    simplePagerTitleView.setText(labelResponse.getRecords().get(index - 1).getLableName());
                }
                // Each title gets its own listener built from this activity and the tab's index.
                simplePagerTitleView.setOnClickListener(new ReadAllTypeActivity$TitleClickListener(ReadAllTypeActivity.this, index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline uses the same blue as the selected title, and its width follows
                // the title's content (MODE_WRAP_CONTENT).
                indicator.setColors(Color.parseColor("#45A7FF"));
                indicator.setYOffset(18);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and scroll in step with the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    static final void onViewClicked_aroundBody0(ReadAllTypeActivity activity, View view, JoinPoint point) {
        // Back finishes the activity and search opens ReadSearchActivity; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(activity, ReadSearchActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

    // Click handling runs through SingleClickAspect
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        try {
            // SingleClickAspect's around advice decides whether the body runs; when it does, it
            // runs through ReadAllTypeActivity$OnViewClickedClosure.
            JoinPoint point = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order must match the casts in ReadAllTypeActivity$OnViewClickedClosure.run: activity, view, join
            // point.
            Object[] args = {this, view, point};
            // The aspect gets the closure rather than calling onViewClicked_aroundBody0 itself, so
            // the advice can skip the body.
            aspect.aroundJoinPoint(new ReadAllTypeActivity$OnViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the advice leave this method unchanged, without
            // wrapping it and without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void receiveScancode(String scan) {

    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass the
     * compiler's checks. The cast is unchecked, so the original throwable is thrown unchanged, and
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
