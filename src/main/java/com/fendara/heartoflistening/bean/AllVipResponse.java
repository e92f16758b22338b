/*
 * The list of VIP grade rows read from JSON; each row also carries a local checked flag that the
 * screen toggles to mark the chosen row.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

public class AllVipResponse {
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * Serializable so a chosen row can be put into an Intent or Bundle; the outer response is not
     * Serializable, so rows travel on their own.
     */
    public static class ResultListBean implements Serializable {
        private int vipGrade;
        private String price;
        private String giftPrice;
        private double videoDiscount;
        private boolean isActivity;
        // selection state of the list row, set by the screen
        private boolean isChecked;

        public int getVipGrade() {
            return vipGrade;
        }

        public String getPrice() {
            return price;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public double getVideoDiscount() {
            return videoDiscount;
        }

        public boolean isActivity() {
            return isActivity;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
