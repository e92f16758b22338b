/*
 * Touch listener set on the scroll view after a purchase. Returning false lets touches scroll
 * normally, and setting it replaces the focus-requesting listener from initListener.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.MotionEvent;
import android.view.View;

class ReadDetailNewActivity$13$1$2 implements View.OnTouchListener {
    final ReadDetailNewActivity$13$1 outer;

    ReadDetailNewActivity$13$1$2(ReadDetailNewActivity$13$1 outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
