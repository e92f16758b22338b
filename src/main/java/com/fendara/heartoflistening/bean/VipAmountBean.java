/*
 * List of membership price options. Each option is identified by an integer vipId and has a price
 * and a gift price, both kept as text.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class VipAmountBean {
    /**
     * Null until filled; no default list.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private int vipId;
        private String price;
        private String giftPrice;

        public int getVipId() {
            return vipId;
        }

        public String getPrice() {
            return price;
        }

        public String getGiftPrice() {
            return giftPrice;
        }
    }
}
