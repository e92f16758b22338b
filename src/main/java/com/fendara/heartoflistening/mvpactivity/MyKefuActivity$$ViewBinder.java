/*
 * Fills MyKefuActivity's six view fields from its layout in bind and nulls them in unbind. Each
 * lookup goes through ButterKnife's findRequiredView, which throws if the id is absent, and then
 * castView, which checks the view's type. The quoted field text appears only in those error
 * messages.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

/**
 * UI绑定类文件
 */

public class MyKefuActivity$$ViewBinder<T extends MyKefuActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'");
        target.editContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, so callbacks that can arrive later, such as the send
        // and refresh responses in MyKefuActivity, test the field for null before touching it.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSend = null;
        target.editContent = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
