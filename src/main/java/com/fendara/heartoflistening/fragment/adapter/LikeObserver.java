/*
 * Applies the server's reply to a like tap. The returned flag becomes the item's liked state, the
 * count is moved by one in that direction, and the counter's text and left icon are redrawn. The
 * icon is loaded through the adapter's item context.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;

class LikeObserver extends BaseObserver<Boolean> {
    final LikeClickListener listener;

    LikeObserver(LikeClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Boolean aBoolean) {
        // The reply is the new liked state, not a toggle request. It is stored as given, and the
        // count follows it.
        listener.item.setMyLike(aBoolean);
        if (aBoolean) {
            // For example, with a count of 5, a true reply gives 6. A false reply gives 4, or
            // leaves 0 at 0.
            listener.item.setLikeCount(listener.item.getLikeCount() + 1);
        } else {
            // A count of 0 is never lowered; the label and icon are still redrawn below.
            if (listener.item.getLikeCount() > 0) {
                listener.item.setLikeCount(listener.item.getLikeCount() - 1);
            }
        }

        listener.helper.setText(R.id.tv_dianzan, "" + listener.item.getLikeCount());

        if (listener.item.isMyLike()) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // to its minimum size first or the icon has no area to draw in.
            Drawable drawable = listener.adapter.getItemContext().getResources().getDrawable(R.drawable.icon_dianzan_ed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) listener.helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = listener.adapter.getItemContext().getResources().getDrawable(R.drawable.icon_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) listener.helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onError(ApiException e) {
    }
}
