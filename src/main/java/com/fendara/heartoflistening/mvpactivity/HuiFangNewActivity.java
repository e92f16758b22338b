/*
 * Plays one video on its own screen. initView reads the video url, cover image url and title from
 * the launching intent, sets up the XinliJzvdFullStd player and loads the cover into its
 * thumbImageView through GlideUtils. The player's full-screen callback switches the static video
 * image display type. When the player leaves full screen, the callback also adds a return icon to
 * rel_bg that closes the screen. On resume, pause and destroy the screen releases all Jzvd videos,
 * and back presses go to Jzvd first. There is no presenter and no data loading.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jzvd.Jzvd;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.XinliJzvdFullStd;

public class HuiFangNewActivity extends BaseActivity {
    @Bind(R.id.jz_video)
    XinliJzvdFullStd jzvdStd;
    @Bind(R.id.img_close)
    ImageView tv_title;
    @Bind(R.id.rel_bg)
    RelativeLayout rel_bg;

    @Override
    protected void receiveScancode(String s) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing extra comes back as null and is passed on unchecked to setUp and loadImg.
        Intent intent = getIntent();
        String Url = intent.getStringExtra("url");
        String imgUrl = intent.getStringExtra("imgUrl");
        String title = intent.getStringExtra("title");
        jzvdStd.setUp(Url, title);
        // setVideoImageDisplayType is called on the class, so the value is static and shared by
        // every XinliJzvdFullStd player, not just jzvdStd.
        XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        GlideUtils.loadImg(this, imgUrl, jzvdStd.thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        jzvdStd.setOnClickListener(new XinliJzvdFullStd.OnFClickListener() {
            @Override
            public void isFull(boolean isFull) {
                // Leaving full screen restores FILL_SCROP and adds a wrap-content return icon
                // inside rel_bg. Entering full screen switches to ADAPTER.
                if (!isFull) {
                    XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                    ImageView imageView = new ImageView(HuiFangNewActivity.this);
                    imageView.setImageResource(R.drawable.icon_return);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // dip2px converts the 8dp left and 16dp top margins into pixels for this
                    // activity.
                    lp.setMargins(CommonUtils.dip2px(HuiFangNewActivity.this,8),CommonUtils.dip2px(HuiFangNewActivity.this,16),0,0);
                    imageView.setLayoutParams(lp);
                    imageView.setOnClickListener(new CloseClickListener(HuiFangNewActivity.this));
                    rel_bg.addView(imageView);
                } else {
                    XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                }
            }
        });

        // tv_title holds the view bound to R.id.img_close, so tapping it finishes the activity.
        tv_title.setOnClickListener(new TitleClickListener(HuiFangNewActivity.this));

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * TitleClickListener and CloseClickListener behave the same way: each keeps the activity it is
     * given and finishes it on click.
     */
    class TitleClickListener implements View.OnClickListener {
        final HuiFangNewActivity activity;

        TitleClickListener(HuiFangNewActivity campusPartnerActivity) {
            this.activity = campusPartnerActivity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    class CloseClickListener implements View.OnClickListener {
        final HuiFangNewActivity activity;

        CloseClickListener(HuiFangNewActivity campusPartnerActivity) {
            this.activity = campusPartnerActivity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // If Jzvd.backPress returns true, the player has handled the press and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The display type is reset to FILL_SCROP, undoing any ADAPTER value left by full screen,
        // before all videos are released.
        XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Videos are released before super.onDestroy runs, while the activity is still alive.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huifang_new;
    }
}
