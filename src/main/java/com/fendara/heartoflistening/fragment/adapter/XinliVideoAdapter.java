/*
 * Binds each video record to a row of item_xinli_video: cover and player, author avatar and name,
 * follow state, title, label, like count and icon, and price. Each bind attaches fresh follow and
 * like listeners that carry the bean and holder for their replies. The share view is routed to the
 * adapter's child-click callback. The player's pay prompt is forwarded to the host with the row's
 * current position. After a purchase, a partial update with ITEM_STATUS marks the row bought and
 * resumes playback without a full rebind.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.XinliJzvdStd;

import java.util.List;

public class XinliVideoAdapter extends BaseQuickAdapter<XinliVideoResponse.RecordsBean, BaseViewHolder> {
    /**
     * Host callback for pay prompts. It may be null, and showPay checks for that.
     */
    PayListener listener;

    /**
     * Payload marker for notifyItemChanged that convertPayloads treats as purchase complete.
     */
    public static final int ITEM_STATUS = 901;

    public XinliVideoAdapter(PayListener listener) {
        // No initial list is passed; data is supplied later through the adapter's own setters.
        super(R.layout.item_xinli_video, null);
        this.listener = listener;
    }

    // Lets the click listeners and observers of this package reach the protected context
    Context getItemContext() {
        return mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, XinliVideoResponse.RecordsBean bean) {

        GlideUtils.loadImg(mContext, bean.getCoverImg(), ((JzvdStd) helper.getView(R.id.jz_video)).thumbImageView,
                R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        ((XinliJzvdStd) helper.getView(R.id.jz_video)).setUp(bean.getVideo(), "");

        GlideUtils.loadCircleImg(mContext, bean.getIcon(), (ImageView) helper.getView(R.id.iv_head),
                R.drawable.icon_default_head, R.drawable.icon_default_head);

        helper.setText(R.id.tv_nick, bean.getNickname());
        helper.setText(R.id.tv_roleName, bean.getJob());

        // Same rules as ConcernObserver.onSuccess, so a bind and a follow reply draw the row
        // alike.
        if (bean.isSubscribed()) {
            helper.setText(R.id.tv_concern, "已关注");
            helper.setGone(R.id.iv_add, false);
        } else {
            helper.setText(R.id.tv_concern, "关注");
            helper.setVisible(R.id.iv_add, true);
        }

        helper.setText(R.id.tb_title, bean.getTitle().trim());
        helper.setText(R.id.tv_lableName, bean.getLableName());
        // Like count and icon follow the same rules as LikeObserver.onSuccess, so a rebind and a
        // like reply agree.
        helper.setText(R.id.tv_dianzan, "" + bean.getLikeCount());

        if (bean.isMyLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan_ed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);

        }

        // New listeners are created on every bind, so each one holds the bean currently shown in
        // this holder.
        helper.getView(R.id.ll_concern).setOnClickListener(new ConcernClickListener(this, bean, helper));

        helper.getView(R.id.tv_dianzan).setOnClickListener(new LikeClickListener(this, bean, helper));
        // Unlike the two views above, this view's click is delivered to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.tv_zhuanfa);


        ((XinliJzvdStd) helper.getView(R.id.jz_video)).setPayListener(new XinliJzvdStd.PayListener() {
            @Override
            public void showPay() {
                if (listener != null) {
                    // getAdapterPosition is read when the prompt fires, not at bind time, so it
                    // reflects any moves since.
                    listener.showPay(helper.getAdapterPosition());
                }
            }
        });
        ((XinliJzvdStd) helper.getView(R.id.jz_video)).setFreeSecond(bean.getFree());

        // Bought unlocks the player and shows the bought label; otherwise the player stays locked
        // and shows the price with the coin suffix.
        if (bean.isBought()) {
            ((XinliJzvdStd) helper.getView(R.id.jz_video)).setPay(true);
            helper.setText(R.id.tv_price, "已购买");
        } else {
            ((XinliJzvdStd) helper.getView(R.id.jz_video)).setPay(false);
            helper.setText(R.id.tv_price, bean.getPrice() + "聆听币");
        }

        // This check comes after the bought branch, so a zero price always wins. For example,
        // price 0 and not bought first sets pay false, then true, and shows the free label.
        if (bean.getPrice() == 0) {//免费
            ((XinliJzvdStd) helper.getView(R.id.jz_video)).setPay(true);
            helper.setText(R.id.tv_price, "免费");
        }


    }

    /**
     * Runs for partial updates. Only the player lock and price text change; the bean's bought flag
     * is left as it is, so a later full bind draws from the bean.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, XinliVideoResponse.RecordsBean bean, @NonNull List<Object> payloads) {
        for (Object o : payloads) {
            // Each payload is unboxed as an int. A non-Integer payload throws ClassCastException,
            // and a null payload throws NullPointerException.
            if ((int) o == ITEM_STATUS) {
                ((XinliJzvdStd) helper.getView(R.id.jz_video)).setPay(true);
                helper.setText(R.id.tv_price, "已购买");
                // Asks Jzvd to resume playback now that the row is unlocked.
                Jzvd.goOnPlayOnResume();
            }
        }

    }

    /**
     * Implemented by the host to open payment for the row at the given adapter position.
     */
    public interface PayListener {
        void showPay(int position);
    }


}
