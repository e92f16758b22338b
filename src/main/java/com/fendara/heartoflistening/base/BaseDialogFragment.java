/*
 * A dialog base whose setup follows the view rather than the fragment: the view binding and the
 * status-bar helper are made each time a view is created and released in onDestroyView. A dialog
 * whose view is rebuilt therefore binds and styles again.
 */
package com.fendara.heartoflistening.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

/**
 * Base for full dialogs: inflates setLayoutId(), binds the views, then runs initImmersionBar,
 * initView and initData once the view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initImmersionBar() {
        // Only creates the helper; unlike BaseActivity it does not call init(), so a subclass that
        // wants the bar styled overrides this or calls init itself.
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views go away here while the fragment itself may live on, so the binding is dropped now
        // rather than in onDestroy.
        ButterKnife.unbind(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
