/*
 * Shows a list of image address strings in item_teacher_pic2 rows, loading each one into
 * iv_picture.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.GlideUtils;

public class TeacherPic2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeacherPic2Adapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_teacher_pic2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Two different drawables are passed here: ic_pic_default first and icon_default_head
        // second.
        GlideUtils.loadImg(mContext,item,helper.getView(R.id.iv_picture),R.drawable.ic_pic_default,R.drawable.icon_default_head);
    }
}
