/*
 * Send-button listener for LiveMsgEditTextDialog. onClick passes the click to SingleClickAspect
 * through a join point and closure. When allowed, onClickBody reads the dialog's edit text. If the
 * text is non-empty, it cancels the dialog and passes the text to the SendListener. If the text is
 * empty, it shows a short toast and leaves the dialog open.
 */
package com.fendara.heartoflistening.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveMsgEditTextDialog$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LiveMsgEditTextDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LiveMsgEditTextDialog.java", LiveMsgEditTextDialog$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.widget.LiveMsgEditTextDialog$3",
                "android.view.View", "v", "", "void"), 91);
    }

    LiveMsgEditTextDialog$3(LiveMsgEditTextDialog dialog) {
        this.dialog = dialog;
    }

    // Routes the click through SingleClickAspect, which then runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new LiveMsgEditTextDialog$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(LiveMsgEditTextDialog$3 listener, View v, JoinPoint point) {
        // TextUtils.isEmpty treats null and zero-length text as empty; text made only of spaces
        // counts as non-empty and is sent.
        if(!TextUtils.isEmpty(listener.dialog.editText.getText())){
            // The dialog is cancelled before send is called. The text is read again afterwards,
            // and cancel does not clear the EditText, so the typed text is what gets sent.
            listener.dialog.cancel();
            if (listener.dialog.mListener!=null){
                listener.dialog.mListener.send(listener.dialog.editText.getText().toString());
            }
        }else{
            // Uses the dialog's Activity as the toast context; the dialog stays open so the user
            // can type.
            Toast.makeText(listener.dialog.context, "消息为空!", Toast.LENGTH_SHORT).show();
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
