/*
 * An article with its author, cover, label, price, like count and viewer flags, read from JSON by
 * field name and also editable through its setters. It is Serializable so a whole article can ride
 * in an Intent or Bundle. Every field is a String, int or boolean, so default Java serialization
 * covers all of them.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;

public class ArticleDetailResponse implements Serializable {
    private String articleId;
    private String userId;
    private String nickname;
    private String icon;
    private String title;
    private String synopsis;
    private String content;
    private String coverImg;
    private String lableId;
    private String lableName;
    private String state;
    /**
     * A decimal value such as 9.9 in the reply fails parsing, since Gson reads this field as an
     * int.
     */
    private int price;
    private int likeNumber;
    /**
     * An int flag where the neighbouring viewer flags are booleans, so it is compared as a number,
     * not tested as true or false.
     */
    private int isFollow;
    private boolean isMyLike;
    private boolean isBought;
    private boolean isCollect;
    private boolean isAppoint;
    /**
     * createTime and createTimeStr are separate strings; setting one does not update the other.
     */
    private String createTime;
    private String createTimeStr;
    // when the article was last opened; the history list is ordered by it
    private String readTime;

    /**
     * An explicit no-arg constructor, so Gson and callers can create an empty article and fill it
     * through the setters.
     */
    public ArticleDetailResponse() {
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isMyLike() {
        return isMyLike;
    }

    public void setMyLike(boolean isMyLike) {
        this.isMyLike = isMyLike;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean isBought) {
        this.isBought = isBought;
    }

    /**
     * isCollect and isAppoint have getters but no setters, so only a reply sets them.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public boolean isAppoint() {
        return isAppoint;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
