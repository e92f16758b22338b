/*
 * Holds the listener, clicked View and JoinPoint in state so AspectJ around advice can run
 * LiveChildNewFragment$18.onClick_aroundBody0 with them through run.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveChildNewFragment$18$AjcClosure1 extends AroundClosure { 
public LiveChildNewFragment$18$AjcClosure1(Object[] args) { 
super(args); 

} 
public Object run(Object[] args) { 
Object[] state = this.state; 
LiveChildNewFragment$18.onClick_aroundBody0((LiveChildNewFragment$18)state[0],(View)state[1],(JoinPoint)state[2]);
return null; 
} 
}
