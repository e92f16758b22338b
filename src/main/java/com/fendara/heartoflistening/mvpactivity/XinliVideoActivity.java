/*
 * Shows psychological videos as tabbed pages, one XinliFragment per label fetched with
 * classification "4". initData shows a loading indicator and requests the labels. onSuccess
 * installs a FragmentPagerAdapter and links the tabs. onError, onFail and onFinish are the only
 * places that hide the indicator. Back presses go to the Jzvd player first, and activity results
 * are passed to UMShareAPI.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.XinliFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

public class XinliVideoActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.vp)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_video;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The indicator is shown before the request starts and is hidden only from the observer's
        // callbacks, not from onSuccess itself.
        showLoading();
        getLabel();
    }

    /**
     * This screen ignores scan codes.
     */
    @Override
    protected void receiveScancode(String scancode) {

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        tvTitle.setText("心理视频");
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, for example to leave full screen,
        // the activity stays open. Otherwise the normal back behaviour runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is a static setting, so it applies to every JzvdStd player. Running it on each
        // resume restores it if another screen changed it.
        JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }

    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "4");
        Http.getHttpService().getLabelList(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
            @Override
            protected void onError(ApiException e) {
                hideLoading();
            }

            @Override
            protected void onSuccess(LabelResponse labelResponse) {
                // One page per label record: the page title comes from getLableName, and each
                // fragment receives the label id as a string.
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return XinliFragment.getInstance(labelResponse.getRecords().get(position).getId() + "");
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
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            protected void onFail(int code, String message) {
                hideLoading();
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets UMShareAPI finish share or login flows started from this
        // activity. If this line were missing, their callbacks would not get the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
