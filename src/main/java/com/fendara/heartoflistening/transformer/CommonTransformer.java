/*
 * Packages that scheduling as one ObservableTransformer for BaseHttpResult streams, so each
 * request chain applies it with a single compose() call.
 */
package com.fendara.heartoflistening.transformer;

import com.fendara.heartoflistening.base.BaseHttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and hands its answer to the main thread.
 */
public class CommonTransformer {

    public static <T> ObservableTransformer<BaseHttpResult<T>, BaseHttpResult<T>> compose() {
        return new ObservableTransformer<BaseHttpResult<T>, BaseHttpResult<T>>() {
            @Override
            public ObservableSource<BaseHttpResult<T>> apply(Observable<BaseHttpResult<T>> upstream) {
                // subscribeOn moves the subscription, and so the request itself, onto io wherever
                // it sits in the chain; observeOn moves only later emissions, so operators added
                // after compose() run on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
