/*
 * Read-only detail of one video: its address and cover, an integer free flag, a price kept as
 * text, and whether it is bought. toString prints every field, with the price in quotes because it
 * is a string.
 */
package com.fendara.heartoflistening.bean;

public class VideoDetail {
    private String id;
    private String video;
    private String coverImg;
    private int free;
    private String price;
    private boolean isBought;

    public String getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getFree() {
        return free;
    }

    public String getPrice() {
        return price;
    }

    public boolean isBought() {
        return isBought;
    }

    @Override
    public String toString() {
        // A missing price or video prints as the text null in quotes, for example price='null'.
        return "VideoDetail{" +
                "id='" + id + '\'' +
                ", video='" + video + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", free=" + free +
                ", price='" + price + '\'' +
                ", isBought=" + isBought +
                '}';
    }
}
