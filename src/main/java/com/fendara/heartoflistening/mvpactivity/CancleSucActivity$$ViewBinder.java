/*
 * Connects a CancleSucActivity to its layout. bind stores the back button, title and OK views in
 * the target's fields, and wires the back and OK views to onViewClicked. unbind clears those
 * fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class CancleSucActivity$$ViewBinder<T extends CancleSucActivity>  implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Fails with the quoted description if the layout lacks this id; the view found here also
		// gets the listener below.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
		target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the listeners stay attached to the views.
		target.ivBack = null;
		target.tvTitle = null;
		target.tvOk = null;
	}
}
