/*
 * Receives the result of the calendar permission request made by $14: a grant continues to the
 * activity's appoint, a refusal shows a toast and closes the notice dialog without booking.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.util.Log;
import android.widget.Toast;

import com.jia.jspermission.listener.JsPermissionListener;

class RecyclieVideoActivity1$14$1 implements JsPermissionListener {
    final RecyclieVideoActivity1$14 clickListener;

    RecyclieVideoActivity1$14$1(RecyclieVideoActivity1$14 clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * requestCode and permissions are not read in either callback.
     */
    public void onPermit(int requestCode, String permissions[]) {
        Log.e("RecyclieVideoActivity", "onPermit -----------");
        clickListener.activity.appoint();
    }

    public void onCancel(int requestCode, String permissions[]) {
        Toast.makeText(clickListener.activity, "\u9700\u8981\u5F00\u542F\u6743\u9650\uFF0C\u624D\u80FD\u8FDB\u884C\u65E5\u5386\u63D0\u9192\u54E6", Toast.LENGTH_SHORT).show();
        clickListener.activity.dialog.dismiss();
    }
}
