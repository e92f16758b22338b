/*
 * Wraps one IntroductionListResponse.RecordsBean, or a header string, as a single row of a
 * sectioned list. The header constructor also records an isMore flag.
 */
package com.fendara.heartoflistening.fragment.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fendara.heartoflistening.bean.IntroductionListResponse;

public class MyBuyTestSection extends SectionEntity<IntroductionListResponse.RecordsBean> {

    /**
     * This is set only by the header constructor or by setMore, so rows built from a bean keep the
     * default false.
     */
    private boolean isMore;

    public MyBuyTestSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MyBuyTestSection(IntroductionListResponse.RecordsBean t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


}
