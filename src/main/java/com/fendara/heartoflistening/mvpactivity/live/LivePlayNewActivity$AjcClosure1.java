/*
 * Carries a click on LivePlayNewActivity itself into the around advice. The state holds the
 * activity, the clicked view and the join point, which run passes in that order to
 * onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayNewActivity$AjcClosure1 extends AroundClosure
{

    public LivePlayNewActivity$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        // run ignores its args parameter and uses only the values captured at construction.
        Object[] state = this.state;
        LivePlayNewActivity.onViewClicked_aroundBody0((LivePlayNewActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
