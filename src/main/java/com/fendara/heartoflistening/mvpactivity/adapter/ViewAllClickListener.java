/*
 * Opens QingSuAllCommentActivity for a comment when the view-all label that
 * CommentResponseObserver shows is tapped. onClick creates a join point and passes it, inside
 * ViewAllClickListenerAjcClosure1, to SingleClickAspect's around advice. The start-activity body
 * runs when the advice proceeds. The comment and the adapter come from the observer that created
 * this listener.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.QingSuAllCommentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewAllClickListener implements View.OnClickListener {
    final CommentResponseObserver observer;

    ViewAllClickListener(CommentResponseObserver observer) {
        this.observer = observer;
    }

    /**
     * The comment id goes in as a string extra under the key commentId, and the activity is
     * started from the adapter's context rather than a stored activity.
     */
    static final void onClick_aroundBody0(ViewAllClickListener listener,
                                          View v, JoinPoint joinPoint) {
        listener.observer.owner.getAdapterContext().startActivity(
                new Intent(listener.observer.owner.getAdapterContext(), QingSuAllCommentActivity.class)
                        .putExtra("commentId", listener.observer.item.getId() + ""));
    }

    /**
     * Listener, view and join point go into slots 0, 1 and 2, the order in which the closure's run
     * reads them.
     */
    private static final void onClick_aroundBody1$advice(ViewAllClickListener listener, View v, JoinPoint j) throws Throwable {
        SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = listener;
        args[1] = v;
        args[2] = j;
        singleClickAspect.aroundJoinPoint(new ViewAllClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);

        try {
            onClick_aroundBody1$advice(this, v, jp);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static part for the intercepted onClick, made once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QingSuAllCommentAdapter.java",
                ViewAllClickListener.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.fendara.heartoflistening.mvpactivity.adapter.QingSuAllCommentAdapter$4$1",
                "android.view.View",
                "v", "",
                "void"), 236);
    }
}
