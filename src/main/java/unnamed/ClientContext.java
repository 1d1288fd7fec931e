/*
 * Holds the platform, SDK version and locale that describe the client, for serialization. A
 * bitmask constructor fills absent fields with defaults, and equality compares all three fields.
 */
package unnamed;

@Serializable2
public final class ClientContext {
    private static final StoredEventSerializerHolder Companion = new StoredEventSerializerHolder();
    public final String platform;
    public final String sdkVersion;
    public final String locale;

    /**
     * Each bit of seenMask says whether the matching argument was supplied: 1 for platform, 2 for
     * sdkVersion and 4 for locale. A clear bit ignores the argument and uses the default. For
     * example, seenMask 5 keeps platform and locale and sets sdkVersion to "11.4.3".
     */
    public ClientContext(int seenMask, String platform, String sdkVersion, String locale) {
        if ((seenMask & 1) == 0) {
            this.platform = "android";
        } else {
            this.platform = platform;
        }

        if ((seenMask & 2) == 0) {
            this.sdkVersion = "11.4.3";
        } else {
            this.sdkVersion = sdkVersion;
        }

        if ((seenMask & 4) == 0) {
            this.locale = null;
        } else {
            this.locale = locale;
        }
    }

    /**
     * Gives the same values as the mask constructor called with seenMask 0.
     */
    public ClientContext() {
        this.platform = "android";
        this.sdkVersion = "11.4.3";
        this.locale = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ClientContext)) {
            return false;
        }

        var that = (ClientContext) other;
        if (!Objects2.equal(this.platform, that.platform)) {
            return false;
        }

        if (!Objects2.equal(this.sdkVersion, that.sdkVersion)) {
            return false;
        }

        if (!Objects2.equal(this.locale, that.locale)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.hashStep(this.platform.hashCode() * 31, 31, this.sdkVersion);
        String locale = this.locale;

        // A null locale adds 0, so hashing works when no locale is set.
        return result + (locale == null ? 0 : locale.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Context(");
        sb.append("platform=");
        sb.append(this.platform);
        sb.append(", ");
        sb.append("sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", ");
        sb.append("locale=");
        return StringBuilders.finish(sb, this.locale, ')');
    }
}
