/*
 * Carries the reward dialog's cancel-click arguments to the single-click aspect. run unboxes which
 * back to int with Conversions and calls the real handler with listener, dialog, which and join
 * point.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LingPublishActivity2$4$2$AjcClosure1 extends AroundClosure { public LingPublishActivity2$4$2$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; LingPublishActivity2$4$2.onClick_aroundBody0((LingPublishActivity2$4$2) state[0],(DialogInterface) state[1],Conversions.intValue( state[2]),(JoinPoint) state[3]); return null; } }
