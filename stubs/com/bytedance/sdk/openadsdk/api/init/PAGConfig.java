// Stand-in for the second ad network's SDK (not served): its start settings.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    public final String appId;
    public final String adxId;
    public final String userData;

    private PAGConfig(String appId, String adxId, String userData) {
        this.appId = appId;
        this.adxId = adxId;
        this.userData = userData;
    }

    public static final class Builder {
        private String appId;
        private String adxId;
        private String userData;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdxId(String adxId) {
            this.adxId = adxId;
            return this;
        }

        public Builder setUserData(String userData) {
            this.userData = userData;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId, adxId, userData);
        }
    }
}
