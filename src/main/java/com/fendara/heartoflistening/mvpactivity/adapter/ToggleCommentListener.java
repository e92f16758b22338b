/*
 * Shows or hides a comment row's reply panel when its comment count is tapped, and requests the
 * latest replies. onClick wraps the call in a join point and ToggleCommentListenerAjcClosure1 and
 * hands it to SingleClickAspect's around advice; onClick_aroundBody0 runs when the advice
 * proceeds. The body flips the visibility of ll_huisheng_comment and then calls the adapter's
 * getComment, whose observer fills the nested list.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ResCommentList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleCommentListener implements View.OnClickListener {
    final ResCommentList.RecordsBean item;
    final BaseViewHolder helper;
    final QingSuAllCommentAdapter owner;

    ToggleCommentListener(QingSuAllCommentAdapter owner, BaseViewHolder helper,
                          ResCommentList.RecordsBean item) {
        this.owner = owner;
        this.helper = helper;
        this.item = item;
    }

    static final void onClick_aroundBody0(ToggleCommentListener listener,
                                          View v, JoinPoint joinPoint) {
        // Only GONE counts as hidden; a panel that is VISIBLE or INVISIBLE is set to GONE.
        if (listener.helper.getView(R.id.ll_huisheng_comment).getVisibility() == View.GONE) {
            listener.helper.getView(R.id.ll_huisheng_comment).setVisibility(View.VISIBLE);
        } else {
            listener.helper.getView(R.id.ll_huisheng_comment).setVisibility(View.GONE);
        }
        // The fetch runs on both opening and closing, so replies reload even while the panel is
        // being hidden.
        listener.owner.getComment(listener.item, listener.helper);
    }

    private static final void onClick_aroundBody1$advice(ToggleCommentListener listener, View v, JoinPoint j) throws Throwable {
        SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = listener;
        args[1] = v;
        args[2] = j;
        // Listener, view and join point sit in slots 0, 1 and 2, which must match the unpacking in
        // the closure's run.
        singleClickAspect.aroundJoinPoint(new ToggleCommentListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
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
     * Static part for the intercepted onClick, created once when the class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QingSuAllCommentAdapter.java", ToggleCommentListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.QingSuAllCommentAdapter$2",
                "android.view.View",
                "v", "",
                "void"),
                152);
    }
}
