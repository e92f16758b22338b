package com.fendara.heartoflistening.bean;

/**
 * A recharge order: its key (the Alipay order string) plus the WeChat pay parameters of PayBean.
 */
public class RechargeOrderResponse extends PayBean {
    private String key;

    public String getKey() {
        return key;
    }
}
