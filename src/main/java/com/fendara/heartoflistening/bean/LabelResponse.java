/*
 * Wraps a list of labels, each with an id, a name, a numeric label type and an icon.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class LabelResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String lableName;
        private int lableType;
        private String icon;

        /**
         * Sets only id and lableName, leaving lableType 0 and icon null. Declaring it means the
         * class has no implicit no-arg constructor.
         */
        public RecordsBean(int id, String lableName) {
            this.id = id;
            this.lableName = lableName;
        }

        public int getId() {
            return id;
        }

        public String getLableName() {
            return lableName;
        }

        public int getLableType() {
            return lableType;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returns the same value as getLableName.
         */
        public String getPickerViewText() {
            return lableName;
        }
    }
}
