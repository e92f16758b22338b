/*
 * A page of video records. Compared with VideoAllList's rows, these also carry a label, job, role
 * name and creation time, and have a public constructor that takes every field, so a row can be
 * built in code. RecordsBean is Serializable, and every field is a String, int or boolean, so a
 * whole row can be put into an Intent or Bundle with putSerializable. Setters exist for the like
 * count and the liked and subscribed flags only; isBought, unlike in VideoAllList, cannot be
 * changed after construction.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

public class XinliVideoResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; changing the
     * fields changes it, and rows serialized under the old shape can then fail to deserialize.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String consultantId;
        private String title;
        private String coverImg;
        private String video;
        private int free;
        private int price;
        private String createTime;
        private String lableId;
        private String lableName;
        private String icon;
        private String nickname;
        private String job;
        private String roleName;
        private int likeCount;
        private boolean isMyLike;
        private boolean isSubscribed;
        private boolean isBought;

        /**
         * The argument order differs from the field order: it begins consultantId, coverImg,
         * createTime, icon, id and ends job, isBought, free. Neighbouring String arguments can be
         * swapped with no compile error, so check positional calls against this signature.
         * Declaring it also removes the implicit no-argument constructor.
         */
        public RecordsBean(String consultantId, String coverImg, String createTime, String icon, String id,
                String lableId, String lableName, int likeCount, boolean isMyLike, String nickname, int price,
                String roleName, boolean isSubscribed, String title, String video, String job,
                boolean isBought, int free) {
            this.consultantId = consultantId;
            this.coverImg = coverImg;
            this.createTime = createTime;
            this.icon = icon;
            this.id = id;
            this.lableId = lableId;
            this.lableName = lableName;
            this.likeCount = likeCount;
            this.isMyLike = isMyLike;
            this.nickname = nickname;
            this.price = price;
            this.roleName = roleName;
            this.isSubscribed = isSubscribed;
            this.title = title;
            this.video = video;
            this.job = job;
            this.isBought = isBought;
            this.free = free;
        }

        public String getId() {
            return id;
        }

        public String getConsultantId() {
            return consultantId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getVideo() {
            return video;
        }

        public int getFree() {
            return free;
        }

        public int getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLableId() {
            return lableId;
        }

        public String getLableName() {
            return lableName;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getJob() {
            return job;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Separate from setMyLike; a like toggle has to call both, for example count 3 and liked
         * false becoming 4 and true.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isMyLike() {
            return isMyLike;
        }

        public void setMyLike(boolean isMyLike) {
            this.isMyLike = isMyLike;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }

        /**
         * The only writable flag besides isMyLike; the bought state has no setter and stays as
         * constructed.
         */
        public void setSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public boolean isBought() {
            return isBought;
        }
    }
}
