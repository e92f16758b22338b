/*
 * Plays a chosen psychology video and shows two tabs below it, past live replays and comments,
 * both for the video's consultant. The launching intent must carry a serializable RecordsBean
 * under playVideoBean. initView reads the consultant id from it to build the two fragments, and
 * initData reads the video URL and cover. The tabs use a custom layout, and a selection listener
 * restyles the text colour and underline indicator as the selection moves.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JzvdStd;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
import com.fendara.heartoflistening.fragment.HisCommentFragment;
import com.fendara.heartoflistening.fragment.LiveReplyFragment;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PsychologicalVideoActivity extends BaseActivity {
    /**
     * Tab titles, in the same order as the fragments added in initView: index 0 is the replay tab
     * and index 1 the comments tab.
     */
    private static final String[] CHANNELS = new String[]{"往期直播", "评论"};
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.player_video)
    JzvdStd player_video;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private boolean canPlay = true;
    /**
     * Fixed-size list over CHANNELS, used both for the pager titles and for the custom tab text.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<>();
    private XinliVideoResponse.RecordsBean playVideoBean;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psychol;
    }



    @Override
    protected void initData() {
        playVideoBean = (XinliVideoResponse.RecordsBean) getIntent().getSerializableExtra("playVideoBean");
        // The empty second argument is passed as the player title.
        player_video.setUp(playVideoBean.getVideo(),"");
        GlideUtils.loadImg(this, playVideoBean.getCoverImg(), player_video.thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new VideoBackListener(this));
    }

    @Override
    protected void initView() {
        // Both tabs follow the video's consultant: their replays and their comments.
        String consultantId = ((XinliVideoResponse.RecordsBean) getIntent().getSerializableExtra("playVideoBean")).getConsultantId();
        fragments.add(LiveReplyFragment.getInstance(consultantId));
        fragments.add(HisCommentFragment.getInstance(consultantId));
        // With only two pages, a limit of 2 keeps the other page attached while either one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        //设置ViewPager适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragments instead of creating new ones. getCount and
                // getPageTitle index the same two positions.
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
        //设置TabLayout与ViewPager关联
        tabLayout.setupWithViewPager(viewPager);
        //添加角标
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Custom views must be set before updateTabTextView is called, because it finds
                // the text and indicator through getCustomView.
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab 0 is styled as selected up front, because the listener added below fires only on
        // later selection changes.
        updateTabTextView(tabLayout.getTabAt(0), true);
        //用TabLayout的tab选中事件来统一管理tab的状态和事件
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        //tab 被选中
                        updateTabTextView(tab, true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        //tab 取消选中
                        updateTabTextView(tab, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        //tab 已经选中，然后又被点击
                    }
                });
    }

    /**
     * 更新TAB文字粗细、颜色和指示器
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isChecked) {
        // getCustomView must be non-null here, so this works only on tabs that got a custom view
        // from getTabView.
        TextView tabSelect = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
        View indicator = tab.getCustomView().findViewById(R.id.tab_item_indicator);
        tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabSelect.setText(tab.getText());
        ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        // Before layout the text width is 0, so the indicator keeps its current width. Once the
        // text is measured, for example 120 px wide, the indicator is set to 120 px to match.
        if (tabSelect.getWidth() != 0) {
            layoutParams.width = tabSelect.getWidth();
        }
        // The height is 5 raw pixels, not scaled for density.
        layoutParams.height = 5;
        indicator.setLayoutParams(layoutParams);

        // Selected gives blue text and a visible blue indicator. Unselected gives black text and
        // an INVISIBLE indicator, which still takes up its space.
        if (isChecked) {
            tabSelect.setTextColor(Color.parseColor("#ff45a7ff"));

            indicator.setVisibility(View.VISIBLE);
            indicator.setBackgroundColor(Color.parseColor("#ff45a7ff"));
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
            tabSelect.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * 设置TAB的布局
     */
    private View getTabView(int pos) {
        // Inflating without a parent drops the root's layout attributes, and the tab supplies its
        // own layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_with_hot, null);
        TextView tabItem = (TextView) view.findViewById(R.id.tab_item_textview);
        View indicator = view.findViewById(R.id.tab_item_indicator);
        TextView dotTips = (TextView) view.findViewById(R.id.tv_red_dot);
        dotTips.setText("1024");
        // The text comes from mDataList at the same index as the pager title, so the tab text and
        // page title stay in step.
        tabItem.setText(mDataList.get(pos));
        if (pos == 2) {
            indicator.setVisibility(View.GONE);
        }
        return view;
    }



}
