/*
 * Shows the collections screen: a title bar, a four-tab indicator, and a ViewPager with one
 * fragment per tab. initView builds the fragments, wires the indicator to the pager through
 * MyCollectActivity$2, and sets a state pager adapter over the fragments list. Taps on the back
 * and more icons go through SingleClickAspect to onViewClicked_aroundBody0. That method either
 * finishes the activity or asks for confirmation before calling deletaAllCollect, which posts an
 * EventBus event on success.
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

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.MyCollectFragment1;
import com.fendara.heartoflistening.fragment.MyCollectFragment2;
import com.fendara.heartoflistening.fragment.MyCollectFragment3;
import com.fendara.heartoflistening.fragment.MyCollectFragment4;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Describe：我的收藏页
 */
public class MyCollectActivity extends BaseActivity2 {
    private static final String TAG = "MyCollectActivity";
    /**
     * Built in the static initializer before any click, this describes onViewClicked for the
     * aspect's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * The bound fields stay package-visible because the view binder assigns them and the tab click
     * listener reads viewPager. They are null after unbind.
     */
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
    private CommonDialog commonDialog;

    // Join point for the single-click aspect woven around onViewClicked
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectActivity.java", MyCollectActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.MyCollectActivity",
                        "android.view.View", "view", "", "void"), 206);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_cookies;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        commonDialog = new CommonDialog(this);
        // This order must match CHANNELS, because tapping tab i selects page i and the pager shows
        // fragments.get(i).
        fragments.add(new MyCollectFragment1());
        fragments.add(new MyCollectFragment2());
        fragments.add(new MyCollectFragment3());
        fragments.add(new MyCollectFragment4());
        setCustomIcon();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position rather than a new fragment, so
                // the fragments list owns each page's fragment.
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
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The first init applies defaults, and the chained call then sets white bars with dark
        // status-bar icons.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    private final static String[] CHANNELS = new String[]{"视频", "聆听圈", "文章", "测评"};
    /**
     * A fixed-size view of CHANNELS, read by MyCollectActivity$2 for the tab count and labels.
     */
    List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<>();

    private void setCustomIcon() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width according to their weights.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MyCollectActivity$2(this));
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes move the indicator, while taps move the
        // pager through the title listeners.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter, because this screen makes its only request directly in
        // clearAllData.
        return null;
    }

    @Override
    protected void receiveScancode(String ean) {
    }

    static final void onViewClicked_aroundBody0(MyCollectActivity activity, View view, JoinPoint joinPoint) {
        // Ids other than the two bound icons match no case and do nothing.
        switch (view.getId()) {
            case R.id.iv_back://返回
                activity.finish();
                break;
            case R.id.iv_more://清空数据
                activity.deleteAllData();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        try {
            // The body runs only if SingleClickAspect's around advice proceeds with the closure;
            // otherwise the tap has no effect.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MyCollectActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 清空我的收藏
     */
    private void clearAllData() {
        // Success posts a ScanEnity event, which is the only result of this request in this class.
        // The error, fail and finish callbacks do nothing.
        Http.getHttpService()
                .deletaAllCollect()
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object object) {
                        EventBus.getDefault().post(new ScanEnity("271"));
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

    private void deleteAllData() {
        // Nothing is sent until the user confirms, and cancelling sends no request.
        commonDialog.deleteDialog("是否清空我的收藏?", "取消", "确定", new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View view) {
                clearAllData();
            }

            @Override
            public void onCancle(View view) {
            }
        });
    }

    /**
     * This is the same pass-through as in the title listener: it lets checked throwables from the
     * advice leave onViewClicked without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
