/*
 * Lets SingleClickAspect run the activity's click body. run takes activity, view and join point
 * from state in the order onViewClicked stored them.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingPublishActivity2$AjcClosure1 extends AroundClosure { public LingPublishActivity2$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; LingPublishActivity2.onViewClicked_aroundBody0((LingPublishActivity2) state[0],(View) state[1],(JoinPoint) state[2]); return null; } }
