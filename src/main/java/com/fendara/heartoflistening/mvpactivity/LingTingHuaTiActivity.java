/*
 * Shows a tabbed list screen whose tabs come from a server label list requested with
 * classification "10". Once the labels arrive, the screen builds a ViewPager holding one fixed
 * "全部" page plus one LingTipFragment page per label. It then attaches a MagicIndicator tab strip
 * that mirrors those pages, and opens the page whose label id matches the "labID" intent extra.
 * Back and search buttons are wired through the annotated click handler.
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

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.LingTipFragment;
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

public class LingTingHuaTiActivity extends BaseActivity2 {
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
     * Label id passed in by the caller; -1 when the intent has no "labID" extra.
     */
    private int labID;
    /**
     * Index into the label records of the label matching labID, or -1 while no match is known;
     * page numbers are this plus one because page 0 is the "全部" page.
     */
    private int positon = -1;

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String resultCode) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ling_huati_data;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the label request is made directly from this activity.
        return null;
    }

    @Override
    protected void initData() {
        // Read before the request so the success callback can compare record ids against it.
        labID = getIntent().getIntExtra("labID", -1);
        getLabel();
    }

    private void getLabel() {
        Map<String, String> params = new HashMap<>();
        // Only labels of classification "10" are requested.
        params.put("classification", "10");

        // The request body is built from the params map, and the result is delivered to the
        // BaseObserver callbacks below.
        Http.getHttpService().getLabelList(MyUtils.getBody(params))
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(final LabelResponse labelResponse) {

                        // The adapter is created only after the labels arrive, so the pager has no
                        // pages until the request succeeds.
                        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // Page 0 always shows every item via the "all" key; later pages
                                // shift back by one to reach their record, e.g. page 3 uses record
                                // 2's id.
                                if (position == 0) {
                                    return LingTipFragment.getInstance("all");
                                } else {
                                    return LingTipFragment.getInstance(labelResponse.getRecords().get(position - 1).getId() + "");
                                }
                            }

                            @Override
                            public int getCount() {
                                // One page per record plus the leading "全部" page, e.g. 4 records
                                // give 5 pages.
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

                        // The tab strip is built after the adapter so both see the same record
                        // list and count.
                        initMagicIndicator(labelResponse);


                        // The loop does not stop at the first match, so if several records share
                        // labID the last one is selected.
                        for (int i = 0; i < labelResponse.getRecords().size(); i++) {
                            if (labelResponse.getRecords().get(i).getId() == labID) {
                                positon = i;
                            }
                        }
                        // With records whose ids are 7, 9, 12 and labID 9, positon is 1 and page 2
                        // opens without a scroll animation; with no match the "全部" page is shown.
                        if (positon != -1) {
                            viewPager.setCurrentItem(positon + 1, false);
                        } else {
                            viewPager.setCurrentItem(0);
                        }

                    }

                    @Override
                    protected void onError(ApiException exception) {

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
     * Builds the tab strip from the same label response as the pager and binds it, so tab i always
     * corresponds to page i.
     */
    private void initMagicIndicator(final LabelResponse labelResponse) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the pager adapter's count, or the tabs and pages would fall out of
                // step.
                return labelResponse.getRecords().size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#444444"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#45A7FF"));
                simplePagerTitleView.setTextSize(18);
                // Uses the same titles and one-off offset as getPageTitle, so tab labels line up
                // with pages.
                if (index == 0) {
                    simplePagerTitleView.setText("全部");
                } else {
                    simplePagerTitleView.setText(labelResponse.getRecords().get(index - 1).getLableName());
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SingleClick
                    public void onClick(View v) {
                        // index is a tab index, which equals the page index because both include
                        // the leading "全部" entry.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#45A7FF"));
                // Vertical offset of the underline, which is drawn in the same colour as the
                // selected title.
                indicator.setYOffset(18);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Links page scrolling to the indicator so swipes move the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Sets a white status bar with dark icons to suit the white tab strip.
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Opens the search screen without finishing this one, so back returns here.
                startActivity(new Intent(this, LingSearchActivity.class));
                break;
        }
    }



}
