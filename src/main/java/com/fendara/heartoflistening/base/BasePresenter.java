package com.fendara.heartoflistening.base;

import com.fendara.heartoflistening.mvp.IPresenter;
import com.fendara.heartoflistening.mvp.IView;

/**
 * Holds the view a presenter works for between attachView and detachView.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public IView getIView() {
        return mView;
    }
}
