/*
 * Closure for a MyPublishNewActivity title click; run casts stored state slots 0 to 2 to listener,
 * view and join point, calls MyPublishNewActivity$2$1.onClickAroundBody and returns null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPublishNewActivity$TitleClickClosure extends AroundClosure {
    public MyPublishNewActivity$TitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyPublishNewActivity$2$1.onClickAroundBody((MyPublishNewActivity$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
