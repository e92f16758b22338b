/*
 * Wires the quiz activity's views and its two navigation clicks using ButterKnife's Finder. bind
 * runs one required lookup per field and stores each cast view straight into the target's
 * package-visible fields; unbind later nulls those same fields. The previous and next views also
 * get click listeners that forward to the activity's single handler, so both buttons share one
 * dispatch path keyed on view id.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * Typed on the activity subclass bound, so every assignment below writes directly into that
 * activity's fields without reflection.
 */
public class XinliTest3Activity$$ViewBinder<T extends XinliTest3Activity> implements ButterKnife.ViewBinder<T> {

    /**
     * Called once the content view exists; any id missing from the layout makes findRequiredView
     * fail, and the quoted field text is what names the culprit in that failure message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
                // Lookup and cast are two steps: the cast check uses the same id and description
                // so a wrong widget type is reported against the right field.
                target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"),
                R.id.iv_back, "field 'ivBack'");
                target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
                // The group is bound separately from its ten buttons because the activity listens
                // for checked changes on the group, not on individual buttons.
                target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg, "field 'radioGroup'"),
                R.id.rg, "field 'radioGroup'");
                target.radioButton1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb1, "field 'radioButton1'"),
                R.id.rb1, "field 'radioButton1'");
                target.radioButton2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb2, "field 'radioButton2'"),
                R.id.rb2, "field 'radioButton2'");
                target.radioButton3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb3, "field 'radioButton3'"),
                R.id.rb3, "field 'radioButton3'");
                target.radioButton4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb4, "field 'radioButton4'"),
                R.id.rb4, "field 'radioButton4'");
                target.radioButton5 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb5, "field 'radioButton5'"),
                R.id.rb5, "field 'radioButton5'");
                target.radioButton6 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb6, "field 'radioButton6'"),
                R.id.rb6, "field 'radioButton6'");
                target.radioButton7 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb7, "field 'radioButton7'"),
                R.id.rb7, "field 'radioButton7'");
                target.radioButton8 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb8, "field 'radioButton8'"),
                R.id.rb8, "field 'radioButton8'");
                target.radioButton9 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb9, "field 'radioButton9'"),
                R.id.rb9, "field 'radioButton9'");
                target.radioButton10 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb10, "field 'radioButton10'"),
                R.id.rb10, "field 'radioButton10'");
                // Kept in a local because the same view is both assigned to a field and given a
                // click listener; the description mentions both uses.
                View tvPreviousView = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClickViewed'");
                target.tvPrevious = (TextView) finder.castView(tvPreviousView, R.id.tv_previous, "field 'tvPrevious'");
                // ButterKnife's debouncing listener calls doClick, which forwards to the
                // activity's click handler with the clicked view so the handler can branch on its
                // id.
                tvPreviousView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickViewed(p0);
                    }
                });
                // Same pattern as the previous button; both listeners call one handler and rely on
                // view id to tell them apart.
                View tvNextView = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickViewed'");
                target.tvNext = (TextView) finder.castView(tvNextView, R.id.tv_next, "field 'tvNext'");
                tvNextView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickViewed(p0);
                    }
                });
                target.tvTestTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test_title, "field 'tvTestTitle'"),
                R.id.tv_test_title, "field 'tvTestTitle'");
                target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"),
                R.id.tv_count, "field 'tvCount'");
        
    }

    /**
     * Clears every field set in bind, in the same order, so the activity stops holding references
     * to its views; the click listeners set on the two views are left in place.
     */
    @Override
    public void unbind(T target) {
                target.ivBack = null;
                target.tvTitle = null;
                target.radioGroup = null;
                target.radioButton1 = null;
                target.radioButton2 = null;
                target.radioButton3 = null;
                target.radioButton4 = null;
                target.radioButton5 = null;
                target.radioButton6 = null;
                target.radioButton7 = null;
                target.radioButton8 = null;
                target.radioButton9 = null;
                target.radioButton10 = null;
                target.tvPrevious = null;
                target.tvNext = null;
                target.tvTestTitle = null;
                target.tvCount = null;
        
    }
    }
