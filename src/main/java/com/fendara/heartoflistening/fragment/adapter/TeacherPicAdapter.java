/*
 * Binds the same way as TeacherPic2Adapter but uses the item_teacher_pic layout: each string item
 * is loaded as an image into iv_picture.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.GlideUtils;

public class TeacherPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeacherPicAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_teacher_pic, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // ic_pic_default and icon_default_head fill the two drawable arguments.
        GlideUtils.loadImg(mContext,item,helper.getView(R.id.iv_picture),R.drawable.ic_pic_default,R.drawable.icon_default_head);
    }
}
