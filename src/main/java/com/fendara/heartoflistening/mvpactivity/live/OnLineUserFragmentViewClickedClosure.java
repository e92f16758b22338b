/*
 * Carries the fragment and its join point; run casts the two state slots back in that order, calls
 * onViewClickedBody to dismiss the fragment and returns null.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnLineUserFragmentViewClickedClosure extends AroundClosure { public OnLineUserFragmentViewClickedClosure(Object[] args) { super(args); }  public Object run(Object[] args) { Object[] state = this.state;OnLineUserFragment.onViewClickedBody((OnLineUserFragment)state[0],(JoinPoint)state[1]);return null; } }
