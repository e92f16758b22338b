/*
 * Items for a sectioned list of hot records. A header entry carries a title and an isMore flag. A
 * content entry wraps one LingTingHotBean record.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.LingTingHotBean;

public class PublishSection extends SectionEntity<LingTingHotBean.RecordsBean> {

    private boolean isMore;

    /**
     * Builds an entry with a header title and an isMore flag, without a record.
     */
    public PublishSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Content entries leave isMore at its default of false.
     */
    public PublishSection(LingTingHotBean.RecordsBean recordsBean) {
        super(recordsBean);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
