/*
 * Connects a BindActivity to its layout. bind looks up each required view in source, casts it into
 * the matching field of target, and attaches click listeners to four views. Those listeners
 * forward to onClickViewed, and the tv_xieyi listener also calls onViewClicked. unbind clears the
 * fields so the activity stops holding the views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class BindActivity$$ViewBinder<T extends BindActivity>  implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the layout has no view with this
		// id. castView then casts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEtPhone'");
		target.mEtPhone = finder.castView(view, R.id.edit_phone, "field 'mEtPhone'");
		view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
		target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
		view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
		target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
		// The view local is reused for every lookup, so this listener attaches to the tv_get_code
		// view found just above.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.et_psd, "field 'mEtPsd'");
		target.mEtPsd = finder.castView(view, R.id.et_psd, "field 'mEtPsd'");
		view = finder.findRequiredView(source, R.id.et_sure_psd, "field 'mEtSurePsd'");
		target.mEtSurePsd = finder.castView(view, R.id.et_sure_psd, "field 'mEtSurePsd'");
		view = finder.findRequiredView(source, R.id.check, "field 'checkBox'");
		target.checkBox = finder.castView(view, R.id.check, "field 'checkBox'");
		view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi', method 'onClickViewed', and method 'onViewClicked'");
		target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// One tv_xieyi click runs both handlers, always in this order: onClickViewed
				// first, then onViewClicked.
				target.onClickViewed(clicked);
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClickViewed'");
		target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		// iv_return gets only a listener and no field, which is why unbind has nothing to clear
		// for it.
		view = finder.findRequiredView(source, R.id.iv_return, "method 'onClickViewed'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the listeners set in bind stay attached to the
		// views.
		target.mEtPhone = null;
		target.mEtCode = null;
		target.mTvGetCode = null;
		target.mEtPsd = null;
		target.mEtSurePsd = null;
		target.checkBox = null;
		target.tvXieyi = null;
		target.tvRegister = null;
	}
}
