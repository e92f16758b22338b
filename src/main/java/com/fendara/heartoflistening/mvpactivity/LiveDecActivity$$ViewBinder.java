/*
 * Connects LiveDecActivity's view fields to its inflated layout and later detaches them. bind runs
 * against a source, which is the activity or its view. For each id it asks the Finder for the
 * view, casts it to the field's declared type and stores it. Four of those views also get click
 * listeners that all lead into the target's single onViewClicked handler. unbind clears every
 * field that bind set, so it is the counterpart to call after bind.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T is bounded by LiveDecActivity so that this binder, which sits in the same package, can assign
 * the activity's package-private view fields directly.
 */
public class LiveDecActivity$$ViewBinder<T extends LiveDecActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails when the id is absent from source and names the field in its message.
	 * A layout that drops any of these ids therefore breaks binding at once instead of leaving a
	 * null field. The description strings only feed those error messages.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        target.iv_bg_mohu = finder.castView(finder.findRequiredView(source, R.id.iv_bg_mohu, "field 'iv_bg_mohu'"), R.id.iv_bg_mohu, "field 'iv_bg_mohu'");
        target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // A single local holds each clickable widget because the same lookup result is needed
        // twice: once for the cast into the field and once for attaching the listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu' and method 'onViewClicked'");
        target.ivGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has
        // re-enabled itself after the previous one, then passes the clicked view to onViewClicked.
        // That handler tells the four buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.ivVip = finder.castView(finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'"), R.id.iv_vip, "field 'ivVip'");
        target.ivFufei = finder.castView(finder.findRequiredView(source, R.id.iv_fufei, "field 'ivFufei'"), R.id.iv_fufei, "field 'ivFufei'");
        target.tvJianjie = finder.castView(finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'"), R.id.tv_jianjie, "field 'tvJianjie'");
        view = finder.findRequiredView(source, R.id.iv_into_live, "field 'ivIntoLive' and method 'onViewClicked'");
        target.ivIntoLive = finder.castView(view, R.id.iv_into_live, "field 'ivIntoLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_back uses the same wiring, and onViewClicked finishes the activity for this id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_liveing = finder.castView(finder.findRequiredView(source, R.id.iv_liveing, "field 'iv_liveing'"), R.id.iv_liveing, "field 'iv_liveing'");
        target.tvTitleTop = finder.castView(finder.findRequiredView(source, R.id.tv_title_top, "field 'tvTitleTop'"), R.id.tv_title_top, "field 'tvTitleTop'");
        // iv_share uses the same wiring as well; onViewClicked opens the share flow for it.
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining fields have no click wiring. They are the toolbar, app bar, tab indicator,
        // pager and refresh layout that LiveDecActivity configures in initView and initListener.
        target.tbToolbar = finder.castView(finder.findRequiredView(source, R.id.tb_Toolbar, "field 'tbToolbar'"), R.id.tb_Toolbar, "field 'tbToolbar'");
        target.ablAppBar = finder.castView(finder.findRequiredView(source, R.id.abl_AppBar, "field 'ablAppBar'"), R.id.abl_AppBar, "field 'ablAppBar'");
        target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.swipelayout = finder.castView(finder.findRequiredView(source, R.id.swipe_layout, "field 'swipelayout'"), R.id.swipe_layout, "field 'swipelayout'");
	}

    /**
     * Nulls each of the 20 fields that bind assigned, in the same order, so the activity stops
     * referencing its views. Any later read of these fields returns null.
     */
    @Override
    public void unbind(T target) {
        target.ivBg = null;
        target.iv_bg_mohu = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivGuanzhu = null;
        target.tvTitle = null;
        target.tvType = null;
        target.ivVip = null;
        target.ivFufei = null;
        target.tvJianjie = null;
        target.ivIntoLive = null;
        target.ivBack = null;
        target.iv_liveing = null;
        target.tvTitleTop = null;
        target.ivShare = null;
        target.tbToolbar = null;
        target.ablAppBar = null;
        target.magicIndicator = null;
        target.viewpager = null;
        target.swipelayout = null;
    }
}
