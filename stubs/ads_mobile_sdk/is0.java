// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). is0: latency event ids.
package ads_mobile_sdk;

public enum is0 {
    EVENT_ID_INIT_APP_INFO_TRACKER,
    EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER
}
