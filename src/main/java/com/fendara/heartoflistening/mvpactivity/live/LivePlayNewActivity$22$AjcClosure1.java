/*
 * Carries one dialog click into SingleClickAspect's around advice. The state array holds the
 * listener, dialog, view and join point, and run unpacks them in that order into
 * LivePlayNewActivity$22.onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayNewActivity$22$AjcClosure1 extends AroundClosure
{

    public LivePlayNewActivity$22$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        // run ignores its args parameter and reads only the values captured when the closure was
        // built.
        Object[] state = this.state;
        LivePlayNewActivity$22.onClick_aroundBody0((LivePlayNewActivity$22) state[0], (DialogPlus) state[1],
                (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
