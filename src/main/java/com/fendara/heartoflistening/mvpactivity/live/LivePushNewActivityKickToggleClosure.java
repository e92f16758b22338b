/*
 * Holds a kick-toggle listener, its view and its join point; run casts the three state slots back
 * in order, calls onClickBody and returns null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivityKickToggleClosure extends AroundClosure { public LivePushNewActivityKickToggleClosure(Object[] args) { super(args); }  public Object run(Object[] args) { Object[] state = this.state;LivePushNewActivityKickToggleListener.onClickBody((LivePushNewActivityKickToggleListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null; } }
