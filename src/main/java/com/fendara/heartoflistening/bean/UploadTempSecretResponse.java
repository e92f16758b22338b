/*
 * Read-only: the target bucket and region plus a temporary secret id, secret key and session
 * token, which are meant to be used together as one credential set for the upload.
 */
package com.fendara.heartoflistening.bean;

/**
 * Temporary credentials for uploading a file to the object store.
 */
public class UploadTempSecretResponse {
    private String bucket;
    private String region;
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;

    public String getBucket() {
        return bucket;
    }

    public String getRegion() {
        return region;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
