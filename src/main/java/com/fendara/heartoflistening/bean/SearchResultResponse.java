/*
 * Holds three lists of search hits. The two nested row types write every field to a Parcel and
 * read it back in one fixed order. The Parcel constructor and writeToParcel of each row must match
 * field for field and call for call; a change to one that is not made in the other shifts every
 * later field. Each CREATOR is what the Parcel machinery calls to rebuild single rows and arrays
 * of rows.
 */
package com.fendara.heartoflistening.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Related articles, consultants and lives found for a search. The consultant and live lists are
 * handed to their fragments through Bundle arguments, so those rows are Parcelable.
 */
public class SearchResultResponse {
    /**
     * There is no setter and no default list, so each of the three lists stays null until filled
     * from outside; readers should not assume an empty list.
     */
    private ArrayList<ArticleDetailResponse2> articleList;
    private ArrayList<ResumeListBean> resumeList;
    private ArrayList<LiveListBean> liveList;

    public ArrayList<ArticleDetailResponse2> getArticleList() {
        return articleList;
    }

    public ArrayList<ResumeListBean> getResumeList() {
        return resumeList;
    }

    public ArrayList<LiveListBean> getLiveList() {
        return liveList;
    }

    /**
     * Its only constructor is the protected Parcel one, so outside this package and its subclasses
     * CREATOR is the only way to build a row.
     */
    public static class ResumeListBean implements Parcelable {
        private String id;
        private String name;
        private String icon;
        private String job;
        private boolean isSubscribed;

        protected ResumeListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            icon = in.readString();
            job = in.readString();
            // The boolean travels as one byte: written as 1 or 0, and read back as true for any
            // non-zero byte.
            isSubscribed = in.readByte() != 0;
        }

        /**
         * Android finds this field by its exact name, CREATOR, and it must be public and static;
         * renaming it breaks unparcelling of these rows.
         */
        public static final Creator<ResumeListBean> CREATOR = new Creator<ResumeListBean>() {
            @Override
            public ResumeListBean createFromParcel(Parcel in) {
                return new ResumeListBean(in);
            }

            @Override
            public ResumeListBean[] newArray(int size) {
                // Only allocates the array; its slots stay null until filled.
                return new ResumeListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means none of the written values is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the constructor reads: id, name, icon, job, then the subscribed byte.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(job);
            dest.writeByte((byte) (isSubscribed ? 1 : 0));
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getJob() {
            return job;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }
    }

    public static class LiveListBean implements Parcelable {
        private String id;
        private String subject;
        private String cover;
        private String lableName;
        private String price;
        private String viewsNumber;
        /**
         * needVip is the only int among the fields, so it uses writeInt and readInt while the
         * others use the string calls.
         */
        private int needVip;

        protected LiveListBean(Parcel in) {
            id = in.readString();
            subject = in.readString();
            cover = in.readString();
            lableName = in.readString();
            price = in.readString();
            viewsNumber = in.readString();
            // Must stay last and stay readInt, to match the final writeInt below; a readString
            // here would misread the stream.
            needVip = in.readInt();
        }

        public static final Creator<LiveListBean> CREATOR = new Creator<LiveListBean>() {
            @Override
            public LiveListBean createFromParcel(Parcel in) {
                return new LiveListBean(in);
            }

            @Override
            public LiveListBean[] newArray(int size) {
                return new LiveListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor: id, subject, cover, lableName, price,
            // viewsNumber, then needVip.
            dest.writeString(id);
            dest.writeString(subject);
            dest.writeString(cover);
            dest.writeString(lableName);
            dest.writeString(price);
            dest.writeString(viewsNumber);
            dest.writeInt(needVip);
        }

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getCover() {
            return cover;
        }

        public String getLableName() {
            return lableName;
        }

        public String getPrice() {
            return price;
        }

        public String getViewsNumber() {
            return viewsNumber;
        }

        public int getNeedVip() {
            return needVip;
        }
    }
}
