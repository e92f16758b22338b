/*
 * Shows browsing history as four swipeable fragment pages under a tab-style indicator, with a back
 * button and a menu button in the title bar. initView builds the fragment list, wires the
 * navigator adapter to the indicator and binds both to the ViewPager, so tabs and pages stay in
 * step. Clicks on the bar buttons pass through SingleClickAspect before handleViewClick acts. The
 * menu opens a dialog whose HistoryDialogListener toggles the isNoCookie preference and may call
 * back into deleteAll or deleteAllData. Both confirmations end in clearAllTable, which empties
 * four database tables and posts an event.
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

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.fragment.HistoryFragment1;
import com.fendara.heartoflistening.fragment.HistoryFragment2;
import com.fendara.heartoflistening.fragment.HistoryFragment3;
import com.fendara.heartoflistening.fragment.HistoryFragment4;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class CookiesActivity extends BaseActivity2 {
    private static final String TAG = "HistoryFragment";
    /**
     * Static description of onViewClicked's execution, built once at class load and reused to make
     * a JoinPoint for each click.
     */
    private static final JoinPoint.StaticPart onViewClickedJoinPoint = getOnViewClickedJoinPoint();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    private CommonDialog commonDialog;
    /**
     * Tab titles, read through mDataList by TitleNavigatorAdapter; their count must match the four
     * fragments added in initView, since the indicator and the pager each size themselves from
     * their own list.
     */
    private static final String[] CHANNELS = new String[]{"视频", "聆听圈", "文章", "测评"};
    List<String> mDataList = Arrays.asList(CHANNELS);

    private List<Fragment> fragments=new ArrayList<>();
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private static JoinPoint.StaticPart getOnViewClickedJoinPoint() {
        Factory factory = new Factory("CookiesActivity.java", CookiesActivity.class);
        return factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.CookiesActivity", "android.view.View", "view", "", "void"), 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_cookies;
    }

    @Override
    protected void initView() {
        tvTitle.setText("浏览记录");
        // Created here because deleteAll and deleteAllData use it, so those must only run after
        // initView.
        commonDialog = new CommonDialog(this);

        fragments.add(new HistoryFragment1());
        fragments.add(new HistoryFragment2());
        fragments.add(new HistoryFragment3());
        fragments.add(new HistoryFragment4());
        setCustomIcon();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position; when the state adapter recreates
                // a destroyed page, it gets that same instance back.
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
        // ViewPager treats limits below 1 as 1, so the neighbours of the current page still stay
        // loaded.
        viewPager.setOffscreenPageLimit(0);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Second configuration on the same builder: white bars and dark status-bar icons, applied
        // by the final init.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    private void setCustomIcon() {
        CommonNavigator commonNavigator = new CommonNavigator(CookiesActivity.this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TitleNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);

        // Swiping the pager moves the tab highlight; tapping a tab moves the page through
        // TitleClickListener's setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }



    @Override
    protected void receiveScancode(String msg) {

    }

    // The click is handed to SingleClickAspect, which runs handleViewClick
    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        try {
            // The state order this, view, point must match the casts in
            // CookiesActivityClosure1.run.
            JoinPoint point = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new CookiesActivityClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect or the handler escape unchanged, checked ones included,
            // because onViewClicked cannot declare them.
            throw CookiesActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static void handleViewClick(CookiesActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_more:
                // The stored flag, false when never set, picks the dialog label and goes to
                // HistoryDialogListener so it knows which way to toggle.
                activity.showHistory(SpUtils2.getBoolean(activity,"isNoCookie",false));

                break;
        }
    }

    private void showHistory(Boolean isNoCookie) {
        MyUtils.showHistoryDialog(CookiesActivity.this,isNoCookie?"打开最近浏览":"关闭最近浏览",new HistoryDialogListener(this, isNoCookie));
    }

    void deleteAll() {
        // Cancelling leaves the tables and the isNoCookie preference, already updated by the
        // dialog listener, as they are.
        commonDialog.deleteDialog("此操作将同步清空最近浏览记录，是否确认删除?", "取消", "确定", new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View view) {
                clearAllTable();

            }

            @Override
            public void onCancle(View view) {

            }
        });


    }
    private void clearAllTable(){
        // One table per history page type; all four are cleared with no filtering.
        DBDao languageDao = DBHelper.get().dao(ReplayDetail.class);
        DBDao languageDao2 = DBHelper.get().dao(HistoryLingBean.class);
        DBDao languageDao3 = DBHelper.get().dao(ArticleDetailResponse.class);
        DBDao languageDao4 = DBHelper.get().dao(HistoryTestBeans.class);
        languageDao.clearTable();
        languageDao2.clearTable();
        languageDao3.clearTable();
        languageDao4.clearTable();
        // Posted only after every table is cleared, so any subscriber reacting to it reads
        // already-empty tables.
        EventBus.getDefault().post(new ScanEnity("270"));

    }
    void deleteAllData() {
        // Same flow as deleteAll with a different prompt; this path does not touch isNoCookie.
        commonDialog.deleteDialog("是否清空浏览记录?", "取消", "确定", new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View view) {
                clearAllTable();

            }

            @Override
            public void onCancle(View view) {

            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the method never
        // returns; the return type only lets callers write throw.
        throw (T) thrown;
    }

}
