/*
 * Carries a tab-title click into the around advice. state holds the listener, the clicked View and
 * the JoinPoint, in that order, and run unpacks them to call the listener's real body.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveDecActivity$4$1$AjcClosure1 extends AroundClosure {
    public LiveDecActivity$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveDecActivity$4$1 ajc$this = (LiveDecActivity$4$1) state[0];
        LiveDecActivity$4$1.onClick_aroundBody0(ajc$this, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
