/*
 * Holds a list of records, each an id, a cover and a subject.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class ReplayResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Carries three of the fields ReplayDetail also has: id, cover and subject.
     */
    public static class RecordsBean {
        private String id;
        private String cover;
        private String subject;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getSubject() {
            return subject;
        }
    }
}
