// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// credentials that are valid for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {

    /** The session token to send with requests. */
    String getToken();
}
