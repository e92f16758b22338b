/*
 * Lets SingleClickAspect run the QZone body later. run takes the listener, the View and the
 * JoinPoint out of state in that order, calls MyPublishFragment2$9.onClick_aroundBody0 and returns
 * null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyPublishFragment2$9$AjcClosure1 extends AroundClosure {
public MyPublishFragment2$9$AjcClosure1(Object[] args) { super(args); }
public Object run(Object[] args) {
Object[] state = this.state;
MyPublishFragment2$9.onClick_aroundBody0((MyPublishFragment2$9) state[0],(View) state[1],(JoinPoint) state[2]);
return null;
}
}
