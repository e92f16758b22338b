/*
 * A related article that can cross process and Bundle boundaries as a Parcel: writeToParcel writes
 * its fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. Strings go as nullable strings, counts as ints and the two flags as
 * ints 1 or 0.
 */
package com.fendara.heartoflistening.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A related article of a search result. Parcelable because the list travels to
 * XiangGuanWenzhangFragment in its arguments Bundle.
 */
public class ArticleDetailResponse2 implements Parcelable {
    private String articleId;
    private String userId;
    private String name;
    private String icon;
    private String title;
    private String synopsis;
    private String content;
    private String coverImg;
    private String lableId;
    private String state;
    private int price;
    private int likeNumber;
    private boolean isMyLike;
    private boolean isBought;
    private String createTime;

    /**
     * Protected, so outside the package and subclasses CREATOR is the way in. Reads must match
     * writeToParcel one for one, since a Parcel carries no field names and a swapped or missing
     * read shifts every later value.
     */
    protected ArticleDetailResponse2(Parcel in) {
        articleId = in.readString();
        userId = in.readString();
        name = in.readString();
        icon = in.readString();
        title = in.readString();
        synopsis = in.readString();
        content = in.readString();
        coverImg = in.readString();
        lableId = in.readString();
        state = in.readString();
        price = in.readInt();
        likeNumber = in.readInt();
        // Each boolean is read back from the int written for it: 1 becomes true and 0 false, and
        // any other non-zero value also reads as true.
        isMyLike = in.readInt() != 0;
        isBought = in.readInt() != 0;
        createTime = in.readString();
    }

    public String getArticleId() {
        return articleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getLableId() {
        return lableId;
    }

    public String getState() {
        return state;
    }

    public int getPrice() {
        return price;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    /**
     * Only the like count and like flag can change after creation; a changed object must be
     * parcelled again for a receiver to see it.
     */
    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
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

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(synopsis);
        dest.writeString(content);
        dest.writeString(coverImg);
        dest.writeString(lableId);
        dest.writeString(state);
        dest.writeInt(price);
        dest.writeInt(likeNumber);
        // Booleans go through writeInt, so each flag takes a full int: true as 1, false as 0.
        dest.writeInt(isMyLike ? 1 : 0);
        dest.writeInt(isBought ? 1 : 0);
        dest.writeString(createTime);
    }

    public static final Creator<ArticleDetailResponse2> CREATOR = new Creator<ArticleDetailResponse2>() {
        @Override
        public ArticleDetailResponse2 createFromParcel(Parcel in) {
            return new ArticleDetailResponse2(in);
        }

        @Override
        public ArticleDetailResponse2[] newArray(int size) {
            // Lets the framework allocate typed arrays, as when reading a parcelled list or array
            // of these.
            return new ArticleDetailResponse2[size];
        }
    };
}
