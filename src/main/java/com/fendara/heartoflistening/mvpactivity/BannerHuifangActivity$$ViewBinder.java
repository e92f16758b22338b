/*
 * Binds the video player, the tv_title image and the rel_bg layout of the banner playback screen
 * into the target, and nulls them on unbind. findRequiredView fails when an id is missing, and
 * castView fails when the view is not of the field's type; both name the field in their message.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.XinliJzvdFullStd;

public class BannerHuifangActivity$$ViewBinder<T extends BannerHuifangActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View jzVideoPlayerStandardView = (View) finder.findRequiredView(source, R.id.jz_video, "field 'jzvdStd'");
        target.jzvdStd = (XinliJzvdFullStd) finder.castView(jzVideoPlayerStandardView, R.id.jz_video, "field 'jzvdStd'");

        View ivBackView = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // The view with id tv_title is cast to ImageView, matching the field's declared type.
        target.tv_title = (ImageView) finder.castView(ivBackView, R.id.tv_title, "field 'tv_title'");

        View rel_bgView = (View) finder.findRequiredView(source, R.id.rel_bg, "field 'rel_bg'");
        target.rel_bg = (RelativeLayout) finder.castView(rel_bgView, R.id.rel_bg, "field 'rel_bg'");

    }

    @Override
    public void unbind(T target) {
        target.jzvdStd = null;
        target.tv_title = null;
        target.rel_bg = null;
    }
}
