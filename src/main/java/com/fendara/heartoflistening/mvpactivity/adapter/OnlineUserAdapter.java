/*
 * Shows each online user as a circular avatar only, with no name, using item_user_avatar. Images
 * load through GlideUtils with the context passed at construction.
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

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineUserResponce, BaseViewHolder> {
    /**
     * Set once in the constructor and used for every avatar load.
     */
    private Context context;

    public OnlineUserAdapter(List<OnlineUserResponce> data, Context context) {
        super(R.layout.item_user_avatar, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserResponce item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // The default head icon is passed as both the placeholder and the error image.
        GlideUtils.loadCircleImg(context, item.getIcon(),
                imageView,
                R.drawable.icon_default_head,
                R.drawable.icon_default_head);
    }
}
