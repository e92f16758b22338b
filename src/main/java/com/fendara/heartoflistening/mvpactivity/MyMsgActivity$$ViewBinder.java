/*
 * Connects MyMsgActivity's fifteen view fields to the views found by id in the given source, and
 * clears them again. bind looks up each id with findRequiredView and casts the view to the field's
 * type. For the four ids that MyMsgActivity sends to onViewClicked (iv_back, ll_system_msg,
 * tv_yidu and ll_hudong_msg), it also attaches ButterKnife's debouncing click listener, which
 * forwards the clicked view. unbind nulls the same fields, so the activity stops holding the
 * views; any code that touches them after unbind sees null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class MyMsgActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.MyMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused to hold the looked-up view for each id that needs both a field and a
        // click listener, so the listener goes on the same object the field receives.
        View view;
        // The description string is used only in ButterKnife's error message when the id is
        // missing or the cast fails; a layout without iv_back makes bind throw here.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // target is final so the anonymous listener can capture it; every listener in bind passes
        // the clicked view, and onViewClicked then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fields are assigned directly, which works because MyMsgActivity declares them
        // package-private in the same package; making one private would break these assignments.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
        target.tvTypeSys = finder.castView(finder.findRequiredView(source, R.id.tv_type_sys, "field 'tvTypeSys'"), R.id.tv_type_sys, "field 'tvTypeSys'");
        target.tvTimeSys = finder.castView(finder.findRequiredView(source, R.id.tv_time_sys, "field 'tvTimeSys'"), R.id.tv_time_sys, "field 'tvTimeSys'");
        target.tvSysMsgContent = finder.castView(finder.findRequiredView(source, R.id.tv_sys_msg_content, "field 'tvSysMsgContent'"), R.id.tv_sys_msg_content, "field 'tvSysMsgContent'");
        target.tvCountSysMsg = finder.castView(finder.findRequiredView(source, R.id.tv_count_sys_msg, "field 'tvCountSysMsg'"), R.id.tv_count_sys_msg, "field 'tvCountSysMsg'");
        // Same pattern as iv_back: a field assignment plus click forwarding to onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_system_msg, "field 'llSystemMsg' and method 'onViewClicked'");
        target.llSystemMsg = finder.castView(view, R.id.ll_system_msg, "field 'llSystemMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTypeHuodong = finder.castView(finder.findRequiredView(source, R.id.tv_type_huodong, "field 'tvTypeHuodong'"), R.id.tv_type_huodong, "field 'tvTypeHuodong'");
        target.tvTimeHoudong = finder.castView(finder.findRequiredView(source, R.id.tv_time_houdong, "field 'tvTimeHoudong'"), R.id.tv_time_houdong, "field 'tvTimeHoudong'");
        target.tvHuodongMsgContent = finder.castView(finder.findRequiredView(source, R.id.tv_huodong_msg_content, "field 'tvHuodongMsgContent'"), R.id.tv_huodong_msg_content, "field 'tvHuodongMsgContent'");
        target.tvHuodongCountMsg = finder.castView(finder.findRequiredView(source, R.id.tv_huodong_count_msg, "field 'tvHuodongCountMsg'"), R.id.tv_huodong_count_msg, "field 'tvHuodongCountMsg'");
        // tv_yidu keeps its underscore name on both sides; renaming the field means changing this
        // assignment and its line in unbind.
        view = finder.findRequiredView(source, R.id.tv_yidu, "field 'tv_yidu' and method 'onViewClicked'");
        target.tv_yidu = finder.castView(view, R.id.tv_yidu, "field 'tv_yidu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hudong_msg, "field 'llHudongMsg' and method 'onViewClicked'");
        target.llHudongMsg = finder.castView(view, R.id.ll_hudong_msg, "field 'llHudongMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind sets, in the same order; each new @Bind field in
        // MyMsgActivity needs a line in both methods.
        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.tvTypeSys = null;
        target.tvTimeSys = null;
        target.tvSysMsgContent = null;
        target.tvCountSysMsg = null;
        target.llSystemMsg = null;
        target.tvTypeHuodong = null;
        target.tvTimeHoudong = null;
        target.tvHuodongMsgContent = null;
        target.tvHuodongCountMsg = null;
        target.tv_yidu = null;
        target.llHudongMsg = null;
    }
}
