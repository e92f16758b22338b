/*
 * Carries an interaction-message click through SingleClickAspect by handing the listener's click
 * body its stored arguments.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HudongItemClickClosure extends AroundClosure {
    public HudongItemClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the state captured at construction and ignores run's own args. The order must
        // match the array built in HudongItemClickListener.onClick.
        Object[] state = this.state;
        HudongItemClickListener.onClick_aroundBody0((HudongItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
