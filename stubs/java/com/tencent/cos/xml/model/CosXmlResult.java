// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// the outcome of a successful upload.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    /** The URL at which the uploaded object is served. */
    public String accessUrl;
}
