/*
 * Shows a tabbed page of live categories: a fixed first tab plus one tab per label from
 * getLabelList. getLabel runs from initData and, on success, fills the ViewPager with
 * LiveChildNewFragment pages and binds the MagicIndicator tab strip to it through
 * LiveNewTitleAdapter; on failure it sets labelFailed so onResume retries while the page is
 * visible. onResume also loads the user's avatar or a default head. Avatar and search clicks pass
 * through SingleClickAspect and a LiveNewViewClickClosure before onViewClickedBody runs.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.LiveSearchActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class LiveNewFragment extends BaseFragment {
    private static final String TAG = "LiveNewFragment";
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.iv_user_head_down)
    ImageView ivUserHeadDown;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.rl_down)
    RelativeLayout rlDown;

    /**
     * Set when the label request ends in an error, so the next visible resume requests again.
     */
    private boolean labelFailed;

    /**
     * Static description of onViewClicked, built once in the static initializer and shared by
     * every join point made in onViewClicked.
     */
    private static JoinPoint.StaticPart viewClickPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveNewFragment.java", LiveNewFragment.class);
        viewClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.fragment.LiveNewFragment", "android.view.View", "view", "", "void"), 229);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_new;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        getLabel();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing runs while the fragment is not the visible page, so a hidden page neither
        // retries nor loads an image.
        if (getUserVisibleHint()) {
            Log.e(TAG, "onResume -------");
            if (labelFailed) {
                // The flag is cleared before the call so that a new failure can set it again for
                // the next visible resume.
                labelFailed = false;
                getLabel();
            }
            // When logged in, the stored icon is loaded as a circle with the default head as
            // placeholder and error image; when logged out, the default head is shown.
            if (SpUtils.isLogin()) {
                GlideUtils.loadCircleImg(getActivity(), SpUtils.getUserData(getActivity()).getIcon(), ivUserHeadDown, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else {
                Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivUserHeadDown);

            }
        }
    }

    /**
     * Clicks are routed through SingleClickAspect, which drops repeated clicks.
     */
    @OnClick({R.id.iv_user_head_down, R.id.iv_search})
    public void onViewClicked(View view) {
        try {
            // The join point carries this fragment as both this and target and the clicked view as
            // its argument; the closure state holds the same three values in the order
            // LiveNewViewClickClosure.run unpacks them.
            JoinPoint joinPoint = Factory.makeJP(viewClickPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveNewViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect leave this method unchanged,
            // although onViewClicked declares none.
            throw rethrow(throwable);
        }
    }

    static final void onViewClickedBody(LiveNewFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_search:
                fragment.startActivity(new Intent(fragment.getActivity(), LiveSearchActivity.class));
                break;
            case R.id.iv_user_head_down:
                // The fragment does not act on the avatar click itself; it posts a ScanEnity with
                // code "252" on the default EventBus for whichever subscriber handles it.
                EventBus.getDefault().post(new ScanEnity("252"));
                break;
        }
    }

    private void initMagicIndicator(final LabelResponse labelResponse) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new LiveNewTitleAdapter(this, labelResponse));
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind passes the pager's page changes to the indicator so the highlighted
        // tab follows swipes; taps on titles move the pager through LiveNewTitleClickListener.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 获取分类标签
     */
    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "3");
        Http.getHttpService().getLabelList(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(final LabelResponse labelResponse) {
                // No adapter is built for a fragment that is no longer attached when the reply
                // arrives.
                if (!isAdded()) {
                    return;
                }

                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

                    @Override
                    public Fragment getItem(int position) {
                        // Page 0 is the hot tab and page p for p >= 1 uses record p-1, so with 3
                        // records there are 4 pages and page 2 shows records[1].
                        if (position == 0) {
                            return LiveChildNewFragment.getInstance("hotTag");
                        }
                        return LiveChildNewFragment.getInstance(labelResponse.getRecords().get(position - 1).getId() + "");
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
                        }
                        return labelResponse.getRecords().get(position - 1).getLableName();
                    }
                });
                initMagicIndicator(labelResponse);
            }

            @Override
            protected void onError(ApiException ex) {
                labelFailed = true;
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                labelFailed = true;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original Throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw rethrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
