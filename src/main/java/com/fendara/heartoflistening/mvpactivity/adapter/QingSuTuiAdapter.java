/*
 * Shows one recommended post per row as its title plus two counts.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.QingSuBean;

public class QingSuTuiAdapter extends BaseQuickAdapter<QingSuBean.RecordsBean, BaseViewHolder> {
    public QingSuTuiAdapter() {
        super(R.layout.item_qingsu_tuijian, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QingSuBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Each count follows a fixed label and a space, e.g. likeNum 5 gives "有同感 5"; comNum is
        // shown the same way in tv_2.
        helper.setText(R.id.tv_1, "有同感 " + item.getLikeNum());
        helper.setText(R.id.tv_2, "回声 " + item.getComNum());
    }
}
