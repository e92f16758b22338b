/*
 * Closure handed to SingleClickAspect for a Time1Adapter tap; it keeps the adapter and the tapped
 * model for the call to onClickAroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import com.fendara.heartoflistening.bean.DataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Time1AdapterClickClosure extends AroundClosure {
    private final Time1Adapter adapter;
    private final DataModel model;

    public Time1AdapterClickClosure(Object[] args, Time1Adapter adapter, DataModel model) {
        super(args);
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public Object run(Object[] args) {
        // The view and join point come from indexes 1 and 2 of the constructor's state array, not
        // from run's args, so this relies on Time1Adapter filling that array as listener, view,
        // join point.
        Object[] state = this.state;
        Time1Adapter.onClickAroundBody0(adapter, model, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
