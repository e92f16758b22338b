/*
 * Click listener for the send button. onClick wraps the click in a join point and closure and
 * passes it to SingleClickAspect. When the aspect proceeds, the body either sends the typed text
 * with the current secret flag or shows a toast for an empty field.
 */
package com.fendara.heartoflistening.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomEditTextDialog$3 implements View.OnClickListener {

    /**
     * Set by the static initializer at class load, before onClick can use it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BottomEditTextDialog outer;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BottomEditTextDialog.java",
                BottomEditTextDialog$3.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.fendara.heartoflistening.widget.BottomEditTextDialog$3",
                "android.view.View", "v", "", "void"), 98);
    }

    static {
        ajc$preClinit();
    }

    BottomEditTextDialog$3(BottomEditTextDialog dialog) {
        this.outer = dialog;
    }

    static final void onClick_aroundBody0(BottomEditTextDialog$3 listener, View view, JoinPoint point) {
        // Only a zero-length field counts as empty, so text made only of spaces is still sent.
        if (!TextUtils.isEmpty(listener.outer.editText.getText())) {
            // The dialog is cancelled before the callback fires, but the text is read afterwards
            // and is still in the field.
            listener.outer.cancel();
            if (listener.outer.mListener != null) {
                // The listener is optional; with none set, sending just closes the dialog.
                listener.outer.mListener.send(listener.outer.editText.getText().toString(), listener.outer.isSecretTalk);
            }
        } else {
            // Nothing is sent and the dialog stays open so the user can type.
            Toast.makeText(listener.outer.context, "消息为空!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new BottomEditTextDialog$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
