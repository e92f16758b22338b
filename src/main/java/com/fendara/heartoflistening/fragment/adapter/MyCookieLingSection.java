/*
 * Wraps a HistoryLingBean, or a header string, as one row for MyHistoryLingAdapter.
 * BaseSectionQuickAdapter sends header rows to convertHead and wrapped beans to convert, and
 * isMore stays false for bean rows.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.HistoryLingBean;

public class MyCookieLingSection extends SectionEntity<HistoryLingBean> {

    private boolean isMore;

    public MyCookieLingSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyCookieLingSection(HistoryLingBean t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
