/*
 * Row type of MyHistoryReadAdapter. The header constructor builds a date header with an isMore
 * flag, and the other constructor wraps an ArticleDetailResponse that convert reads through the
 * inherited t field, leaving isMore false.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;

public class MyCookieReadSection extends SectionEntity<ArticleDetailResponse> {

    private boolean isMore;

    public MyCookieReadSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyCookieReadSection(ArticleDetailResponse t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
