/*
 * Immutable value holding twelve device and build descriptors. It provides field-by-field
 * equality, a hash folded from the same twelve fields so equal objects hash alike, and a readable
 * dump of every field.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Nothing is checked for null here, yet equals and hashCode call methods on every field of
     * this object, so each must be non-null by the time those run.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfo) {
            ClientInfo clientInfo = (ClientInfo) obj;
            // Fields are compared in declaration order with equals, and the && chain stops at the
            // first mismatch, so later fields are not read once one differs.
            return this.sdkVersion.equals(((AndroidClientInfo) clientInfo).sdkVersion) && this.model.equals(((AndroidClientInfo) clientInfo).model) && this.hardware.equals(((AndroidClientInfo) clientInfo).hardware) && this.device.equals(((AndroidClientInfo) clientInfo).device) && this.product.equals(((AndroidClientInfo) clientInfo).product) && this.osBuild.equals(((AndroidClientInfo) clientInfo).osBuild) && this.manufacturer.equals(((AndroidClientInfo) clientInfo).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) clientInfo).fingerprint) && this.locale.equals(((AndroidClientInfo) clientInfo).locale) && this.country.equals(((AndroidClientInfo) clientInfo).country) && this.mccMnc.equals(((AndroidClientInfo) clientInfo).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) clientInfo).applicationBuild);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the sdkVersion hash XORed with 1000003, then for each following field
        // multiplies the running value by 1000003 and XORs in that field's hash; int overflow
        // simply wraps, which is harmless for a hash.
        return ((((((((((((((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.hardware.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.mccMnc.hashCode()) * 1000003) ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // The concatenation stops after "applicationBuild=" and leaves out that field's value and
        // the closing brace.
        String str = "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=";
        // The last value and the closing brace are passed to StringUtils.join together with a
        // builder seeded with the prefix.
        return StringUtils.join(new StringBuilder(str), this.applicationBuild, "}");
    }
}
