/*
 * Opens the reply dialog for one comment row when its reply field is tapped. onClick builds a join
 * point and passes it, wrapped in ReplyClickListenerAjcClosure1, to SingleClickAspect's around
 * advice. The dialog-opening body in onClick_aroundBody0 runs when that advice proceeds the
 * closure. The dialog's send and dismiss callbacks, ReplySendListener and ReplyDismissListener,
 * read this listener's owner, item and holder.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyClickListener implements View.OnClickListener {
    final QingSuAllCommentAdapter owner;
    final ResCommentList.RecordsBean item;
    final BaseViewHolder helper;

    ReplyClickListener(QingSuAllCommentAdapter owner, ResCommentList.RecordsBean item,
                       BaseViewHolder helper) {
        this.owner = owner;
        this.item = item;
        this.helper = helper;
    }

    /**
     * Seeds the dialog with the text of the adapter's shared et_reply_dialog field. Sending calls
     * back into the adapter, and dismissing writes the draft into this row's reply field.
     */
    static final void onClick_aroundBody0(ReplyClickListener listener,
                                          View v, JoinPoint joinPoint) {
        LiveMsgEditTextDialog mLiveMsgEditTextDialog = new LiveMsgEditTextDialog(listener.owner.et_reply_dialog.getText().toString(), listener.owner.activityContext, true, true, new ReplySendListener(listener));
        mLiveMsgEditTextDialog.setOnDismissListener(new ReplyDismissListener(listener, mLiveMsgEditTextDialog));
        mLiveMsgEditTextDialog.show();
    }

    /**
     * Packs listener, view and join point in slots 0, 1 and 2, the order in which the closure's
     * run unpacks them.
     */
    private static final void onClick_aroundBody1$advice(ReplyClickListener listener, View v, JoinPoint j) throws Throwable {
        SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = listener;
        args[1] = v;
        args[2] = j;
        singleClickAspect.aroundJoinPoint(new ReplyClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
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
     * Static part describing the intercepted onClick; it is built once in the static initializer
     * and reused by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QingSuAllCommentAdapter.java", ReplyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.QingSuAllCommentAdapter$1",
                "android.view.View",
                "v", "",
                "void"),
                129);
    }
}
