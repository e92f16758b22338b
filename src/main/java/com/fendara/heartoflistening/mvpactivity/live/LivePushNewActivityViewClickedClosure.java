/*
 * Holds a LivePushNewActivity, a view and a join point; run casts the three state slots in that
 * order, passes them to onViewClicked_aroundBody0 and returns null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePushNewActivityViewClickedClosure extends AroundClosure { public LivePushNewActivityViewClickedClosure(Object[] args) { super(args); }  public Object run(Object[] args) { Object[] state = this.state;LivePushNewActivity.onViewClicked_aroundBody0((LivePushNewActivity)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null; } }
