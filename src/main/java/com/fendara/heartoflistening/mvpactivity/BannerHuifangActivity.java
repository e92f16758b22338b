/*
 * Plays one video given by Intent extras, with a thumbnail, a back control and full-screen
 * handling. initView sets up the player from url, imgUrl and title, sends full-screen changes to
 * FullScreenListener and back taps to BackClickListener. The lifecycle methods release all players
 * when the screen resumes, pauses or is destroyed.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.XinliJzvdFullStd;

/**
 * Description:轮播图包含视频回放的播放页
 */
public class BannerHuifangActivity extends BaseActivity {


    @Bind(R.id.jz_video)
    XinliJzvdFullStd jzvdStd;
    @Bind(R.id.tv_title)
    ImageView tv_title;
    @Bind(R.id.rel_bg)
    RelativeLayout rel_bg;

    @Override
    protected void receiveScancode(String barcode) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        Intent intent_video = getIntent();
        String url = intent_video.getStringExtra("url");
        String imgUrl = intent_video.getStringExtra("imgUrl");
        String title = intent_video.getStringExtra("title");

        jzvdStd.setUp(url, title);
        // The default drawable is used both while the thumbnail loads and if loading fails.
        GlideUtils.loadImg(this, imgUrl, jzvdStd.thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        /**设置横屏 竖屏监听*/
        jzvdStd.setOnClickListener(new FullScreenListener(this));
        /**返回监听*/
        tv_title.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {//super.onBackPressed()会自动调用finish()方法，关掉界面
        // When the player reports that it handled the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**设置默认的视频缩略图显示方式*/
        XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Players are released before super.onDestroy, so none outlives the activity.
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_huifang_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


}
