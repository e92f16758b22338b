// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// the request an upload result belongs to.
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    @Override
    public String toString() {
        return "CosXmlRequest{" + bucket + "/" + cosPath + "}";
    }
}
