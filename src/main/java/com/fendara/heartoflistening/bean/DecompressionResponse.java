/*
 * Wraps a list of decompression posts, each a ResultListBean with poster data, label, text, media,
 * counts and a like flag. getResultList returns null if the list was never filled, and a caller
 * can change a row in place through its three setters.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class DecompressionResponse {
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String decompressionId;
        private String name;
        private String icon;
        /**
         * type has a setter, so a caller can re-tag a row after it is filled, and getType then
         * returns the new value.
         */
        private int type;
        private int state;
        private String lableName;
        private String content;
        private List<String> img;
        private String video;
        private String url;
        private String createTime;
        private int commentCount;
        /**
         * Only type, likeCount and isLike have setters, so these three are the only fields a
         * caller can change after filling. For example, likeCount can be set from 4 to 5 together
         * with isLike without replacing the row object.
         */
        private int likeCount;
        /**
         * An int here, while DecompressionResponse's sibling DecompressionDetailResponse keeps
         * isLike as a boolean and likeCount as a String.
         */
        private int isLike;

        public String getDecompressionId() {
            return decompressionId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public String getLableName() {
            return lableName;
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

        public String getUrl() {
            return url;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
