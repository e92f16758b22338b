/*
 * Shows one page per live-stream label, under a tab strip, plus a publish button. initData fetches
 * the label list, and the response builds a pager with a fixed first tab plus one tab per label.
 * Each page is a LiveChild2Fragment keyed by a label id. Publish clicks go through onClickViewed,
 * which passes the real work to SingleClickAspect as a closure and a join point. The aspect then
 * decides whether onClickViewed_aroundBody0 runs.
 */
package com.fendara.heartoflistening.fragment;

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
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.PublishLiveActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Live2Fragment extends BaseFragment {

    /**
     * Built once in the static initializer, and shared by every onClickViewed call to describe
     * that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tv_publish)
    TextView tvPublish;

    static {
        ajc$preClinit();
    }

    // Static join point for the single-click aspect woven around onClickViewed
    private static void ajc$preClinit() {
        Factory factory = new Factory("Live2Fragment.java", Live2Fragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.fragment.Live2Fragment", "android.view.View", "view", "", "void"), 145);
    }

    @Override
    protected void initData() {
        // Labels are fetched in initData. lazyLoad is empty, so the pager is built only here.
        getLabel();
    }

    @Override
    protected void initView() {
        // A user with role 1 never sees the publish button, and any other role does.
        if (SpUtils.getUserData(getContext()).getRole() == 1) {
            tvPublish.setVisibility(View.GONE);
        } else {
            tvPublish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live2;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "3");//分类 3 直播
        Http.getHttpService().getLabelList(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(LabelResponse labelResponse) {
                // The response can arrive after the fragment is detached, and
                // getChildFragmentManager needs it attached, so late responses are dropped.
                if (!isAdded()) return;
                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Position 0 is the fixed "hotTag" page, and every later position is
                        // offset by one into the records. For example, with 3 labels getCount
                        // returns 4, and position 2 opens the label at index 1.
                        if (position == 0) {
                            return LiveChild2Fragment.getInstance("hotTag");
                        } else {
                            return LiveChild2Fragment.getInstance(labelResponse.getRecords().get(position - 1).getId() + "");
                        }
                    }

                    @Override
                    public int getCount() {
                        return labelResponse.getRecords().size() + 1;
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        if (position == 0) {
                            return "热门";
                        } else {
                            return labelResponse.getRecords().get(position - 1).getLableName();
                        }
                    }
                });
                // setupWithViewPager creates the tabs from getPageTitle, so the titles follow the
                // same one-position offset.
                tabLayout.setupWithViewPager(viewPager);
            }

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

    /**
     * The actual click action. It runs only when the aspect proceeds through the closure, and it
     * starts PublishLiveActivity only for the tv_publish id.
     */
    static final void onClickViewed_aroundBody0(Live2Fragment fragment, View v, JoinPoint point) {
        if (v.getId() == R.id.tv_publish) {
            fragment.startActivity(new Intent(fragment.getContext(), PublishLiveActivity.class));
        }
    }

    @OnClick(R.id.tv_publish)
    public void onClickViewed(View v) {
        // Each click builds a join point from the shared static part and wraps this call in a
        // closure. SingleClickAspect's around advice then controls whether the body runs.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new Live2Fragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets any throwable from the aspect leave this method even though it
            // declares none.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, the cast is unchecked and
        // any throwable passes through unchanged.
        throw (T) thrown;
    }
}
