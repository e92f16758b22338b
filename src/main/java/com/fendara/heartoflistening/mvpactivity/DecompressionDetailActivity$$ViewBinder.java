/*
 * Binds the detail screen's views to a DecompressionDetailActivity. bind looks up each required
 * view by id, casts it into the matching target field and attaches debounced click listeners that
 * all call onClickViewed. unbind clears those fields again. The like view is both a field and a
 * click target, while the comment and share views only get listeners.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jzvd.JzvdStd;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

public class DecompressionDetailActivity$$ViewBinder<T extends DecompressionDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source layout, and the quoted
        // description names the field in that error. castView then assigns the view to the field's
        // declared type.
        target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPushTime = finder.castView(finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'"), R.id.tv_push_time, "field 'tvPushTime'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.llVideo = finder.castView(finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'"), R.id.ll_video, "field 'llVideo'");
        target.jzvdStd = finder.castView(finder.findRequiredView(source, R.id.jz_video, "field 'jzvdStd'"), R.id.jz_video, "field 'jzvdStd'");
        target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.rg, "field 'radioGroup'"), R.id.rg, "field 'radioGroup'");
        target.radioButton1 = finder.castView(finder.findRequiredView(source, R.id.rb1, "field 'radioButton1'"), R.id.rb1, "field 'radioButton1'");
        target.radioButton2 = finder.castView(finder.findRequiredView(source, R.id.rb2, "field 'radioButton2'"), R.id.rb2, "field 'radioButton2'");
        // One lookup serves both the tvDianzan field and its listener, so the description names
        // both uses.
        View view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onClickViewed'");
        target.tvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'tvDianzan'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier
        // debounced click has been re-enabled. It then forwards the view to onClickViewed, which
        // dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        target.nineGridTestLayout = finder.castView(finder.findRequiredView(source, R.id.layout_nine_grid, "field 'nineGridTestLayout'"), R.id.layout_nine_grid, "field 'nineGridTestLayout'");
        ((View)finder.findRequiredView(source,  R.id.tv_comment, "method 'onClickViewed'")).setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClickViewed(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_share, "method 'onClickViewed'")).setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind; the click listeners attached there stay on their views.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPushTime = null;
        target.tvContent = null;
        target.llVideo = null;
        target.jzvdStd = null;
        target.radioGroup = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.tvDianzan = null;
        target.nineGridTestLayout = null;
    }
}
