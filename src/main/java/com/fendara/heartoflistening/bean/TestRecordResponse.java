/*
 * List of test records from which only each entry's nickname can be read; the list is null until
 * filled.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class TestRecordResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
