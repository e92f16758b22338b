package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state must hold, in order, the listener, the view and the join point, exactly as onClick builds
 * it.
 */
public class HotListItemClickClosure extends AroundClosure {
    public HotListItemClickClosure(Object[] state) {
        super(state);
    }

    // Runs the original click body once the aspect lets the click through
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HotListItemClickListener.onClick_aroundBody0((HotListItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
