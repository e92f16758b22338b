/*
 * Shows search results for a keyword passed in the launching intent as three tabbed pages: related
 * users, live sessions and articles. initView posts the keyword to the search service. Only when
 * the response succeeds does it install a pager adapter that builds each page from one list of the
 * response and links the tabs to it. The adapter remembers the article page's fragment, so
 * receiveScancode can later rerun the same search on code "3" and refresh just the article list.
 * Code "100" instead opens an insufficient-balance dialog whose buttons NotMoneyClickListener
 * handles.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.XiangGuanLiveFragment;
import com.fendara.heartoflistening.fragment.XiangGuanUserFragment;
import com.fendara.heartoflistening.fragment.XiangGuanWenzhangFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果
 */

public class SearchResultActivity extends BaseActivity {


    /**
     * Set by SearchResultActivity$$ViewBinder from the layout's ids and cleared to null by its
     * unbind.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Its length fixes the page count at three, and getPageTitle indexes it by position, so
     * positions run from 0 to 2.
     */
    private String[] titles = new String[]{"相关用户", "相关直播", "相关文章"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData() {

    }
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void initListener() {
        // The back arrow just closes this screen.
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }
    /**
     * Null until the pager creates or restores the article page; the refresh in receiveScancode
     * checks for that.
     */
    private XiangGuanWenzhangFragment xiangGuanWenzhangFragment;
    /**
     * Starts empty but is replaced by the intent extra, which is null if the extra is absent; it
     * is reused as the keyword of the refresh search.
     */
    private String key = "";
    @Override
    protected void initView() {
        tvTitle.setText("搜索结果");
        Intent intent = getIntent();
        if (intent != null){
            key = intent.getStringExtra("key");

            Map<String, String> map = new HashMap<>();
            map.put("keyWord",key);
            Http.getHttpService()
                    .replaySearchFor(MyUtils.getBody(map))
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<SearchResultResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(SearchResultResponse searchResultResponse) {


                            // The adapter is set only here, so the pager and tabs stay empty until
                            // a search succeeds.
                            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    //可以每次生成新的Fragment 每次生成不同的fragment,
                                    switch (position){
                                        case 0:
                                            return XiangGuanUserFragment.getInstance(searchResultResponse.getResumeList());
                                        case 1:
                                            return XiangGuanLiveFragment.getInstance(searchResultResponse.getLiveList());
                                    }
                                    // Any position other than 0 and 1 falls through to the article
                                    // page. It is the only page whose instance is kept for a later
                                    // refresh, by instantiateItem below.
                                    return XiangGuanWenzhangFragment.getInstance(searchResultResponse.getArticleList());
                                }

                                @Override
                                public Object instantiateItem(ViewGroup container, int position) {
                                    // super may hand back a fragment the fragment manager already
                                    // holds instead of calling getItem, so capturing the result
                                    // here keeps the field pointing at the article page actually
                                    // shown.
                                    Object item = super.instantiateItem(container, position);
                                    if (item instanceof XiangGuanWenzhangFragment) {
                                        xiangGuanWenzhangFragment = (XiangGuanWenzhangFragment) item;
                                    }
                                    return item;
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
                            // Called after the adapter is set so the tabs take their labels from
                            // getPageTitle.
                            tabLayout.setupWithViewPager(viewPager);
                        }


                        // Errors and failures do nothing here, so no adapter is set and no pages
                        // appear.
                        @Override
                        protected void onError(ApiException e) {
                        }

                        @Override
                        protected void onFail(int code, String message) {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    /**
     * No presenter is used; data is loaded directly in initView.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    /**
     * scanCode must be non-null, as equals is called on it; codes other than "100" and "3" are
     * ignored.
     */
    @Override
    protected void receiveScancode(String scanCode) {
        if (scanCode.equals("100")){
            /*余额不足*/
            MyUtils.showNotMoneyDiolog(this,new NotMoneyClickListener(SearchResultActivity.this));

        }else if (scanCode.equals("3")){
            Map<String, String> map = new HashMap<>();
            map.put("keyWord",key);

            // Repeats the initView search with the stored key.
            Http.getHttpService()
                    .replaySearchFor(MyUtils.getBody(map))
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<SearchResultResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(SearchResultResponse searchResultResponse) {
                            // If the article page was never instantiated, the new results are
                            // dropped; the user and live pages are not refreshed.
                            if (xiangGuanWenzhangFragment!=null){
                                xiangGuanWenzhangFragment.notifyData(searchResultResponse.getArticleList());
                            }

                        }


                        @Override
                        protected void onError(ApiException e) {
                        }

                        @Override
                        protected void onFail(int code, String message) {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }
}
