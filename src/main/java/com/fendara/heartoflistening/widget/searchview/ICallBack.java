package com.fendara.heartoflistening.widget.searchview;

/** Told the query when the user searches from a SearchView. */
public interface ICallBack {
    void SearchAciton(String string);
}
