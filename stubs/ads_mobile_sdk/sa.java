// Stand-in for an ads SDK's internal source of UI thread stats (not served; merged name sa):
// ads load nothing here, so it only keeps the last stats handed to it.
package ads_mobile_sdk;

public class sa {
    public Object lastStats;
}
