/*
 * Closure for MyReplayListActivity's back click; run casts stored state slots 0 to 2 to listener,
 * view and join point, calls MyReplayListActivity$2.onClickAroundBody and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyReplayListActivity$BackClickClosure extends AroundClosure {
    public MyReplayListActivity$BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyReplayListActivity$2.onClickAroundBody((MyReplayListActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
