/*
 * Carries one avatar click from TestCommentAdapter.OnHeadClickListener into SingleClickAspect and,
 * when run, replays the click body.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnHeadClickListener$AjcClosure1 extends AroundClosure {
    public OnHeadClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots follow the array built in onClick (listener, view, join point), so
        // reordering either side breaks these casts.
        TestCommentAdapter.OnHeadClickListener.onClickAroundBody((TestCommentAdapter.OnHeadClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
