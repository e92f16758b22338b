/*
 * Wraps a list of ResultListBean entries, each holding prices, grade and discount values plus a
 * selection flag. The list is null until setResultList is called, and getResultList returns it by
 * reference.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class VipInfos {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        private boolean activity;
        private String activityMsg;
        /**
         * price and giftPrice are doubles, but their setters take int, so code calling the setters
         * can only store whole values. For example, setPrice(30) makes getPrice() return 30.0.
         */
        private double giftPrice;
        /**
         * Typed as Object, so a caller must check and cast whatever it holds, and it may be null.
         */
        private Object ioscode;
        private double price;
        private int vipId;
        private int videoDiscount;
        private int vipGrade;
        /**
         * The field name already starts with is, so its accessors are isSelect and setSelect
         * rather than isIsSelect.
         */
        private boolean isSelect;

        public String getActivityMsg() {
            return activityMsg;
        }

        public void setActivityMsg(String activityMsg) {
            this.activityMsg = activityMsg;
        }

        public Object getIoscode() {
            return ioscode;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setIoscode(Object ioscode) {
            this.ioscode = ioscode;
        }

        public boolean isActivity() {
            return activity;
        }

        public void setActivity(boolean activity) {
            this.activity = activity;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(int giftPrice) {
            this.giftPrice = giftPrice;
        }

        public int getVipId() {
            return vipId;
        }

        public void setVipId(int vipId) {
            this.vipId = vipId;
        }

        public int getVideoDiscount() {
            return videoDiscount;
        }

        public void setVideoDiscount(int videoDiscount) {
            this.videoDiscount = videoDiscount;
        }

        public int getVipGrade() {
            return vipGrade;
        }

        public void setVipGrade(int vipGrade) {
            this.vipGrade = vipGrade;
        }
    }
}
