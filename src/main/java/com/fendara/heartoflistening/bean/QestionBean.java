/*
 * Holds a named group and its list of entries, each a title with content.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class QestionBean {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Title and content only, with no id, so entries are told apart by their position.
     */
    public static class ListBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
