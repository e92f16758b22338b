package com.fendara.heartoflistening.widget.searchview;

/** Told when the user taps a SearchView's back button. */
public interface bCallBack {
    void BackAciton();
}
