/*
 * Carries a kick-or-prohibit listener, its clicked view and its join point as state; run casts the
 * three slots back in that order, calls onClickBody and returns null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivityKickOrProhibitClosure extends AroundClosure { public LivePushNewActivityKickOrProhibitClosure(Object[] args) { super(args); }  public Object run(Object[] args) { Object[] state = this.state;LivePushNewActivityKickOrProhibitListener.onClickBody((LivePushNewActivityKickOrProhibitListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null; } }
