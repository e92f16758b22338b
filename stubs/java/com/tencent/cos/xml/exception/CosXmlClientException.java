// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// an upload that failed on the client's side (file unreadable, server unreachable or refusing).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {

    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
