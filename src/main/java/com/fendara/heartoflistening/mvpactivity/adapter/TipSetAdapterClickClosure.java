/*
 * Closure passed to SingleClickAspect for TipSetAdapter taps; it stores the adapter and model and
 * forwards to TipSetAdapter.onClickAroundBody0 when run.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipSetAdapterClickClosure extends AroundClosure {
    private final TipSetAdapter adapter;
    private final DataModel model;

    public TipSetAdapterClickClosure(Object[] args, TipSetAdapter adapter, DataModel model) {
        super(args);
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the view and join point come from the state array at
        // indexes 1 and 2, matching the order in which TipSetAdapter builds it.
        Object[] state = this.state;
        TipSetAdapter.onClickAroundBody0(adapter, model, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
