// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// where the storage lives. This stand-in stores into the app's own server (see
// CosXmlSimpleService), so region and scheme have no effect.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    public static class Builder {

        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
