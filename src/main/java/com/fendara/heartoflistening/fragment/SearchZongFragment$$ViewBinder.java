/*
 * Fills the fragment's view fields and wires its five "more" labels, via ButterKnife's ViewBinder
 * contract. bind looks up each view in source by resource id, casts it to the field's type and
 * stores it on the target. Each "more" label also gets a debouncing click listener that forwards
 * to the target's onViewClicked. unbind sets the same fields back to null. The fragment's fields
 * are only usable between a bind call and the matching unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class SearchZongFragment$$ViewBinder<T extends SearchZongFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from source instead of returning null.
        // The quoted text names the field in that error, so a layout that lacks a view fails at
        // bind time rather than later on first use.
        target.tvHuifang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_huifang, "field 'tvHuifang'"), R.id.tv_huifang, "field 'tvHuifang'");
        target.rcvReply = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_reply, "field 'rcvReply'"), R.id.rcv_reply, "field 'rcvReply'");
        // The view is fetched once into a local because the same instance must both be stored on
        // the target and receive the click listener. Its description names both uses, so a missing
        // view reports the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.tv_reply_more, "field 'tvReplyMore' and method 'onViewClicked'");
        target.tvReplyMore = (TextView) finder.castView(view, R.id.tv_reply_more, "field 'tvReplyMore'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending. Only the view passed in reaches onViewClicked, which
        // tells the labels apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llHuifang = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_huifang, "field 'llHuifang'"), R.id.ll_huifang, "field 'llHuifang'");
        target.rcvTest = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_test, "field 'rcvTest'"), R.id.rcv_test, "field 'rcvTest'");
        // Same pattern as the label above, for the next section's "more" label. All five labels
        // share one handler, so the id is the only way it knows which label was tapped.
        View view1 = (View) finder.findRequiredView(source, R.id.tv_test_more, "field 'tvTestMore' and method 'onViewClicked'");
        target.tvTestMore = (TextView) finder.castView(view1, R.id.tv_test_more, "field 'tvTestMore'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_test, "field 'llTest'"), R.id.ll_test, "field 'llTest'");
        target.rcvRead = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_read, "field 'rcvRead'"), R.id.rcv_read, "field 'rcvRead'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_read_more, "field 'tvReadMore' and method 'onViewClicked'");
        target.tvReadMore = (TextView) finder.castView(view2, R.id.tv_read_more, "field 'tvReadMore'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
        target.rcvTeacher = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_teacher, "field 'rcvTeacher'"), R.id.rcv_teacher, "field 'rcvTeacher'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_teacher_more, "field 'tvTeacherMore' and method 'onViewClicked'");
        target.tvTeacherMore = (TextView) finder.castView(view3, R.id.tv_teacher_more, "field 'tvTeacherMore'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTeacher = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'"), R.id.ll_teacher, "field 'llTeacher'");
        target.rcvLingting = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_lingting, "field 'rcvLingting'"), R.id.rcv_lingting, "field 'rcvLingting'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_ling_more, "field 'tvLingMore' and method 'onViewClicked'");
        target.tvLingMore = (TextView) finder.castView(view4, R.id.tv_ling_more, "field 'tvLingMore'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on the fields are plain lookups with no listener. ll_none and tv_dec keep
        // their underscore names because the fragment's fields are spelled that way.
        target.ll_none = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_none, "field 'll_none'"), R.id.ll_none, "field 'll_none'");
        target.llLingting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_lingting, "field 'llLingting'"), R.id.ll_lingting, "field 'llLingting'");
        target.tvCeping = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ceping, "field 'tvCeping'"), R.id.tv_ceping, "field 'tvCeping'");
        target.tvRead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
        target.tvTeacher = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'"), R.id.tv_teacher, "field 'tvTeacher'");
        target.tv_dec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dec, "field 'tv_dec'"), R.id.tv_dec, "field 'tv_dec'");
        target.tvLingting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lingting, "field 'tvLingting'"), R.id.tv_lingting, "field 'tvLingting'");
        // These three fields are typed as plain View, so the found view is stored without the
        // castView step the typed fields use.
        target.view1 = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = (View) finder.findRequiredView(source, R.id.view3, "field 'view3'");
    }

    /**
     * Nulls each of the 25 fields set in bind, so the fragment no longer refers to the views. The
     * click listeners set in bind are left on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvHuifang = null;
        target.rcvReply = null;
        target.tvReplyMore = null;
        target.llHuifang = null;
        target.rcvTest = null;
        target.tvTestMore = null;
        target.llTest = null;
        target.rcvRead = null;
        target.tvReadMore = null;
        target.llRead = null;
        target.rcvTeacher = null;
        target.tvTeacherMore = null;
        target.llTeacher = null;
        target.rcvLingting = null;
        target.tvLingMore = null;
        target.ll_none = null;
        target.llLingting = null;
        target.tvCeping = null;
        target.tvRead = null;
        target.tvTeacher = null;
        target.tv_dec = null;
        target.tvLingting = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
    }
}
