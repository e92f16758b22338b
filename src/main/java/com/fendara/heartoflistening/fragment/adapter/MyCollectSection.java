/*
 * Wraps a MyCollectBean.RecordsBean, or a header string, as one row of the sectioned lists used by
 * the four MyCollect adapters. isMore is set only by the header constructor or by setMore.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.MyCollectBean;

public class MyCollectSection extends SectionEntity<MyCollectBean.RecordsBean> {

    private boolean isMore;

    public MyCollectSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyCollectSection(MyCollectBean.RecordsBean t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
