// Stand-in for the billing SDK's context mapping (not served; merged name): an event context as the
// device and app facts sent with it, read from the platform.
package unnamed;

import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

public final class ContextMapper {
    private ContextMapper() {
    }

    public static ContextInfo map(EventContext context) {
        if (context != null && context.details instanceof ContextInfo) {
            return (ContextInfo) context.details;
        }
        ContextInfo info = new ContextInfo();
        info.osVersion = Build.VERSION.RELEASE;
        info.deviceModel = Build.MODEL;
        Locale locale = Locale.getDefault();
        info.locale = locale.toString();
        info.country = locale.getCountry();
        info.language = locale.getLanguage();
        TimeZone zone = TimeZone.getDefault();
        info.timezone = zone.getID();
        info.timezoneOffset = zone.getRawOffset() / 1000;
        info.platform = "Android";
        info.platformVersion = String.valueOf(Build.VERSION.SDK_INT);
        return info;
    }
}
