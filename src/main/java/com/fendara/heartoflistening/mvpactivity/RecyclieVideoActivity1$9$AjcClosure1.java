/*
 * Keeps the $9 listener, clicked view and join point in state slots 0 to 2, in onClick's order,
 * and run passes them to onClick_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecyclieVideoActivity1$9$AjcClosure1 extends AroundClosure { 
public RecyclieVideoActivity1$9$AjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) {
Object[] state = this.state;
RecyclieVideoActivity1$9.onClick_aroundBody0((RecyclieVideoActivity1$9)state[0], (View) state[1], (JoinPoint)state[2]);
return null;
}}
