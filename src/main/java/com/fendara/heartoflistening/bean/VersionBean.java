package com.fendara.heartoflistening.bean;

/**
 * The newest app version: version number, release notes, whether the update is forced (1),
 * and the download url.
 */
public class VersionBean {
    private String version;
    private String tips;
    private int ismust;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getTips() {
        return tips;
    }

    public int getIsmust() {
        return ismust;
    }

    public String getUrl() {
        return url;
    }
}
