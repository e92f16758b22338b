/*
 * Row type of MyHistoryTestAdapter, holding either a header string with an isMore flag or a
 * HistoryTestBeans record in the inherited t field. setMore can change the flag after
 * construction.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.HistoryTestBeans;

public class MyCookieTestSection extends SectionEntity<HistoryTestBeans> {

    private boolean isMore;

    public MyCookieTestSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyCookieTestSection(HistoryTestBeans t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
