/*
 * Wraps a finish listener, its clicked view and its join point as closure state; run casts the
 * three slots back in that order, calls onClickBody and returns null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivityFinishClosure extends AroundClosure { public LivePushNewActivityFinishClosure(Object[] args) { super(args); }  public Object run(Object[] args) { Object[] state = this.state;LivePushNewActivityFinishListener.onClickBody((LivePushNewActivityFinishListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null; } }
