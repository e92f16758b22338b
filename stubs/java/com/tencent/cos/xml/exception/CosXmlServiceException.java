// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// an error reported by the storage service (this stand-in reports errors as client exceptions).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
