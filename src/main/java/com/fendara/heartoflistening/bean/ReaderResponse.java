/*
 * Pairs a LableBean, holding an id and a name, with the ArticleDetailResponse list under it;
 * nothing here assigns either, so both may be null.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

/**
 * One label section of the reading page with its articles.
 */
public class ReaderResponse {
    private LableBean lable;
    private List<ArticleDetailResponse> list;

    public LableBean getLable() {
        return lable;
    }

    public List<ArticleDetailResponse> getList() {
        return list;
    }

    public static class LableBean {
        private String id;
        private String lableName;

        public String getId() {
            return id;
        }

        public String getLableName() {
            return lableName;
        }
    }
}
