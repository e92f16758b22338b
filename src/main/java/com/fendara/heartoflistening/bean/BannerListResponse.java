/*
 * The banner entries, each with an image address, a target address and a jump type, all read from
 * JSON as text.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class BannerListResponse {
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {
        private String bannerImg;
        private String bannerUrl;
        /**
         * Text, not a number, so comparisons against it use string equality.
         */
        private String jumpType;

        public String getBannerImg() {
            return bannerImg;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getJumpType() {
            return jumpType;
        }
    }
}
