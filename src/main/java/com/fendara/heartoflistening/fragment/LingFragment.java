/*
 * Hosts two pages in a ViewPager linked to a TabLayout with custom tab views, plus a publish
 * button whose action depends on the selected page. initView builds the page list, the pager
 * adapter and the tabs, styles the first tab as selected and then restyles tabs as the selection
 * changes. The page listener records the current index in selectPage, which the publish button's
 * listener reads.
 */
package com.fendara.heartoflistening.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LingFragment extends BaseFragment {
    private final static String TAG = "LingFragment";

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.iv_fabu)
    ImageView iv_fabu;
    @Bind(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Tab titles, in the same order as the fragments added in initView. getPageTitle and
     * getTabView index this list by position, so it needs at least as many entries as there are
     * pages.
     */
    private final static String[] CHANNELS = {"动态", "互助"};
    private List<String> mDataList = Arrays.asList(CHANNELS);


    /**
     * Page fragments, indexed by position in the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    protected ImmersionBar mImmersionBar;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lingting_quan;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        iv_fabu.setOnClickListener(new LingFragment$1(this));

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        fragments.add(new LingHotFragment());
        fragments.add(new HuzhuFragment());
        viewPager.setOffscreenPageLimit(2);
        // getItem returns the instances held in fragments rather than creating new ones each time.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the current page for the publish button: 0 for the first tab and 1 for
                // the second.
                selectPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOffscreenPageLimit(0);
        // Linking the pager creates one tab per page with its title, and the loop then gives each
        // tab the custom layout from getTabView.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // 默认添加第一个为选中状态
        updateTabTextView(tabLayout.getTabAt(0), true);

        // Restyles tabs on each change of selection; reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sets up the host activity's system bars. init runs twice, the second time with dark
     * status-bar text and a white navigation bar.
     */
    protected void initImmersionBar() {

        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

    }

    /**
     * Index of the page currently shown. It is package-visible so that the publish click listener
     * can read it.
     */
    int selectPage = 0;

    /**
     * 更新标签的显示状态
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // Expects a tab whose custom view came from getTabView. A selected tab is bold at 21sp
        // with its indicator shown; an unselected tab is normal at 15sp with its indicator hidden
        // but still taking up space.
        TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
        View indicatorView = tab.getCustomView().findViewById(R.id.tab_item_indicator);
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTextView.setText(tab.getText());
        indicatorView.setVisibility(View.VISIBLE);
        if (selected) {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextSize(21);
            tabTextView.setTextColor(Color.parseColor("#ff333333"));
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);
        } else {

            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextColor(Color.parseColor("#ff333333"));
            tabTextView.setTextSize(15);

            indicatorView.setVisibility(View.INVISIBLE);
        }
    }

    private View getTabView(int i) {
        // Inflates a fresh tab layout without a parent and sets its text to the title at index i.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_ling, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(mDataList.get(i));
        return view;
    }


}
