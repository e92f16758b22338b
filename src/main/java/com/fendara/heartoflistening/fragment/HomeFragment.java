/*
 * Home screen fragment with two tabs that swap a child fragment in R.id.frameLayout, plus a search
 * button. initView shows TuijianFragment first. Clicks bound by ButterKnife reach onClickViewed,
 * which builds an AspectJ join point from the staticPart made in the static initializer. It hands
 * a HomeFragmentClosure to SingleClickAspect, which may run onClickViewedBody. The body either
 * switches the content fragment and recolours the tab texts and dividers, white for the chosen tab
 * and grey for the other, or opens SearchActivity.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.mvpactivity.SearchActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页的Fragment
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    /**
     * Describes onClickViewed for the join point. It is set once in the static initializer, so it
     * is ready before any click.
     */
    private static JoinPoint.StaticPart staticPart;
    @Bind(R.id.tv_divide1)
    TextView tvDivide1;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_divide2)
    TextView tvDivide2;
    @Bind(R.id.tv2)
    TextView tv2;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.fragment.HomeFragment", "android.view.View", "view", "", "void"), 63);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        showFragment(R.id.frameLayout, new TuijianFragment());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.iv_search})
    public void onClickViewed(View view) {
        //交给SingleClickAspect防重复点击，再执行onClickViewedBody
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in HomeFragmentClosure.run.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new HomeFragmentClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw only satisfies Java's flow rules.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and given the fragment explicitly, so the closure can call it with the state it
     * stores.
     */
    static final void onClickViewedBody(HomeFragment fragment, View view, JoinPoint joinPoint) {
        // Ids other than the three bound ones match no case and do nothing.
        switch (view.getId()) {
            // First tab. Only this branch posts ScanEnity "499" on EventBus; the second tab posts
            // nothing.
            case R.id.ll1:
                fragment.showFragment(R.id.frameLayout, new TuijianFragment());
                fragment.tv1.setTextColor(fragment.getResources().getColor(R.color.white));
                fragment.tvDivide1.setBackgroundResource(R.drawable.divide_bg_white);
                fragment.tv2.setTextColor(fragment.getResources().getColor(R.color.color_999999));
                fragment.tvDivide2.setBackgroundColor(fragment.getResources().getColor(R.color.appColor));
                EventBus.getDefault().post(new ScanEnity("499"));
                break;
            case R.id.ll2:
                fragment.showFragment(R.id.frameLayout, new GuanzhuFragment());
                fragment.tv2.setTextColor(fragment.getResources().getColor(R.color.white));
                fragment.tvDivide2.setBackgroundResource(R.drawable.divide_bg_white);
                fragment.tv1.setTextColor(fragment.getResources().getColor(R.color.color_999999));
                fragment.tvDivide1.setBackgroundColor(fragment.getResources().getColor(R.color.appColor));
                break;
            case R.id.iv_search:
                fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
                break;
        }
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
