/*
 * Wires the evaluation screen's views into an EvaluateActivity. bind looks up each view by id in
 * the source, casts it to the field's type and stores it on the target. It attaches click
 * forwarding to the back button, the three rating bars, the three ll_ rows and the confirm text,
 * and every listener calls the same target.onViewClicked, which tells them apart by view id.
 * unbind clears the same fifteen fields that bind set.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.ExpandableGridView;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each view that also gets a listener, so the listener goes on the
        // exact view just stored in the field.
        View view;
        // The quoted description names the field and the method, so a view that is missing or of
        // the wrong type can be reported by name; castView then checks the view against the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to onViewClicked, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one expression, without going through
        // view.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The rating bars get click listeners too, but onViewClicked has no case for their ids, so
        // these clicks reach its default branch and do nothing there.
        view = finder.findRequiredView(source, R.id.rtb_jishi, "field 'rtbJishi' and method 'onViewClicked'");
        target.rtbJishi = finder.castView(view, R.id.rtb_jishi, "field 'rtbJishi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rtb_taidu, "field 'rtbTaidu' and method 'onViewClicked'");
        target.rtbTaidu = finder.castView(view, R.id.rtb_taidu, "field 'rtbTaidu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rtb_nengli, "field 'rtbNengli' and method 'onViewClicked'");
        target.rtbNengli = finder.castView(view, R.id.rtb_nengli, "field 'rtbNengli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHaopinglv = finder.castView(finder.findRequiredView(source, R.id.tv_haopinglv, "field 'tvHaopinglv'"), R.id.tv_haopinglv, "field 'tvHaopinglv'");
        target.gvTip = finder.castView(finder.findRequiredView(source, R.id.gv_tip, "field 'gvTip'"), R.id.gv_tip, "field 'gvTip'");
        // The radio buttons themselves get no listener; taps go to the enclosing ll_ rows, and
        // onViewClicked sets all three checked states by hand.
        target.rbManyi = finder.castView(finder.findRequiredView(source, R.id.rb_manyi, "field 'rbManyi'"), R.id.rb_manyi, "field 'rbManyi'");
        view = finder.findRequiredView(source, R.id.ll_manyi, "field 'llManyi' and method 'onViewClicked'");
        target.llManyi = finder.castView(view, R.id.ll_manyi, "field 'llManyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbYiban = finder.castView(finder.findRequiredView(source, R.id.rb_yiban, "field 'rbYiban'"), R.id.rb_yiban, "field 'rbYiban'");
        view = finder.findRequiredView(source, R.id.ll_yiban, "field 'llYiban' and method 'onViewClicked'");
        target.llYiban = finder.castView(view, R.id.ll_yiban, "field 'llYiban'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbBumanyi = finder.castView(finder.findRequiredView(source, R.id.rb_bumanyi, "field 'rbBumanyi'"), R.id.rb_bumanyi, "field 'rbBumanyi'");
        view = finder.findRequiredView(source, R.id.ll_bumanyi, "field 'llBumanyi' and method 'onViewClicked'");
        target.llBumanyi = finder.castView(view, R.id.ll_bumanyi, "field 'llBumanyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'");
        // The confirm tap routes to onViewClicked, which checks the ratings and the comment text
        // before submitting.
        view = finder.findRequiredView(source, R.id.tv_comfrim, "field 'tvComfrim' and method 'onViewClicked'");
        target.tvComfrim = finder.castView(view, R.id.tv_comfrim, "field 'tvComfrim'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind nulls exactly the fields that bind set, so the target stops referencing the views;
     * the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.rtbJishi = null;
        target.rtbTaidu = null;
        target.rtbNengli = null;
        target.tvHaopinglv = null;
        target.gvTip = null;
        target.rbManyi = null;
        target.llManyi = null;
        target.rbYiban = null;
        target.llYiban = null;
        target.rbBumanyi = null;
        target.llBumanyi = null;
        target.etComment = null;
        target.tvComfrim = null;
    }
}
