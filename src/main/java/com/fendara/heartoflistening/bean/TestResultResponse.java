/*
 * Carries one result record as flat fields, each with a getter and setter: a numeric range, result
 * text and number, a source code, an image, a link and a jump type. It declares no constructor and
 * is not Serializable, so values arrive through setters and start at 0 or null until then.
 */
package com.fendara.heartoflistening.bean;

public class TestResultResponse {
    private String createTime;
    private int introductionId;
    private String resultContent;
    private int resultId;
    /**
     * resultMax and resultMin are stored independently; nothing here checks that the minimum is
     * not above the maximum.
     */
    private int resultMax;
    private int resultMin;
    private String resultNumber;
    private int source;
    private String adImg;
    private String adUrl;

    /**
     * These accessors sit above the jumpType field they use. Java lets methods refer to a field
     * declared later in the class, so moving either one does not change behaviour.
     */
    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    private String jumpType;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIntroductionId() {
        return introductionId;
    }

    public void setIntroductionId(int introductionId) {
        this.introductionId = introductionId;
    }

    public String getResultContent() {
        return resultContent;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getResultMax() {
        return resultMax;
    }

    public void setResultMax(int resultMax) {
        this.resultMax = resultMax;
    }

    public int getResultMin() {
        return resultMin;
    }

    public void setResultMin(int resultMin) {
        this.resultMin = resultMin;
    }

    public String getResultNumber() {
        return resultNumber;
    }

    public void setResultNumber(String resultNumber) {
        this.resultNumber = resultNumber;
    }

    @Override
    public String toString() {
        // Leaves out jumpType, and prints source between resultMin and resultNumber rather than in
        // field order, so the log output does not mirror the field list.
        return "TestResultResponse{" +
                "createTime='" + createTime + '\'' +
                ", introductionId=" + introductionId +
                ", resultContent='" + resultContent + '\'' +
                ", resultId=" + resultId +
                ", resultMax=" + resultMax +
                ", resultMin=" + resultMin +
                ", source=" + source +
                ", resultNumber='" + resultNumber + '\'' +
                ", adImg='" + adImg + '\'' +
                ", adUrl='" + adUrl + '\'' +
                '}';
    }
}
