// Stand-in for the billing SDK's device and app context of an event (not served; merged name).
package unnamed;

public class ContextInfo {
    public String appVersion;
    public String appBuild;
    public String osVersion;
    public String deviceModel;
    public Integer screenWidth;
    public Integer screenHeight;
    public String locale;
    public String timezone;
    public Integer timezoneOffset;
    public String platform;
    public String platformFlavor;
    public String platformVersion;
    public String storefront;
    public String country;
    public String language;
    public String sdkVersion;
    public String bundleId;
    public String installSource;
    public String networkType;
}
