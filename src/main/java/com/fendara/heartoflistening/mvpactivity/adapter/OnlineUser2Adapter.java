/*
 * Shows each online user as a circular avatar plus nickname in item_online_user. Images load with
 * the context given at construction rather than the adapter's own.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OnlineUserResponce;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class OnlineUser2Adapter extends BaseQuickAdapter<OnlineUserResponce, BaseViewHolder> {
    /**
     * Set once in the constructor and used for every avatar load.
     */
    private Context context;

    public OnlineUser2Adapter(List<OnlineUserResponce> data, Context context) {
        super(R.layout.item_online_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserResponce item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // face_defalt is passed as both the placeholder and the error image.
        GlideUtils.loadCircleImg(context, item.getIcon(), imageView, R.drawable.face_defalt, R.drawable.face_defalt);
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
