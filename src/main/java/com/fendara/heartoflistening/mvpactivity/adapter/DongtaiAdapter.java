/*
 * Sectioned list of posts. Header rows show the header text followed by "年". Content rows show the
 * content, day, month with "月", a type label and an image grid, plus clickable delete and open
 * areas. Each clickable view is tagged with a string so the child-click handler can tell the
 * actions apart.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.List;

public class DongtaiAdapter extends BaseSectionQuickAdapter<PublishSection, BaseViewHolder> {


    public static final int ITEM_STATAS = 0x38a;

    /**
     * The data list is raw. Its elements must be PublishSection instances, because both convert
     * methods read them as that type.
     */
    public DongtaiAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PublishSection item) {
        helper.setText(R.id.tv_date, item.header + "年");

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, PublishSection item) {
        LingTingHotBean.RecordsBean recordsBean = item.t;
        helper.setText(R.id.tv_cotent, recordsBean.getContent());
        helper.setText(R.id.tv_day, recordsBean.getDay());
        helper.setText(R.id.tv_month, recordsBean.getMounth() + "月");
        // Only type 1 shows "倾诉". Every other type value, including unknown ones, shows "悬赏".
        if (recordsBean.getType() == 1) {
            helper.setText(R.id.tv_type, "倾诉");
        } else {
            helper.setText(R.id.tv_type, "悬赏");
        }


        NineGridTestLayout nineGridTestLayout = helper.getView(R.id.layout_nine_grid);

        // Every bind replaces the grid's URL list, so a recycled row never keeps another post's
        // images.
        nineGridTestLayout.setUrlList(recordsBean.getUrlList());


        // The tags let one child-click handler tell a delete request from a tap on the post body.
        helper.addOnClickListener(R.id.iv_delete).setTag(R.id.iv_delete, "delete");
        helper.addOnClickListener(R.id.ll_top).setTag(R.id.ll_top, "content");

    }


}
