/*
 * Lists interaction messages with an avatar, a short time, an unread red dot, a title and the
 * nickname joined to the content. The list starts empty. Each bind attaches a
 * HudongItemClickListener to the row, and on a tap that listener calls readOne on this adapter to
 * report the message as read.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MsgTimeUtil;

public class HudongMsgAdapter extends BaseQuickAdapter<HudongAndPrivateMsgBean.RecordsBean, BaseViewHolder> {


    public HudongMsgAdapter() {
        super(R.layout.item_hudong_msg,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HudongAndPrivateMsgBean.RecordsBean item) {
        GlideUtils.loadCircleImg(mContext,item.getIcon(),helper.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
        // When createTime is null, tv_time is cleared.
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tv_time,MsgTimeUtil.getTimeStringAutoShort2(item.getCreateTime(),false));
        }else {
            helper.setText(R.id.tv_time,"");
        }
        // A read state of 2 hides the dot; any other value shows it.
        if (item.getReadState() == 2) {
            helper.setGone(R.id.iv_red_dot, false);
        }else {
            helper.setGone(R.id.iv_red_dot, true);
        }
        helper.setText(R.id.tv_type, item.getTitle());
        // Nickname and content are joined with no separator, so "Ann" and " liked you" give "Ann
        // liked you". A null nickname prints as the text null.
        helper.setText(R.id.tv_content, item.getNickName() + item.getContent());
        // A fresh listener on each bind holds this row's item and holder rather than those from an
        // earlier use of the recycled view.
        helper.getView(R.id.ll_item).setOnClickListener(new HudongItemClickListener(this, item, helper));
    }

    /**
     * Package-private so the click listener can call it. The int id is sent as a string, so 15
     * becomes "15".
     */
    final void readOne(int msgId) {
        Http.getHttpService().readOne("" + msgId)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String desc) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object data) {

                    }
                });
    }
}
