/*
 * The detail of one post with its author, label, counts and flags, plus a summary of one comment
 * in CommentResumeBean, read from JSON by field name. Only the like count and like state have
 * setters, at both levels, which lets a caller change them in place after loading; everything else
 * changes only through a new reply.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class ArticleDetailBean {
    private String id;
    private String userId;
    private String nickname;
    private String icon;
    private int type;
    private String title;
    private String content;
    /**
     * Null, not empty, when the reply has no urlList key, so iterating it needs a null check.
     */
    private List<String> urlList;
    private int lableId;
    private String lableName;
    private String createTime;
    private String amount;
    private int ishot;
    private int istop;
    /**
     * The comment count arrives as text while likeNum is an int, so arithmetic on it needs parsing
     * first.
     */
    private String comNum;
    private int likeNum;
    private int likeState;
    /**
     * Gson matches the JSON key isAdopt to this field name, not to the isAdopt() getter, so the
     * keys for the boolean flags keep their is prefix.
     */
    private boolean isAdopt;
    private boolean isCollect;
    private boolean isRes;
    private CommentResumeBean commentResume;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public int getLableId() {
        return lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }

    public int getIshot() {
        return ishot;
    }

    public int getIstop() {
        return istop;
    }

    public String getComNum() {
        return comNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public boolean isAdopt() {
        return isAdopt;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isRes() {
        return isRes;
    }

    public CommentResumeBean getCommentResume() {
        return commentResume;
    }

    public static class CommentResumeBean {
        private int id;
        private String uid;
        private String nickname;
        private String icon;
        private String content;
        /**
         * Typed Object, so Gson keeps whatever JSON type arrives: a String for text, a Double for
         * a number, a map for an object. Callers must check the type before using it.
         */
        private Object createTime;
        private String comNum;
        /**
         * Boxed, unlike the outer likeNum, so it is null when the key is absent; unboxing it then
         * throws NullPointerException.
         */
        private Integer likeNum;
        private int likeState;
        private boolean isRes;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getComNum() {
            return comNum;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public int getLikeState() {
            return likeState;
        }

        public void setLikeState(int likeState) {
            this.likeState = likeState;
        }

        public boolean isRes() {
            return isRes;
        }
    }
}
