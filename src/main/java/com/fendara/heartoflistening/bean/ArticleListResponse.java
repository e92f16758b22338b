/*
 * A page of articles, each in the ArticleDetailResponse form; records is null if the reply has no
 * such key.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class ArticleListResponse {
    private List<ArticleDetailResponse> records;

    public List<ArticleDetailResponse> getRecords() {
        return records;
    }
}
