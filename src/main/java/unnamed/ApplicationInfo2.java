/*
 * Immutable pair of an app id and Android app details, reported together with the device model and
 * OS version read from Build on each call, plus a fixed SDK version and log environment. equals,
 * hashCode and toString read those globals directly instead of storing them, so in practice two
 * instances are equal when their app id and app info are equal.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo2 {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo2(String appId, AndroidAppInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApplicationInfo2)) {
            return false;
        }
        ApplicationInfo2 other = (ApplicationInfo2) o;
        // Device model and OS version are always read from Build, so both sides share them.
        return Equality.areEqual(appId, other.appId)
                && Equality.areEqual(Build.MODEL, Build.MODEL)
                && Equality.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE)
                && androidAppInfo.equals(other.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // The hash folds values with a multiplier of 31 in the order appId, model, SDK version, OS
        // version, environment, app info, which is the same order toString prints them.
        int result = appId.hashCode() * 31;
        // 49441082 is the hash code of the session SDK version "4.0.2".
        int withVersion = HashHelper.addHash(((Build.MODEL.hashCode() + result) * 31 + 49441082) * 31, 31,
                Build.VERSION.RELEASE);
        int withEnvironment = (LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + withVersion) * 31;
        return androidAppInfo.hashCode() + withEnvironment;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=4.0.2, osVersion="
                + Build.VERSION.RELEASE + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD
                + ", androidAppInfo=" + androidAppInfo + ")";
    }
}
