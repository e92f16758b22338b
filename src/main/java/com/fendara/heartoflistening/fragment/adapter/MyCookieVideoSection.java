/*
 * Row type of MyHistoryVideoAdapter, holding either a header string with an isMore flag or a
 * ReplayDetail record that convert reads from the inherited t field. Item rows keep isMore false.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.ReplayDetail;

public class MyCookieVideoSection extends SectionEntity<ReplayDetail> {

    private boolean isMore;

    public MyCookieVideoSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyCookieVideoSection(ReplayDetail t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
