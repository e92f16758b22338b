/*
 * Forwards text sent from the reply dialog to the adapter's doSendMsg, together with the item and
 * holder of the row whose reply field was tapped.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;

class ReplySendListener implements LiveMsgEditTextDialog.SendListener {

    final ReplyClickListener clickListener;

    ReplySendListener(ReplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void send(String msg) {
        clickListener.owner.doSendMsg(msg, clickListener.item, clickListener.helper);
    }
}
