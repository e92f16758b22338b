/*
 * Read-only detail of one decompression post: poster name and icon, title, text, image list,
 * video, creation time and like state. No constructor or setter assigns the fields, so each getter
 * returns null or false until something outside this class fills them.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class DecompressionDetailResponse {
    private String name;
    private String icon;
    private String title;
    private String content;
    private List<String> img;
    private String video;
    private String createTime;
    /**
     * likeCount is a String here and isLike a boolean, while DecompressionResponse.ResultListBean
     * keeps both as ints, so code passing values between the two must convert.
     */
    private String likeCount;
    private boolean isLike;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public boolean getIsLike() {
        return isLike;
    }
}
