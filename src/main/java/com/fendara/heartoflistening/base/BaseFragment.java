package com.fendara.heartoflistening.base;

/**
 * BaseFragment3 for fragments that need no lazy load of their own.
 */
public abstract class BaseFragment extends BaseFragment3<BasePresenter> {

    @Override
    protected void lazyLoad() {
    }
}
