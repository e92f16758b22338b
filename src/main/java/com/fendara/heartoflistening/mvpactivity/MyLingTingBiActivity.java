/*
 * Shows the user's balance and earnings above tabbed XiaofeiFragment pages, and for roles other
 * than 1 a tv_zhuanchu button that opens ZhuanchuActivity with the earnings value. initView picks
 * the tab titles by role before building the pager. onResume refetches the figures each time the
 * screen returns to the front and keeps earnings in money for that button. Bound clicks go to
 * onClickViewed, which hands them to SingleClickAspect; if it proceeds, ClickViewedClosure calls
 * onClickViewedBody.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.fendara.heartoflistening.bean.IncomeBalanceResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.XiaofeiFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的聆听币Activity
 */
public class MyLingTingBiActivity extends BaseActivity {

    /**
     * Created once at class load and reused; each click wraps it in a fresh join point.
     */
    private static JoinPoint.StaticPart clickViewedStaticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyLingTingBiActivity.java", MyLingTingBiActivity.class);
        clickViewedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed",
                        "com.fendara.heartoflistening.mvpactivity.MyLingTingBiActivity", "android.view.View", "view", "", "void"),
                150);
    }

    @Bind(R.id.tv_lingtingbi)
    TextView tvLingtingbi;
    @Bind(R.id.tv_shouyi)
    TextView tvShouyi;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.vp)
    ViewPager viewPager;
    @Bind(R.id.tv_zhuanchu)
    TextView tvZhuanchu;
    /**
     * Earnings text from the last successful upData; null before the first one, in which case the
     * transfer extra is null too.
     */
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lingtingbi;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Role 1 gets two tabs and a hidden transfer button; any other role gets a third tab and
        // the visible button.
        if (SpUtils.getUserData(this).getRole() == 1) {
            titles = new String[]{"余额明细", "消费记录"};
            tvZhuanchu.setVisibility(View.GONE);
        } else {
            titles = new String[]{"余额明细", "消费记录", "收益明细"};
            tvZhuanchu.setVisibility(View.VISIBLE);
        }
        // getCount and getPageTitle read titles, so it must be assigned above before the adapter
        // is attached.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions are 0-based while the fragment argument starts at 1: position 2, the
                // third tab, creates getInstance(3).
                return XiaofeiFragment.getInstance(position + 1);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tabs take their labels from getPageTitle, so the number of tabs follows titles.length.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void receiveScancode(String result) {
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here updates the figures on first display and again after coming back, for
        // example from ZhuanchuActivity.
        upData();
    }

    private void upData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SpUtils.getUserData(this).getId());
        Http.getHttpService().getCustomerBalance(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IncomeBalanceResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(IncomeBalanceResponse incomeBalanceResponse) {
                        // Balance goes to tv_lingtingbi; earnings go to both tv_shouyi and money,
                        // each converted with String.valueOf.
                        tvLingtingbi.setText(String.valueOf(incomeBalanceResponse.getBalance()));
                        money= String.valueOf(incomeBalanceResponse.getEarnings());
                        tvShouyi.setText(String.valueOf(incomeBalanceResponse.getEarnings()));
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int failCode, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * Chosen by role in initView; its length is the page count the pager adapter reports.
     */
    private String[] titles;

    /**
     * Called through ClickViewedClosure; dispatches on the clicked view's id, does nothing for any
     * id other than these two, and does not read the join point.
     */
    static final void onClickViewedBody(MyLingTingBiActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_zhuanchu:
                Intent intent = new Intent(activity, ZhuanchuActivity.class);
                intent.putExtra("money", activity.money);
                activity.startActivity(intent);
                break;
        }
    }

    // 点击经 SingleClickAspect 处理后再执行 onClickViewedBody
    @OnClick({R.id.iv_back, R.id.tv_zhuanchu})
    public void onClickViewed(View view) {
        try {
            // Join point with this activity as this and target and the clicked view as its
            // argument.
            JoinPoint point = Factory.makeJP(clickViewedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // ClickViewedClosure.run reads these by index: activity 0, view 1, join point 2.
            Object[] state = {this, view, point};
            // onClickViewedBody runs only if the aspect's around advice proceeds on this linked
            // join point.
            aspect.aroundJoinPoint(new ClickViewedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
