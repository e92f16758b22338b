/*
 * Carries fragment, view and join point from TuijianFragment's click handler into
 * SingleClickAspect's around advice.
 */
package com.fendara.heartoflistening.fragment;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the original onClickViewed body once the single-click aspect proceeds
public class TuijianFragment$OnClickViewedClosure extends AroundClosure {
  public TuijianFragment$OnClickViewedClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state array must hold fragment, view and join point in that order, or these casts throw
    // ClassCastException.
    com.fendara.heartoflistening.fragment.TuijianFragment.onClickViewedAroundBody(
        (com.fendara.heartoflistening.fragment.TuijianFragment) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
