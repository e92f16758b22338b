/*
 * Builds a paged list of labels, one JianyaFragment per label, with styled tabs and a publish
 * button. initData requests the labels; on success it stores them, installs a pager adapter, links
 * the tabs, gives each tab a custom view and restyles tabs as the selection changes. A publish tap
 * passes through SingleClickAspect's around advice, and the body opens the publish screen only for
 * users whose authentication state is 2, otherwise it shows a toast and opens ShiMingActivity.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendara.heartoflistening.mvpactivity.FabuJianyaActivity;
import com.fendara.heartoflistening.mvpactivity.ShiMingActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReleaseFragment extends BaseFragment {
    private static final String TAG = "ReleaseFragment";
    /**
     * Static description of the onClickViewed execution, set once at class load and reused to
     * build a JoinPoint on every tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Saved before the isAdded check because getTabView reads tab names from it; getTabView must
     * only run after it is set.
     */
    private LabelResponse labelResponse1;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any click can use it.
        ajc$preClinit();
    }

    // join point for the single-click aspect woven around onClickViewed
    private static void ajc$preClinit() {
        Factory factory = new Factory("ReleaseFragment.java", ReleaseFragment.class);
        // Describes a method-execution of public ("1") void onClickViewed(View view) in this
        // class.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.fragment.ReleaseFragment",
                        "android.view.View", "view", "", "void"), 211);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        getLabel();
    }

    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        // Request body has a single key, classification, with the value "2".
        map.put("classification", "2");
        Http.getHttpService().getLabelList(MyUtils.getBody(map)).compose(CommonTransformer
                .<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(final LabelResponse labelResponse) {
                        labelResponse1 = labelResponse;
                        // A detached fragment has no child fragment manager or views to fill, so
                        // the UI setup is skipped.
                        if (!isAdded()) {
                            return;
                        }
                        // Pages map one to one onto the response records: the count is the record
                        // count, each page is a JianyaFragment built from the record's label type
                        // and id as a String, and the title is the label name.
                        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return JianyaFragment.getInstance(labelResponse.getRecords().get(position).getLableType(), labelResponse.getRecords().get(position).getId() + "");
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
                        // Rebuilds the tabs from the adapter's page titles, one per page, so
                        // custom tab views can only be attached after this call.
                        tabLayout.setupWithViewPager(viewPager);

                        // Tab count equals the record count, so index i in getTabView reads the
                        // matching record.
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            if (tab != null)
                                tab.setCustomView(getTabView(i));
                        }
                        //初始化第一个tab样式，即默认选中第一个
                        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                        // Null when the response has no records and therefore no tabs.
                        if (firstTab != null)
                            updateTabTextView(firstTab, true);
                        //设置tab选中样式改变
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
     * Inflates one tab view with the label name at this position and a 160 x 5 pixel indicator
     * bar.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_item_textview);
        tv.setText(labelResponse1.getRecords().get(position).getLableName());

        View view = v.findViewById(R.id.tab_item_indicator);

        ViewGroup.LayoutParams para;
        para = view.getLayoutParams();

        para.width = 160;
        para.height = 5;
        view.setLayoutParams(para);

        return v;
    }

    /**
     * Shared steps first apply bold text, the tab's title and a visible 160 x 5 pixel indicator,
     * then the selected or unselected styling overrides size, color and visibility. It relies on
     * the custom view attached in getLabel, so it must not run on a tab without one.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
        View view = tab.getCustomView().findViewById(R.id.tab_item_indicator);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(tab.getText());
        ViewGroup.LayoutParams para;
        para = view.getLayoutParams();
        para.width = 160;
        para.height = 5;
        view.setVisibility(View.VISIBLE);
        view.setLayoutParams(para);
        if (isSelected) {
            // setTextSize with a single argument is in sp: 18 when selected and 16 when not.
            textView.setTextSize(18);
            textView.setTextColor(Color.parseColor("#ff45a7ff"));
            view.setVisibility(View.VISIBLE);
            view.setBackgroundColor(Color.parseColor("#ff45a7ff"));

            ViewGroup.LayoutParams mParams = view.getLayoutParams();
            // getWidth is 0 before the first layout pass, as for the first tab styled during
            // setup, so the indicator then keeps its 160 pixel width.
            if(textView.getWidth()!=0)
            mParams.width = textView.getWidth();
            mParams.height = 5;
            view.setVisibility(View.VISIBLE);
            view.setLayoutParams(mParams);


        } else {
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTextSize(16);
            // INVISIBLE keeps the indicator's space, so the tab's height does not change when the
            // selection moves.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Click body run by the closure: only authentication state 2 goes to FabuJianyaActivity; any
     * other state gets a toast and the ShiMingActivity screen.
     */
    static final void onClickViewed_aroundBody0(ReleaseFragment fragment, View view, JoinPoint point) {
        if (SpUtils.getUserData(fragment.getContext()).getAuthenticationState() != 2) {
            fragment.toast("实名认证后才能发布内容，请先实名认证");
            fragment.startActivity(new Intent(fragment.getContext(), ShiMingActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), FabuJianyaActivity.class));

        }

    }

    /**
     * Builds a JoinPoint from the static part and hands the body, wrapped in
     * ReleaseFragment$AjcClosure1, to SingleClickAspect's around advice instead of calling it
     * directly.
     */
    @OnClick(R.id.tv_publish)
    public void onClickViewed(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new ReleaseFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice is rethrown unchanged through rethrow$, so checked
            // exceptions pass out of a method that declares none.
            throw rethrow$(thrown);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
