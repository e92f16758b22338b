/*
 * Presenter contract tying one view through attach, detach and lookup.
 */
package com.fendara.heartoflistening.mvp;

public interface IPresenter<V extends IView> {


    public void attachView(V view);

    public void detachView();

    public IView getIView();


}
