/*
 * Serializable summary of consultant reviews: counts, three star ratings, a ratio string and a
 * list of tag entries, mirroring the sample JSON below with getters and setters for each field.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the bean travel in an Intent or Bundle.
 */
public class CountComentBean implements Serializable {

    /**
     * badnum : 0
     * cuid : 3323
     * star1 : 5.0
     * star3 : 5.0
     * allnum : 5
     * nicenum : 0
     * star2 : 5.0
     * ratio : M
     * oknum : 5
     * tips : [{"num":2,"lableName":"高分解答","cuid":3323,"tip":"高分解答"},{"num":2,"lableName":"解答详细","cuid":3323,"tip":"解答详细"},{"num":2,"lableName":"态度好","cuid":3323,"tip":"态度好"}]
     */

    private int badnum;
    /**
     * Same cuid value as in each tip entry of the sample.
     */
    private int cuid;
    /**
     * The three star values are doubles, matching the sample's 5.0 form.
     */
    private double star1;
    private double star3;
    private int allnum;
    private int nicenum;
    private double star2;
    /**
     * Read as a plain string (sample value M), not a number.
     */
    private String ratio;
    private int oknum;
    /**
     * Null until set, so getTips can return null and callers must check before iterating.
     */
    private List<TipsBean> tips;

    public int getBadnum() {
        return badnum;
    }

    public void setBadnum(int badnum) {
        this.badnum = badnum;
    }

    public int getCuid() {
        return cuid;
    }

    public void setCuid(int cuid) {
        this.cuid = cuid;
    }

    public double getStar1() {
        return star1;
    }

    public void setStar1(double star1) {
        this.star1 = star1;
    }

    public double getStar3() {
        return star3;
    }

    public void setStar3(double star3) {
        this.star3 = star3;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public int getNicenum() {
        return nicenum;
    }

    @Override
    public String toString() {
        // Includes the tips list, whose entries print through TipsBean.toString.
        return "CountComentBean{" +
                "badnum=" + badnum +
                ", cuid=" + cuid +
                ", star1=" + star1 +
                ", star3=" + star3 +
                ", allnum=" + allnum +
                ", nicenum=" + nicenum +
                ", star2=" + star2 +
                ", ratio='" + ratio + '\'' +
                ", oknum=" + oknum +
                ", tips=" + tips +
                '}';
    }

    public void setNicenum(int nicenum) {
        this.nicenum = nicenum;
    }

    public double getStar2() {
        return star2;
    }

    public void setStar2(double star2) {
        this.star2 = star2;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getOknum() {
        return oknum;
    }

    public void setOknum(int oknum) {
        this.oknum = oknum;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    public void setTips(List<TipsBean> tips) {
        this.tips = tips;
    }

    /**
     * Must itself be Serializable, or serializing the enclosing bean with a non-empty tips list
     * would fail.
     */
    public static class TipsBean implements Serializable {
        /**
         * num : 2
         * lableName : 高分解答
         * cuid : 3323
         * tip : 高分解答
         */

        private int num;
        private String lableName;
        private int cuid;
        private String tip;

        @Override
        public String toString() {
            return "TipsBean{" +
                    "num=" + num +
                    ", lableName='" + lableName + '\'' +
                    ", cuid=" + cuid +
                    ", tip='" + tip + '\'' +
                    '}';
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        public int getCuid() {
            return cuid;
        }

        public void setCuid(int cuid) {
            this.cuid = cuid;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
