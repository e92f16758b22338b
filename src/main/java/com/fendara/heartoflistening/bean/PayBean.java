/*
 * Keeps every value as a string with getters only, and is Serializable; RechargeOrderResponse
 * extends it, so a change here reaches that reply too.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;

/**
 * WeChat pay parameters of an order.
 */
public class PayBean implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /** The "package" value of a WeChat pay request. */
    private String packageX;
    private String noncestr;
    private String timestamp;
    /**
     * Kept as received; nothing here computes or checks it.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    /**
     * The X suffix is there because package is a reserved word in Java and can't name a field.
     */
    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        // Prints all seven fields, sign included.
        return "PayBean{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packageX='" + packageX + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
