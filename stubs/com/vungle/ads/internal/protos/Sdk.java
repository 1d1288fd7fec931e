// Stand-in for an ads SDK's error report message (not served): the reasons an SDK error names.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        private SDKError() {
        }

        public enum Reason {
            UNKNOWN_ERROR,
            AD_LOAD_FAIL,
            INVALID_PLACEMENT_ID
        }
    }
}
