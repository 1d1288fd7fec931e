// Stand-in for an ads SDK's download request (not served; merged build name d61).
package ads_mobile_sdk;

public class d61 {
    public boolean cancelled;
}
