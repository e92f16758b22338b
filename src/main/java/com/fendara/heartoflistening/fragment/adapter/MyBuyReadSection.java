/*
 * Entry for the MyBuyReadAdapter list. The first constructor makes a header row with its text and
 * an isMore flag. The second wraps one ArticleDetailResponse as a content row whose isMore stays
 * false.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;

public class MyBuyReadSection extends SectionEntity<ArticleDetailResponse> {

    private  boolean isMore;

    public MyBuyReadSection(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyBuyReadSection(ArticleDetailResponse medium) {
        super(medium);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
