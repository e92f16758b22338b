/*
 * Connects NewMyCountActivity's annotated fields to views in its layout and sends clicks on the
 * back, spending and recharge views to onViewClicked. bind finds each id with findRequiredView,
 * casts the view to the field's type and assigns it. Three of those views also get a
 * DebouncingOnClickListener. unbind clears the same eleven fields, so the activity keeps no view
 * references after unbinding, and the activity's callbacks that null-check fields rely on this.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fendara.heartoflistening.R;

public class NewMyCountActivity$$ViewBinder<T extends NewMyCountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the three views that need both a field and a listener, because the found view
        // must be kept to attach the listener after the cast.
        View view;
        // The description string goes into the error ButterKnife raises when this id is missing
        // from the inflated layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run,
        // and that flag is shared by all such listeners. The SingleClickAspect check inside
        // onViewClicked applies on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_xiaofei, "field 'tvXiaofei' and method 'onViewClicked'");
        target.tvXiaofei = finder.castView(view, R.id.tv_xiaofei, "field 'tvXiaofei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bgaBanner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'bgaBanner'"), R.id.banner, "field 'bgaBanner'");
        target.tvMyYue = finder.castView(finder.findRequiredView(source, R.id.tv_my_yue, "field 'tvMyYue'"), R.id.tv_my_yue, "field 'tvMyYue'");
        target.rcvBi = finder.castView(finder.findRequiredView(source, R.id.rcv_bi, "field 'rcvBi'"), R.id.rcv_bi, "field 'rcvBi'");
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.etQita = finder.castView(finder.findRequiredView(source, R.id.et_qita, "field 'etQita'"), R.id.et_qita, "field 'etQita'");
        target.tvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'"), R.id.tv_dec, "field 'tvDec'");
        target.tvLingtingbi = finder.castView(finder.findRequiredView(source, R.id.tv_lingtingbi, "field 'tvLingtingbi'"), R.id.tv_lingtingbi, "field 'tvLingtingbi'");
        view = finder.findRequiredView(source, R.id.iv_chongzhi, "field 'ivChongzhi' and method 'onViewClicked'");
        target.ivChongzhi = finder.castView(view, R.id.iv_chongzhi, "field 'ivChongzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvXiaofei = null;
        target.bgaBanner = null;
        target.tvMyYue = null;
        target.rcvBi = null;
        target.tvLeft = null;
        target.etQita = null;
        target.tvDec = null;
        target.tvLingtingbi = null;
        target.ivChongzhi = null;
    }
}
