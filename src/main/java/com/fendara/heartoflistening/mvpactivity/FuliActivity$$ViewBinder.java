/*
 * Connects FuliActivity's layout views to its fields and routes clicks to its single handler. bind
 * looks each id up in the source, casts the view to the field's type and stores it on the target.
 * For the six clickable ids (iv_back, iv_qiandao, tv_shouci_share, tv_share_meiri, tv_frind,
 * tv_ling) it also attaches a debounced listener that forwards the clicked view to onViewClicked,
 * which then switches on the id. unbind clears the same thirteen fields that bind sets, so it
 * belongs after bind and leaves the target holding no view references.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class FuliActivity$$ViewBinder<T extends FuliActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable id, so each listener is attached to exactly the
        // instance that was just cast into the field.
        View view;
        // findRequiredView fails, with the given description in its message, when the id is not in
        // the layout. Every id here must therefore exist, or binding stops at the first one that
        // is missing.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
        // Each listener captures the final target and passes the clicked view through unchanged.
        // All six share onViewClicked, so only the view's id tells the clicks apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handling are looked up and cast in one expression, and no listener
        // is attached.
        target.tvDay = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.iv_qiandao, "field 'ivQiandao' and method 'onViewClicked'");
        target.ivQiandao =finder.<ImageView>castView(view, R.id.iv_qiandao, "field 'ivQiandao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shouci_share, "field 'tvShouciShare' and method 'onViewClicked'");
        target.tvShouciShare =finder.<TextView>castView(view, R.id.tv_shouci_share, "field 'tvShouciShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as above: the looked-up view gets both the field assignment and the
        // debounced listener.
        view = finder.findRequiredView(source, R.id.tv_share_meiri, "field 'tvShareMeiri' and method 'onViewClicked'");
        target.tvShareMeiri = finder.<TextView>castView(view, R.id.tv_share_meiri, "field 'tvShareMeiri'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlShare = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_share, "field 'rlShare'"), R.id.rl_share, "field 'rlShare'");
        view = finder.findRequiredView(source, R.id.tv_frind, "field 'tvFrind' and method 'onViewClicked'");
        target.tvFrind = finder.<TextView>castView(view, R.id.tv_frind, "field 'tvFrind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The rl_* containers and ll_xinren are bound only so that getFuliData can style or hide
        // them; they receive no clicks.
        target.rlFrind = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_frind, "field 'rlFrind'"), R.id.rl_frind, "field 'rlFrind'");
        view = finder.findRequiredView(source, R.id.tv_ling, "field 'tvLing' and method 'onViewClicked'");
        target.tvLing = finder.<TextView>castView(view, R.id.tv_ling, "field 'tvLing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlLing = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_ling, "field 'rlLing'"), R.id.rl_ling, "field 'rlLing'");
        target.tvOnline =finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_online, "field 'tvOnline'"), R.id.tv_online, "field 'tvOnline'");
        target.rlOnline = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_online, "field 'rlOnline'"), R.id.rl_online, "field 'rlOnline'");
        target.ll_xinren = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_xinren, "field 'll_xinren'"), R.id.ll_xinren, "field 'll_xinren'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvDay = null;
        target.ivQiandao = null;
        target.tvShouciShare = null;
        target.tvShareMeiri = null;
        target.rlShare = null;
        target.tvFrind = null;
        target.rlFrind = null;
        target.tvLing = null;
        target.rlLing = null;
        target.tvOnline = null;
        target.rlOnline = null;
        target.ll_xinren = null;
    }
}
