/*
 * Touch listener that returns false for every event. Once the purchase succeeds the scroll view
 * handles touches itself again, so the article can be scrolled.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.MotionEvent;
import android.view.View;

class ReaderDetailActivity$4$1$1 implements View.OnTouchListener {
  final ReaderDetailActivity$4$1 observer;

  ReaderDetailActivity$4$1$1(ReaderDetailActivity$4$1 observer) {
    this.observer = observer;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return false;
  }
}
