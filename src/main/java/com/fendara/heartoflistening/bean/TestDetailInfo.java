/*
 * Detail of one test for its intro page: title, image, text, label, question count as text, an
 * integer price, and the user's bought and collected flags.
 */
package com.fendara.heartoflistening.bean;

public class TestDetailInfo {
    private String introductionId;
    private String title;
    private String img;
    private String content;
    private String lableName;
    private String topicCount;
    private int price;
    /**
     * The two flags have no setters, so after buying or collecting, the page shows the change only
     * if a new object is loaded.
     */
    private boolean isBought;
    private boolean isCollect;

    public String getIntroductionId() {
        return introductionId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getLableName() {
        return lableName;
    }

    public String getTopicCount() {
        return topicCount;
    }

    public int getPrice() {
        return price;
    }

    public boolean isBought() {
        return isBought;
    }

    public boolean isCollect() {
        return isCollect;
    }
}
