/*
 * A list of income entries. Each entry has an order id, an integer type code, a price as text, an
 * integer balance, a description and a creation time as text. Because the price is text and the
 * balance is an int, parse the price before comparing the two.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class UserIncomeListResponse {
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String orderId;
        private int type;
        private String price;
        private int balance;
        private String describe;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public int getBalance() {
            return balance;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
