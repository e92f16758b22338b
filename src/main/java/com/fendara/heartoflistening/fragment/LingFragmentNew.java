/*
 * Shows a screen made of a header of tappable icons, a three-column grid of topic labels fetched
 * from the server, and a two-page ViewPager under a tab strip, all inside a pull-to-refresh
 * layout. initView builds the pager, tab strip, refresh layout and label adapter. getLabel later
 * fills that adapter, so it relies on initView having run. Header taps go through onViewClicked,
 * which hands the real work to SingleClickAspect. A pull-to-refresh stops the spinner and posts an
 * EventBus event.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fendara.heartoflistening.mvpactivity.LingSearchActivity;
import com.fendara.heartoflistening.mvpactivity.LingTingHuaTiActivity;
import com.fendara.heartoflistening.mvpactivity.MyPublishNewActivity;
import com.fendara.heartoflistening.mvpactivity.PublishLingActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherHuiSActivity;
import com.fendara.heartoflistening.mvpactivity.XuanShangActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class LingFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Updates the header only while the fragment is the visible page. A logged-in user sees the
     * iv_fabu button and their stored avatar loaded as a circle, with the default head icon as
     * placeholder and fallback. Otherwise the button is hidden and the default icon is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (SpUtils.isLogin()) {
                ivFabu.setVisibility(View.VISIBLE);
                GlideUtils.loadCircleImg(getActivity(), SpUtils.getUserData(getActivity()).getIcon(), ivHeadUser, R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else {
                ivFabu.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivHeadUser);

            }


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lingting_quan_new;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        getLabel();
    }

    //获取标签
    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "10");
        Http.getHttpService()
                .getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse labelResponse) {
                        List<LabelResponse.RecordsBean> records = labelResponse.getRecords();
                        // Shows at most the first three labels. Math.min keeps subList in range
                        // when fewer come back: two records give subList(0, 2), and an empty list
                        // gives subList(0, 0).
                        lingLableAdapter.setNewData(records.subList(0, Math.min(3, records.size())));
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    protected void initListener() {

        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses.
        // Refresh is therefore enabled only at the top, so a downward drag that re-expands the bar
        // does not also start a refresh.
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) swipelayout.setEnabled(true);
                else swipelayout.setEnabled(false);

            }
        });


    }

    /**
     * Creates lingLableAdapter, which getLabel's success callback writes to, so this must run
     * before the label request returns.
     */
    @Override
    protected void initView() {
        // 初始化数据
        fragments.add(new QingSuFragment());
        // The order of these adds sets the page order. Index 0 and index 1 line up with the two
        // titles in CHANNELS, and the tab listeners use those same indexes.
        fragments.add(new HuiSFragment());

        setCustomIcon();
        // Uses the child fragment manager because the pages live inside this fragment. getItem
        // returns the instances already held in fragments, so each position always maps to the
        // same page object.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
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

        swipelayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipelayout.setColorSchemeResources(R.color.newColor);
        // The spinner starts 45 px from the top and stops 70 dp down, converted to pixels with the
        // display metrics. The false argument leaves the spinner unscaled.
        swipelayout.setProgressViewOffset(false, 45, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()));

        swipelayout.setOnRefreshListener(this);//下拉刷新

        // Both spacing values are given in dp and converted to pixels before being passed to the
        // decoration; the second one is zero.
        CommonItemDecoration myItemDecoration = new CommonItemDecoration(UIUtils.dip2px(7), UIUtils.dip2px(0));
        rcvHuati.setHasFixedSize(true);
        rcvHuati.setFocusable(false);//不自动跳到recylerview
        rcvHuati.setFocusableInTouchMode(false);
        // With nested scrolling off, this short grid does not consume drags, which leaves
        // scrolling to the enclosing layout.
        rcvHuati.setNestedScrollingEnabled(false);
        rcvHuati.addItemDecoration(myItemDecoration);
        // Three columns match the cap of three labels in getLabel, so the labels fill a single
        // row.
        rcvHuati.setLayoutManager(new CusGridLayoutManager(getContext(), 3));
        lingLableAdapter = new LingLableAdapter();
        // The loading layout fills the list area while the adapter has no data, which is the case
        // until getLabel sets labels.
        lingLableAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading,null));
        // Returns early when NoDoubleClickUtils reports a repeat tap. Otherwise the tapped label's
        // id is passed as the labID extra to the topic activity.
        lingLableAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            LabelResponse.RecordsBean recordsBean = (LabelResponse.RecordsBean) adapter.getData().get(position);
            this.startActivity(new Intent(getActivity(), LingTingHuaTiActivity.class).putExtra("labID",recordsBean.getId()));
        });
        rcvHuati.setAdapter(lingLableAdapter);

    }



    /**
     * Stays null until initView creates it, and is filled by getLabel's success callback.
     */
    private LingLableAdapter lingLableAdapter;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Sets up the tab strip. Adjust mode spreads the titles over the full width using their
     * weights, the LingFragmentNew$4 adapter supplies the titles and indicator, and
     * ViewPagerHelper.bind keeps the strip's selection in step with pager swipes.
     */
    private void setCustomIcon() {


        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new LingFragmentNew$4(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    /**
     * Each view field is filled by LingFragmentNew$$ViewBinder.bind and set back to null by
     * unbind, so these fields are null before binding and after unbinding.
     */
    @Bind(R.id.iv_head_user)
    ImageView ivHeadUser;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_xuan)
    ImageView ivXuan;
    @Bind(R.id.iv_zhuanjia)
    ImageView ivZhuanjia;
    @Bind(R.id.iv_mine)
    ImageView ivMine;
    @Bind(R.id.tv_huzhu)
    TextView tvHuzhu;
    @Bind(R.id.tv_huati_more)
    TextView tvHuatiMore;
    @Bind(R.id.rcv_huati)
    RecyclerView rcvHuati;
    @Bind(R.id.ablAppBar)
    AppBarLayout ablAppBar;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_fabu)
    ImageView ivFabu;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipelayout;

    private final static String[] CHANNELS = new String[]{"倾诉", "回声"};

    /**
     * Views the CHANNELS array, so the title at index i goes with fragments.get(i). Arrays.asList
     * returns a fixed-size list, so no titles can be added to it.
     */
    List<String> mDataList = Arrays.asList(CHANNELS);

    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Describes onViewClicked for the join point created on each tap. It is set once, in the
     * static initializer, before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LingFragmentNew.java", LingFragmentNew.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.fragment.LingFragmentNew",
                        "android.view.View", "view", "", "void"), 302);
    }

    /**
     * Picks the action by view id. iv_head_user posts a ScanEnity carrying "252" on the default
     * EventBus. Each of the other six ids starts one activity with no extras; for example,
     * tv_huati_more opens LingTingHuaTiActivity without the labID that a label tap sends. Any
     * other id does nothing.
     */
    static final void onViewClicked_aroundBody0(LingFragmentNew fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_head_user:
                EventBus.getDefault().post(new ScanEnity("252"));
                break;
            case R.id.iv_search:
                fragment.startActivity(new Intent(fragment.getActivity(), LingSearchActivity.class));
                break;
            case R.id.iv_xuan:
                fragment.startActivity(new Intent(fragment.getActivity(), XuanShangActivity.class));
                break;
            case R.id.iv_zhuanjia:
                fragment.startActivity(new Intent(fragment.getActivity(), TeacherHuiSActivity.class));
                break;
            case R.id.iv_mine:
                fragment.startActivity(new Intent(fragment.getActivity(), MyPublishNewActivity.class));
                break;
            case R.id.tv_huati_more:
                fragment.startActivity(new Intent(fragment.getActivity(), LingTingHuaTiActivity.class));
                break;
            case R.id.iv_fabu:
                fragment.startActivity(new Intent(fragment.getActivity(), PublishLingActivity.class));
                break;
        }
    }

    // Clicks are routed through SingleClickAspect to drop repeated taps.
    @OnClick({R.id.iv_head_user, R.id.iv_search, R.id.iv_xuan, R.id.iv_zhuanjia, R.id.iv_mine, R.id.tv_huati_more, R.id.iv_fabu})
    public void onViewClicked(View view) {
        // The closure state holds this, the view and the join point in the order that
        // LingFragmentNew$AjcClosure1.run reads them. The aspect decides whether run is called, so
        // the switch in onViewClicked_aroundBody0 runs only for taps it accepts.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new LingFragmentNew$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner right away instead of waiting for a reload, then posts a ScanEnity
        // carrying "255" on the default EventBus for its subscribers.
        swipelayout.setRefreshing(false);
        EventBus.getDefault().post(new ScanEnity("255"));
    }

    /**
     * Rethrows whatever the aspect throws without wrapping it. Because onViewClicked declares no
     * exceptions, a checked exception leaves it unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
