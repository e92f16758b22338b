/*
 * Wires the live-play activity's views: bind looks up each view by resource id in source, casts it
 * to the type of the matching activity field and stores it there, and for clickable views attaches
 * a DebouncingOnClickListener that forwards the click to the activity's single
 * onViewClicked(View). Every one of the thirteen listeners calls that same method, so
 * onViewClicked has to tell clicks apart by view id. bind must run before the activity reads any
 * of these fields, and after unbind the fields are null again while the views keep their
 * listeners.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.heartView.HeartHonorLayout;

/**
 * Bound to LivePlayNewActivity or a subclass; because fields are assigned directly as target.x,
 * each bound field must be visible from this package, that is, not private.
 */
public class LivePlayNewActivity$$ViewBinder<T extends LivePlayNewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView turns the found View into the field's declared type, here a TextureView; a
        // layout whose view under this id has another type fails at this line, with the
        // description naming the field.
        target.textureView = finder.castView((View) finder.findRequiredView(source, R.id.textureView, "field 'textureView'"), R.id.textureView, "field 'textureView'");
        // For a view that is both stored and clickable, the lookup result is kept in the reused
        // local view so that the field and the listener refer to the same instance.
        View view = (View) finder.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon' and method 'onViewClicked'");
        target.anchorIvHeadIcon = finder.castView(view, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
        // The anonymous listener captures the final target, so the view holds a reference to the
        // activity for as long as this listener stays attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, which is what lets the one onViewClicked
                // method serve every clickable view by checking v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
        target.tvConcernCounts = finder.castView((View) finder.findRequiredView(source, R.id.tv_concern_counts, "field 'tvConcernCounts'"), R.id.tv_concern_counts, "field 'tvConcernCounts'");
        target.anchorRvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.anchor_rv_avatar, "field 'anchorRvAvatar'"), R.id.anchor_rv_avatar, "field 'anchorRvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_zan, "field 'btn_zan' and method 'onViewClicked'");
        target.btn_zan = finder.castView(view, R.id.btn_zan, "field 'btn_zan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvId = finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        target.tv_zan_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_zan_count, "field 'tv_zan_count'"), R.id.tv_zan_count, "field 'tv_zan_count'");
        view = (View) finder.findRequiredView(source, R.id.tv_text_size, "field 'tv_text_size' and method 'onViewClicked'");
        target.tv_text_size = finder.castView(view, R.id.tv_text_size, "field 'tv_text_size'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // heart_layout is typed as the app's HeartHonorLayout, so the layout must use that widget,
        // or a subclass of it, under this id.
        target.heart_layout = finder.castView((View) finder.findRequiredView(source, R.id.heart_layout, "field 'heart_layout'"), R.id.heart_layout, "field 'heart_layout'");
        // Fields are matched by id, not by name: im_msg_listview fills mLvMessage, a ListView.
        target.mLvMessage = finder.castView((View) finder.findRequiredView(source, R.id.im_msg_listview, "field 'mLvMessage'"), R.id.im_msg_listview, "field 'mLvMessage'");
        view = (View) finder.findRequiredView(source, R.id.btn_secretalk, "field 'btnSecretalk' and method 'onViewClicked'");
        target.btnSecretalk = finder.castView(view, R.id.btn_secretalk, "field 'btnSecretalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_ask, "field 'btn_ask' and method 'onViewClicked'");
        target.btn_ask = finder.castView(view, R.id.btn_ask, "field 'btn_ask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolBar = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'"), R.id.tool_bar, "field 'toolBar'");
        // edit_content is both a stored field and a click source, so taps on it reach
        // onViewClicked like the buttons do.
        view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'edit_content' and method 'onViewClicked'");
        target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_concern, "field 'btn_concern' and method 'onViewClicked'");
        target.btn_concern = finder.castView(view, R.id.btn_concern, "field 'btn_concern'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMicTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_time, "field 'tvMicTime'"), R.id.tv_mic_time, "field 'tvMicTime'");
        target.imgMicMe = finder.castView((View) finder.findRequiredView(source, R.id.img_mic_me, "field 'imgMicMe'"), R.id.img_mic_me, "field 'imgMicMe'");
        target.tvMicMe = finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_me, "field 'tvMicMe'"), R.id.tv_mic_me, "field 'tvMicMe'");
        target.imgMicOther = finder.castView((View) finder.findRequiredView(source, R.id.img_mic_other, "field 'imgMicOther'"), R.id.img_mic_other, "field 'imgMicOther'");
        target.tvMicOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_other, "field 'tvMicOther'"), R.id.tv_mic_other, "field 'tvMicOther'");
        target.mic_content = finder.castView((View) finder.findRequiredView(source, R.id.mic_content, "field 'mic_content'"), R.id.mic_content, "field 'mic_content'");
        target.mic_connect = finder.castView((View) finder.findRequiredView(source, R.id.mic_connect, "field 'mic_connect'"), R.id.mic_connect, "field 'mic_connect'");
        target.img_bg = finder.castView((View) finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'"), R.id.img_bg, "field 'img_bg'");
        target.rel_top = finder.castView((View) finder.findRequiredView(source, R.id.rel_top, "field 'rel_top'"), R.id.rel_top, "field 'rel_top'");
        // iv_back and rl_toolbar sit alongside toolBar; each is looked up on its own, so all three
        // ids must exist in the same layout.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_toolbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'rl_toolbar'"), R.id.rl_toolbar, "field 'rl_toolbar'");
        target.seek_bar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'");
        // ll_yuyue is a LinearLayout that is made clickable here, so a tap anywhere inside it that
        // a child does not consume reaches onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.ll_yuyue, "field 'll_yuyue' and method 'onViewClicked'");
        target.ll_yuyue = finder.castView(view, R.id.ll_yuyue, "field 'll_yuyue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_cancel_mic is required and clickable but has no field, so the activity reaches it
        // only through the View passed to onViewClicked, and unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_cancel_mic, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_share works the same way: it must exist in the layout, it gets a listener and it has
        // no stored field.
        view = (View) finder.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textureView = null;
        target.anchorIvHeadIcon = null;
        target.tvNickName = null;
        target.tvConcernCounts = null;
        target.anchorRvAvatar = null;
        target.imgMore = null;
        target.imgClose = null;
        target.btn_zan = null;
        target.tvId = null;
        target.tv_zan_count = null;
        target.tv_text_size = null;
        target.heart_layout = null;
        target.mLvMessage = null;
        target.btnSecretalk = null;
        target.btn_ask = null;
        target.toolBar = null;
        target.edit_content = null;
        target.btn_concern = null;
        target.tvMicTime = null;
        target.imgMicMe = null;
        target.tvMicMe = null;
        target.imgMicOther = null;
        target.tvMicOther = null;
        target.mic_content = null;
        target.mic_connect = null;
        target.img_bg = null;
        target.rel_top = null;
        target.iv_back = null;
        target.rl_toolbar = null;
        target.seek_bar = null;
        target.ll_yuyue = null;
    }
}
