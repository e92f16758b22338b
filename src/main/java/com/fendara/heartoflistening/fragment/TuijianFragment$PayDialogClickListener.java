/*
 * Click listener for the pay dialog's buttons (a DialogPlus), whose handling passes through
 * SingleClickAspect. onClick wraps listener, dialog, view and a per-click join point in a
 * TuijianFragment$PayDialogClickClosure and hands it to the aspect's around advice. When that
 * advice proceeds, the closure calls handleClick, which picks the action by the clicked view's id.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TuijianFragment$PayDialogClickListener implements OnClickListener {


              TuijianFragment$PayDialogClickListener(TuijianFragment fragment) {
              this.fragment = fragment;
              }

              private final TuijianFragment fragment;
              /**
               * Built once in the static block and shared by all clicks; each click makes its own
               * JoinPoint from it, with this listener as both this and target and with dialog and
               * view as arguments.
               */
              private static JoinPoint.StaticPart joinPoint;
              static {
                Factory factory = new Factory("TuijianFragment.java", TuijianFragment$PayDialogClickListener.class);
                joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.TuijianFragment$13", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 729);
              }
              @Override
              public void onClick(DialogPlus dialog, View view) {
                try {
                JoinPoint joinPoint = Factory.makeJP(TuijianFragment$PayDialogClickListener.joinPoint, this, this, dialog, view);
                 SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
                 // The array order this, dialog, view, joinPoint must match the indices read in
                 // TuijianFragment$PayDialogClickClosure.run.
                 ProceedingJoinPoint proceedingJoinPoint = new TuijianFragment$PayDialogClickClosure(new Object[]{
               this,  dialog,  view,  joinPoint}).linkClosureAndJoinPoint(69648);
                singleClickAspect.aroundJoinPoint(proceedingJoinPoint);
                } catch (Throwable throwable) {
                throw rethrow(throwable);
                }
              }
  static final void handleClick(final TuijianFragment$PayDialogClickListener listener, DialogPlus dialog, View view, JoinPoint joinPoint)  {

                // Confirm (tv_determine) calls the fragment's intoLive before dismissing, and
                // cancel only dismisses. Any other view id is ignored and leaves the dialog open.
                switch (view.getId()) {
                case R.id.tv_determine:
                listener.fragment.intoLive();
                dialog.dismiss();
                break;
                case R.id.tv_cancel:
                dialog.dismiss();
                break;
                 default:
                 break;
                        }
                }

  // Rethrows a checked throwable from the aspect without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Erasure makes the cast to T a no-op, so any Throwable from the advice, checked
                // or not, leaves onClick as it is without a throws clause.
                throw (T) thrown;
                }
}
