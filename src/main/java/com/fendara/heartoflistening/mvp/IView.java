/*
 * View contract for showing and hiding a loading indicator.
 */
package com.fendara.heartoflistening.mvp;

public interface IView {

    public void showLoading(String msg);

    public void showLoading();

    public void hideLoading();
}
