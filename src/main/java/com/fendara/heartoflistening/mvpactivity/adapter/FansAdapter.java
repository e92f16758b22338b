/*
 * Binds user rows for a follow list: name, an ID or job line, a follow button, a round avatar and
 * a tip marker. The type given at construction decides how the second line reads and whether the
 * follow button is shown. Taps on that button go to the adapter's item-child click listener.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.utils.GlideUtils;

public class FansAdapter extends BaseQuickAdapter<FansResponse.RecordsBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life. A value of 1 shows the job line and the follow button; any
     * other value shows the ID and hides the button.
     */
    private int type;
    public FansAdapter(final int type) {
        super(R.layout.item_fans, null);
        this.type = type;

    }


    @Override
    protected void convert(BaseViewHolder helper, FansResponse.RecordsBean item) {
        helper.setText(R.id.tv_nick, item.getRealName());
        helper.setText(R.id.tv_id,item.getId());
        // A subscribed user gets the unfollow text with the plus icon hidden; an unsubscribed one
        // gets the follow text with the icon shown.
        if (item.isSubscribed()){
            helper.setText(R.id.tv_concern,"取消关注");
            helper.setGone(R.id.iv_add,false);
        }else{
            helper.setText(R.id.tv_concern,"关注");
            helper.setVisible(R.id.iv_add,true);
        }
        // Example with id 42: type 1 and an empty job shows "ID：42"; type 1 with a job shows the
        // job; any other type shows "ID：42" whatever the job.
        if (type == 1) {
            if (TextUtils.isEmpty(item.getJob())){
                helper.setText(R.id.tv_id,"ID："+item.getId());
            }else{
                helper.setText(R.id.tv_id,item.getJob());
            }
        }else {
            helper.setText(R.id.tv_id,"ID："+item.getId());
        }
        if (type != 1)
            helper.setGone(R.id.ll_concern, false);
        GlideUtils.loadCircleImg(mContext,item.getIcon(),helper.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
        if (item.isRes()){
            helper.setGone(R.id.iv_tip,true);
        }else{
            helper.setGone(R.id.iv_tip,false);
        }
        // Registers ll_concern so taps on it reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_concern);
    }
    
}
