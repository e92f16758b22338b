/*
 * Handles the OK button of the custom-reward input dialog. onClick packs itself, the dialog and
 * the text into a state array and passes a closure to SingleClickAspect, which decides whether
 * onClick_aroundBody0 runs. That body checks the text and writes the chosen reward into the
 * activity's price field, the fourth button's label and the commit label. price is shared with the
 * activity and read later when the post is published.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;

import cn.leo.click.SingleClickAspect;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LingPublishActivity2$4$1 implements InputDialogOkButtonClickListener {
    /**
     * Static description of onClick as a method-execution join point. It is built once in the
     * static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final LingPublishActivity2$4 outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("LingPublishActivity2.java", LingPublishActivity2$4$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.LingPublishActivity2$4$1",
                "android.app.Dialog:java.lang.String", "dialog:inputText", "", "void"), 205);
    }

    /**
     * Keeps the checked-change listener so the handler body can reach the activity through
     * outer.activity.
     */
    LingPublishActivity2$4$1(LingPublishActivity2$4 checkedListener) {
        this.outer = checkedListener;
    }

    /**
     * Trimmed input becomes price as typed, e.g. " 50 " gives price "50". Amounts outside 1 to 100
     * are treated like empty input. The dialog only limits input to 3 characters of number type.
     */
    static final void onClick_aroundBody0(LingPublishActivity2$4$1 listener, Dialog dialog, String inputText, JoinPoint point) {
        String s = inputText.trim();
        // Only the valid branch cancels the dialog here. Invalid text leaves the dialog open and
        // resets price to "0", which the commit handler reads as no reward.
        if (isRewardAmount(s)) {
            listener.outer.activity.btn4.setText("悬赏" + s + "聆听币");
            listener.outer.activity.price = s;
            listener.outer.activity.tvCommit.setText("悬赏发布");
            dialog.cancel();
        } else {
            listener.outer.activity.price = "0";
            listener.outer.activity.btn4.setText("自定义");
            listener.outer.activity.tvCommit.setText("不悬赏,直接发布");
        }

    }

    @Override
    public void onClick(Dialog dialog, String inputText) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, inputText);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, dialog, inputText, point};
            // If the aspect proceeds, the closure's run calls onClick_aroundBody0 with the state
            // array in this order.
            aspect.aroundJoinPoint(new LingPublishActivity2$4$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns true only for whole numbers 1 to 100. Empty or non-numeric text, "0" and "101" give
     * false. "007" and "+5" parse to 7 and 5 and pass.
     */
    private static boolean isRewardAmount(String s) {
        try {
            int amount = Integer.parseInt(s);
            return amount >= 1 && amount <= 100;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Throws any exception unchanged without declaring it, by casting it to the inferred unchecked
     * type. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
