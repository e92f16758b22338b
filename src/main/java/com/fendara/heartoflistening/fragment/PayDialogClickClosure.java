/*
 * Keeps the listener, dialog, view and join point in its state array, in that order, for
 * SingleClickAspect to run. run casts them back in the same order, passes them to
 * PayDialogClickListener.onClickBody, and returns null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayDialogClickClosure extends AroundClosure {

     public PayDialogClickClosure(Object[] args) {

          super(args);

     }

     public Object run(Object[] args) {

          Object[] state = this.state;

          PayDialogClickListener.onClickBody((PayDialogClickListener) state[0], (DialogPlus) state[1], (View) state[2], (JoinPoint) state[3]);

          return null;

     }

}
