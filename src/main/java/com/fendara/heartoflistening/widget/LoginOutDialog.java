/*
 * A non-cancelable, centered confirm dialog with a fixed prompt and two actions. Each action
 * method builds a join point from a static part created when the class loads. It wraps the dialog
 * and join point in its own closure and passes it to SingleClickAspect. The closure then runs the
 * matching body: logoutBody notifies the LoginOutListener and cancelLogoutBody dismisses the
 * dialog. The confirm path does not close the dialog itself, so the listener must do that if it is
 * needed.
 */
package com.fendara.heartoflistening.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginOutDialog extends Dialog {
    /**
     * Both static parts are filled by initStaticParts in the static block before any click method
     * can run.
     */
    private static JoinPoint.StaticPart logoutStaticPart = null;
    private static JoinPoint.StaticPart cancelLogoutStaticPart = null;
    private Context context;
    private LoginOutListener loginOutListener;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LoginOutDialog.java", LoginOutDialog.class);
        logoutStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "logout", "com.fendara.heartoflistening.widget.LoginOutDialog", "", "", "",
                "void"), 40);
        cancelLogoutStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "cancelLogout", "com.fendara.heartoflistening.widget.LoginOutDialog", "", "",
                "", "void"), 48);
    }

    public void setLoginOutListener(LoginOutListener loginOutListener) {
        this.loginOutListener = loginOutListener;
    }

    /**
     * Does nothing when no listener is set, so the confirm click then has no visible effect.
     */
    static final void logoutBody(LoginOutDialog dialog, JoinPoint point) {
        if (dialog.loginOutListener!=null){
            dialog.loginOutListener.loginOut();
        }
    }

    // Routes the click through SingleClickAspect, which then runs logoutBody
    @OnClick(R.id.tv_determine)
    void logout() {
        try {
            JoinPoint point = Factory.makeJP(logoutStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slot order must match the casts in LoginOutDialog$AjcClosure1.run.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new LoginOutDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void cancelLogoutBody(LoginOutDialog dialog, JoinPoint point) {
        // Uses dismiss rather than cancel, so any OnCancelListener on the dialog is not called.
        dialog.dismiss();
    }

    // Routes the click through SingleClickAspect, which then runs cancelLogoutBody
    @OnClick(R.id.tv_cancel)
    void cancelLogout() {
        try {
            JoinPoint point = Factory.makeJP(cancelLogoutStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // Uses LoginOutDialog$AjcClosure3 so the aspect runs cancelLogoutBody rather than
            // logoutBody.
            aspect.aroundJoinPoint(new LoginOutDialog$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public LoginOutDialog(Context context) {
        super(context, R.style.customDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView lays a floating window back to wrap_content, so the width follows it.
        setContentView(R.layout.dialog_frame);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // With this set, back presses and outside touches cannot close the dialog; only the cancel
        // action does.
        this.setCancelable(false);
        ((TextView) findViewById(R.id.tv_msg)).setText("余额不足，是否去开通VIP？");
        // Runs after setContentView, because bind looks up tv_determine and tv_cancel in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged, whether
        // checked or not.
        throw (T) thrown;
    }

    /**
     * Implemented by the caller to handle the confirm action.
     */
    public interface LoginOutListener {
        void loginOut();
    }
}
