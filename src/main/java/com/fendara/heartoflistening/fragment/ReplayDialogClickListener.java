/*
 * Handles taps on the paid-replay confirmation dialog and sends each onClick through
 * SingleClickAspect before acting. onClick builds a per-call join point from the static part
 * prepared at class load. It wraps the listener, dialog, view and join point in a
 * ReplayDialogClickClosure and hands that to the aspect's around advice. When the advice proceeds,
 * handleClick dismisses the dialog and, for the confirm button, calls the fragment's gotoReplay.
 * Any throwable from the aspect is rethrown unchecked.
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

class ReplayDialogClickListener implements OnClickListener {


              ReplayDialogClickListener(TuijianFragment fragment) {
              this.fragment = fragment;
              }

              private final TuijianFragment fragment;
              private static JoinPoint.StaticPart joinPoint;
              static {
                Factory factory = new Factory("TuijianFragment.java", ReplayDialogClickListener.class);
                // Built once at class load; every onClick reuses it to create its own join point.
                joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.TuijianFragment$10$1", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 603);
              }
              @Override
              public void onClick(DialogPlus dialog, View view) {
                try {
                JoinPoint joinPoint = Factory.makeJP(ReplayDialogClickListener.joinPoint, this, this, dialog, view);
                 SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
                 // The order listener, dialog, view, join point must match the casts in
                 // ReplayDialogClickClosure.run.
                 ProceedingJoinPoint proceedingJoinPoint = new ReplayDialogClickClosure(new Object[]{
               this,  dialog,  view,  joinPoint}).linkClosureAndJoinPoint(69648);
                singleClickAspect.aroundJoinPoint(proceedingJoinPoint);
                } catch (Throwable throwable) {
                throw rethrow(throwable);
                }
              }
  static final void handleClick(final ReplayDialogClickListener listener, DialogPlus dialog, View view, JoinPoint joinPoint)  {

                // Confirm dismisses and then pays through gotoReplay, cancel only dismisses, and
                // any other id is ignored.
                switch (view.getId()) {
                case R.id.tv_determine:
                dialog.dismiss();
                listener.fragment.gotoReplay();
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
                // The unchecked cast lets any Throwable escape without a throws clause; callers
                // write throw rethrow(...) only so the compiler sees the method end.
                throw (T) thrown;
                }
}
