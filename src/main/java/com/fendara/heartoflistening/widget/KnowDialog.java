/*
 * Shows a centered, full-width dialog with a message and one button. A button click calls logout,
 * which builds a join point and hands a KnowDialog$AjcClosure1 to SingleClickAspect; the closure
 * then calls logoutBody, which notifies the registered LoginOutListener. The join point's static
 * part is built once when the class loads and is reused for every click. The message is fixed at
 * construction and shown only after onCreate binds tv_content, so that field is null until then.
 */
package com.fendara.heartoflistening.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KnowDialog extends Dialog {
    /**
     * Set by initStaticParts from the static block, so it is non-null before logout can ever run.
     */
    private static JoinPoint.StaticPart logoutStaticPart = null;
    @Bind(R.id.tv_content)
    TextView tv_content;
    private Context context;
    private String msg;
    private LoginOutListener loginOutListener;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("KnowDialog.java", KnowDialog.class);
        logoutStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "logout", "com.fendara.heartoflistening.widget.KnowDialog", "", "", "", "void"),
                43);
    }

    public void setLoginOutListener(LoginOutListener loginOutListener) {
        this.loginOutListener = loginOutListener;
    }

    /**
     * Does nothing when no listener is set, so a click before setLoginOutListener is dropped; the
     * join point argument is not read.
     */
    static final void logoutBody(KnowDialog dialog, JoinPoint point) {
        if (dialog.loginOutListener!=null){
            dialog.loginOutListener.loginOut();
        }
    }

    // Routes the click through SingleClickAspect, which then runs logoutBody
    @OnClick(R.id.btn_cancelddd)
    void logout() {
        try {
            JoinPoint point = Factory.makeJP(logoutStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slot order must match the casts in KnowDialog$AjcClosure1.run: the dialog goes
            // in slot 0 and the join point in slot 1.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new KnowDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables from the aspect leave logout without a throws clause;
            // rethrow never returns normally, and the throw here only ends the method.
            throw rethrow(throwable);
        }
    }

    public KnowDialog(Context context,String msg) {
        super(context, R.style.customDialog);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        // Must come before ButterKnife.bind, which looks the views up in the inflated layout and
        // would throw without them.
        setContentView(R.layout.know_dialog);
        ButterKnife.bind(this);

        tv_content.setText(msg);

    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // whether checked or not.
        throw (T) thrown;
    }

    /**
     * Implemented by the caller to act when the dialog's button is pressed.
     */
    public interface LoginOutListener {
        void loginOut();
    }
}
