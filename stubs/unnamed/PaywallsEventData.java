// Stand-in for the billing SDK's paywall event sent to its backend (not served; merged name): every
// field of one event, as the legacy flush builds it.
package unnamed;

/**
 * Holds the fields of one paywall event, each set once by the constructor and read directly by
 * callers, since the class has no methods. The boxed Integer fields can be null, while revision,
 * time and darkMode are primitives and always hold a value.
 */
public class PaywallsEventData extends PaywallsData {
    public static final Object Companion = new Object();

    public final String id;
    public final String type;
    public final String userId;
    public final String sessionId;
    public final String templateName;
    public final String offeringId;
    public final int revision;
    public final long time;
    public final String displayMode;
    public final boolean darkMode;
    public final String localeId;
    public final String placementId;
    public final PaywallSource source;
    public final String componentLabel;
    public final String componentName;
    public final String componentValue;
    public final String componentUrl;
    public final Integer componentIndex;
    public final String componentTarget;
    public final String appVersion;
    public final String appBuild;
    public final String osVersion;
    public final String deviceModel;
    public final Integer screenWidth;
    public final Integer screenHeight;
    public final String locale;
    public final String timezone;
    public final Integer timezoneOffset;
    public final String platform;
    public final String platformFlavor;
    public final String platformVersion;
    public final String storefront;
    public final String country;
    public final String language;
    public final String sdkVersion;
    public final String bundleId;
    public final String installSource;
    public final String networkType;

    /**
     * Takes 38 arguments in the same order as the fields, so callers must pass them by position.
     * Swapping two neighbouring String arguments, such as appVersion and appBuild, still compiles
     * and stores each value in the wrong field.
     */
    public PaywallsEventData(String id, String type, String userId, String sessionId, String templateName, String offeringId, int revision, long time, String displayMode, boolean darkMode, String localeId, String placementId, PaywallSource source, String componentLabel, String componentName, String componentValue, String componentUrl, Integer componentIndex, String componentTarget, String appVersion, String appBuild, String osVersion, String deviceModel, Integer screenWidth, Integer screenHeight, String locale, String timezone, Integer timezoneOffset, String platform, String platformFlavor, String platformVersion, String storefront, String country, String language, String sdkVersion, String bundleId, String installSource, String networkType) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.sessionId = sessionId;
        this.templateName = templateName;
        this.offeringId = offeringId;
        this.revision = revision;
        this.time = time;
        this.displayMode = displayMode;
        this.darkMode = darkMode;
        this.localeId = localeId;
        this.placementId = placementId;
        this.source = source;
        this.componentLabel = componentLabel;
        this.componentName = componentName;
        this.componentValue = componentValue;
        this.componentUrl = componentUrl;
        this.componentIndex = componentIndex;
        this.componentTarget = componentTarget;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.locale = locale;
        this.timezone = timezone;
        this.timezoneOffset = timezoneOffset;
        this.platform = platform;
        this.platformFlavor = platformFlavor;
        this.platformVersion = platformVersion;
        this.storefront = storefront;
        this.country = country;
        this.language = language;
        this.sdkVersion = sdkVersion;
        this.bundleId = bundleId;
        this.installSource = installSource;
        this.networkType = networkType;
    }
}
