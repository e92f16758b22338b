/*
 * Holds the arguments of one onClickViewed call so the around advice can run the body later: run
 * unpacks fragment, view and join point from state and calls onClickViewed_aroundBody0.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseFragment$AjcClosure1 extends AroundClosure {
public ReleaseFragment$AjcClosure1(Object[] args) {
super(args);
}

@Override
public Object run(Object[] args) {
Object[] state = this.state;
ReleaseFragment.onClickViewed_aroundBody0((ReleaseFragment)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
