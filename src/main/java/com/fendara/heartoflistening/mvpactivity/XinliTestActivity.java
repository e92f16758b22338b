/*
 * Builds the psychological-test screen from four independent network requests: a banner, a marquee
 * of recent testers, a hot list of tests and a set of label tabs, each page backed by a
 * XinliTestFragment. Each request is posted to the service from Http, then filled into the views
 * by the onSuccess of its BaseObserver. Failures are ignored, so a failed section just stays
 * empty. Tapping a hot-list row opens the test detail through HotListItemClickListener. Scan code
 * "4" reloads the hot list.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.HotListResponse;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.TestRecordResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.XinliTestFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class XinliTestActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.banner)
    BGABanner bgaBanner;
    @Bind(R.id.discovery_marqueeView)
    ViewFlipper viewFlipper;
    @Bind(R.id.ll_add)
    LinearLayout linearLayout;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.banner_card)
    CardView banner_card;
    private String liveId;

    @Override
    protected void receiveScancode(String scancode) {
        if (scancode.equals("4")) {
            getHotListRecord();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        getBanner();
        getTestRecord();

        getHotListRecord();

        getLabel();
    }

    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        // Classification "5" selects the labels for this test screen, while the video screen asks
        // for "4".
        map.put("classification", "5");
        Http.getHttpService().getLabelList(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(LabelResponse labelResponse) {
                // The adapter reads labelResponse on every call, so there is one page per label
                // record, and zero records gives an empty pager.
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return XinliTestFragment.getInstance(labelResponse.getRecords().get(position).getId() + "");
                    }

                    @Override
                    public int getCount() {
                        return labelResponse.getRecords().size();
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return labelResponse.getRecords().get(position).getLableName();
                    }
                });
                // Runs after setAdapter so the tabs are built from the adapter's page titles.
                tabLayout.setupWithViewPager(viewPager);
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

    private void getTestRecord() {
        Http.getHttpService().getTestRecord().compose(CommonTransformer.<TestRecordResponse>compose()).subscribe(new BaseObserver<TestRecordResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(TestRecordResponse response) {
                // getTestRecord is called only from initData, so the flipper gets one row per
                // nickname once per activity instance.
                for (int i = 0; i < response.getList().size(); i++) {
                    viewFlipper.addView(createView(response.getList().get(i).getNickname()));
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

    private void getHotListRecord() {
        Map<String, String> map = new HashMap<>();
        // Asks for the first page of 20 records only; there is no paging beyond it.
        map.put("pageNum", "1");
        map.put("rows", "20");
        Http.getHttpService().getHotListRecord(MyUtils.getBody(map)).compose(CommonTransformer.<HotListResponse>compose()).subscribe(new BaseObserver<HotListResponse>(ProApplication.getAppContext()) {

            @Override
            protected void onSuccess(HotListResponse response) {
                // Clearing first matters because receiveScancode can call this again, and without
                // it every refresh would append a second copy of the list.
                linearLayout.removeAllViews();
                for (int i = 0; i < response.getRecords().size(); i++) {
                    // Inflating with a null parent means the row's root layout_ attributes are not
                    // applied by the LinearLayout.
                    View view = LayoutInflater.from(XinliTestActivity.this).inflate(R.layout.view_xinli, null);
                    ImageView cover = (ImageView) view.findViewById(R.id.iv_cover);
                    TextView title = (TextView) view.findViewById(R.id.tv_title);
                    title.getPaint().setFakeBoldText(true);
                    TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    GlideUtils.loadImg(XinliTestActivity.this, response.getRecords().get(i).getImg(), cover);
                    title.setText(response.getRecords().get(i).getTitle());
                    // The price label is chosen in order, and a price of 0 wins over everything.
                    // For example, a bought record gives "已购买", an unbought record priced 30 gives
                    // "30聆听币", and any record priced 0 gives "免费", even when it is bought.
                    if (response.getRecords().get(i).isBought()) {
                        tvPrice.setText("已购买");
                    } else {
                        tvPrice.setText(response.getRecords().get(i).getPrice() + "聆听币");
                    }
                    if (response.getRecords().get(i).getPrice() == 0) {
                        tvPrice.setText("免费");
                    }
                    // The listener keeps this response and the current i, so each row opens its
                    // own record even after the loop has moved on.
                    view.setOnClickListener(new HotListItemClickListener(XinliTestActivity.this, response, i));
                    linearLayout.addView(view);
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

    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("bannerType", "4");
        Http.getHttpService().getBannerList(MyUtils.getBody(map)).compose(CommonTransformer.<BannerListResponse>compose()).subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(BannerListResponse response) {
                // An empty banner list hides the whole card instead of showing an empty banner.
                if (response.getBannerList().size() == 0) {
                    // The null checks let a response that arrives after the views are cleared skip
                    // the update without crashing.
                    if (banner_card != null) {
                        banner_card.setVisibility(View.GONE);
                    }
                } else {
                    if (banner_card != null) {
                        // Banner spans the screen width minus margins, at a 344:105 aspect ratio
                        int width = UiUtil.getScreenWidth() - UiUtil.dip2px(30);
                        // Integer division rounds down. For example, with a screen 1080 px wide
                        // and dip2px(30) returning 90, the width is 990 and the height is 990 *
                        // 105 / 344 = 302.
                        int height = width * 105 / 344;
                        ViewGroup.LayoutParams lp = bgaBanner.getLayoutParams();
                        lp.width = width;
                        lp.height = height;
                        bgaBanner.setLayoutParams(lp);
                        banner_card.setVisibility(View.VISIBLE);
                        MyUtils.getHeadView(XinliTestActivity.this, bgaBanner, response);
                    }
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

    /**
     * Builds one marquee row for a tester's nickname. It is inflated without a parent because the
     * ViewFlipper adds it afterwards.
     */
    private View createView(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.flipper_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.first);
        textView.setText(name + "刚刚测试了心理压力测试");
        return view;
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        // The title bar of the shared layout is set here because its text is not fixed in the
        // layout.
        tvTitle.setText("心理测试");
    }

}
