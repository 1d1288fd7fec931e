// Stand-in for an ads SDK's internal signal type (not served; merged build name ru).
package ads_mobile_sdk;

public enum ru {
    UNKNOWN,
    COLLECTED_BIDDING_SIGNAL
}
