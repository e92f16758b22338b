/*
 * Section adapter for bought tests. Headers show a date label, and content rows unwrap an
 * IntroductionListResponse.RecordsBean to fill the image, label, title, content and creation time.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import java.util.List;

public class MyBuyTestAdapter extends BaseSectionQuickAdapter<MyBuyTestSection, BaseViewHolder> {

    public static final int ITEM_STATAS = 906;

    public MyBuyTestAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, MyBuyTestSection item) {
        // setGone(id, false) hides the view, so only a header at adapter position 0 loses it. A
        // header at position 0 has it gone, while one at position 4 shows it.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.view,false);
        }else {
            helper.setGone(R.id.view,true);
        }

        helper.setText(R.id.tv_date, item.header);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MyBuyTestSection s) {
        IntroductionListResponse.RecordsBean item = s.t;

        GlideUtils.loadRoundImg(mContext, item.getImg(),
                helper.getView(R.id.iv_bg),
                8,
                R.drawable.ic_pic_default,
                R.drawable.ic_pic_default);

        helper.setText(R.id.tv_type, item.getLableName());

        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_content, item.getContent());

        // Uses the same parse-then-format chain as MyBuyReadAdapter, starting from the record's
        // createTime string.
        helper.setText(R.id.tv_time, DateUtil.formatDate2(DateUtil.str2Date(item.getCreateTime())));
    }
}
