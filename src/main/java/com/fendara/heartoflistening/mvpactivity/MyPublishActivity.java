/*
 * Publish screen whose tabs come from the server. initData requests the label list for
 * classification "2". On success, a pager adapter is built with one FabuFragment page per returned
 * record, and the tab strip is set up from it. Until that response arrives, or after an error or
 * failure, the pager has no adapter and the tabs stay empty. The back button finishes the
 * activity.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.FabuFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的发布
 */
public class MyPublishActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    protected void initData() {
        getLabel();
    }

    @Override
    protected void initView() {
        // Only the title is set here; the pager is filled later in getLabel's success callback.
        tvTitle.setText("我的发布");


    }

    private void getLabel() {
        Map<String, String> params = new HashMap<>();
        params.put("classification", "2");
        Http.getHttpService().
                getLabelList(MyUtils.getBody(params))
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse labelResponse) {
                        // The adapter reads the captured labelResponse on every call, so its
                        // count, pages and titles all follow that response's records list.
                        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // Each page gets the record's lableType and its id as a string:
                                // records [A with id 5, B with id 9] give two pages, and position
                                // 1 calls getInstance with B's type and "9".
                                return FabuFragment.getInstance(labelResponse.getRecords().get(position).getLableType(), labelResponse.getRecords().get(position).getId() + "");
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
                        // Called after setAdapter so that one tab is built per record, titled with
                        // its lableName.
                        tabLayout.setupWithViewPager(viewPager);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String error) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void receiveScancode(String scancode) {

    }
}
