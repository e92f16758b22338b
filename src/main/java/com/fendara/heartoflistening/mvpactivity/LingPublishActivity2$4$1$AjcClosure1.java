/*
 * Lets SingleClickAspect proceed into the reward dialog's OK handler. run unpacks listener,
 * dialog, input text and join point from state in that order.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingPublishActivity2$4$1$AjcClosure1 extends AroundClosure { public LingPublishActivity2$4$1$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; LingPublishActivity2$4$1.onClick_aroundBody0((LingPublishActivity2$4$1) state[0],(Dialog) state[1],(String) state[2],(JoinPoint) state[3]); return null; } }
