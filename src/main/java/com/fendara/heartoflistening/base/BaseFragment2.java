package com.fendara.heartoflistening.base;

/**
 * BaseFragment3 for fragments that may run without a presenter.
 */
public abstract class BaseFragment2 extends BaseFragment3<BasePresenter> {

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
}
