/*
 * Holds one page of message records plus a page count. Each RecordsBean is a MultiItemEntity whose
 * getItemType returns its type field, so setType changes the item type a row reports from then on.
 * icon, content and createTime also have setters, letting a caller rewrite them on a row in place.
 */
package com.fendara.heartoflistening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HudongAndPrivateMsgBean {
    /**
     * pages is stored apart from records and is not derived from records.size().
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements MultiItemEntity {
        private int id;
        private int type;
        private String fromid;
        private String toUid;
        private String nickName;
        private String icon;
        private String title;
        private String content;
        private String jumpId;
        private int readState;
        /**
         * A boolean here, while LiveNoticeList.ListBean keeps isAppoint as an int.
         */
        private boolean isAppoint;
        /**
         * Declared as Object, so it holds whatever value was filled in. Callers must check its
         * runtime type before casting, because setCreateTime may replace it with a value of
         * another type.
         */
        private Object createTime;

        public RecordsBean() {
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The adapter picks the row layout by type.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * fromid has a setter but no getter in this class.
         */
        public void setFromid(String fromid) {
            this.fromid = fromid;
        }

        public String getToUid() {
            return toUid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJumpId() {
            return jumpId;
        }

        public int getReadState() {
            return readState;
        }

        public boolean isAppoint() {
            return isAppoint;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }
    }
}
