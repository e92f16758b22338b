/*
 * Wires NewMyIncomeActivity's views and click handling. bind finds each required view in source
 * through the finder, casts it to the field's type and stores it on the target. It also routes
 * clicks on iv_back and tv_zhuanchu to onViewClicked. unbind clears the same six fields, so it
 * must follow bind.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class NewMyIncomeActivity$$ViewBinder<T extends NewMyIncomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that includes the description string if the id is
        // absent from the layout, so every one of these ids must exist in the bound layout.
        View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
        // A debouncing listener wraps the click, so rapid repeat taps are filtered before they
        // reach onViewClicked, which adds its own single-click aspect on top.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        // The view local is reused for the second clickable view, which gets the same debounced
        // listener and handler.
        view = (View)finder.findRequiredView(source, R.id.tv_zhuanchu, "field 'tvZhuanchu' and method 'onViewClicked'");
        target.tvZhuanchu = ((TextView)finder.castView(view, R.id.tv_zhuanchu, "field 'tvZhuanchu'"));
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvMyPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_my_price, "field 'tvMyPrice'"), R.id.tv_my_price, "field 'tvMyPrice'"));
        target.rcvIncome = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rcv_income, "field 'rcvIncome'"), R.id.rcv_income, "field 'rcvIncome'"));
        target.mRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'"), R.id.swipe, "field 'mRefreshLayout'"));
    }

    @Override
    public void unbind(T target)
    {
        // Nulling the fields stops the target from holding views after teardown; any field access
        // after this point sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvZhuanchu = null;
        target.tvMyPrice = null;
        target.rcvIncome = null;
        target.mRefreshLayout = null;
    }
}
