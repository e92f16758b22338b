/*
 * Gives each image page a click listener whose body finishes the viewer activity, but onClick
 * never calls that body directly. It builds a join point from the static part prepared when the
 * class loads, packs the listener, view and join point into ShowImageActivity$1$1$AjcClosure1, and
 * hands that closure to SingleClickAspect.aroundJoinPoint. The body therefore runs only through
 * the closure's run method.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Closes the image viewer when a picture is tapped; the click runs through SingleClickAspect
class ShowImageActivity$1$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ShowImageActivity activity;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 exists before any onClick builds a join
     * point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShowImageActivity.java", ShowImageActivity$1$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ShowImageActivity$1$1",
                        "android.view.View", "view", "", "void"), 93);
    }

    ShowImageActivity$1$1(ShowImageActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(ShowImageActivity$1$1 listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ShowImageActivity$1$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached; it only lets the
            // catch block end in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
