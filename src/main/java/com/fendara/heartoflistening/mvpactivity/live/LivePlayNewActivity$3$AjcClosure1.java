/*
 * Carries one view click into SingleClickAspect's around advice. The state holds the listener,
 * view and join point, which run hands in that order to LivePlayNewActivity$3.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayNewActivity$3$AjcClosure1 extends AroundClosure
{

    public LivePlayNewActivity$3$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object[] state = this.state;
        LivePlayNewActivity$3.onClick_aroundBody0((LivePlayNewActivity$3) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
