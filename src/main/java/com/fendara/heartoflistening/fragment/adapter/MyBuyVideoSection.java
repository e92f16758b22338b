/*
 * Wraps a SearchReplyBean, or a header string, as one row for MyBuyVideoAdapter. The header
 * constructor also records isMore, while rows built from a bean leave it false.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.SearchReplyBean;

public class MyBuyVideoSection extends SectionEntity<SearchReplyBean> {

    private boolean isMore;

    public MyBuyVideoSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyBuyVideoSection(SearchReplyBean t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
