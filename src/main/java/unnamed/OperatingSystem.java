/*
 * Immutable description of an operating system, holding a platform code, two version strings and a
 * jailbroken flag, compared field by field and hashed by folding the same four fields.
 */
package unnamed;

public final class OperatingSystem extends OperatingSystemBase
{
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken)
    {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // The type check admits any OperatingSystemBase but then casts to this class; the strings
        // are compared with equals, so version and buildVersion must be non-null here.
        if (obj instanceof OperatingSystemBase)
        {
            OperatingSystem other = (OperatingSystem) obj;

            return platform == other.platform &&
                    version.equals(other.version) &&
                    buildVersion.equals(other.buildVersion) &&
                    jailbroken == other.jailbroken;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Each field is folded in turn with the 1000003 multiplier; the flag adds 1231 when true
        // and 1237 when false, the constants Boolean.hashCode uses.
        return (((platform ^ 1000003) * 1000003 ^ version.hashCode()) *
                1000003 ^ buildVersion.hashCode()) * 1000003 ^ (jailbroken ? 1231 : 1237);
    }

    @Override
    public final String toString()
    {
        return StringUtils.appendAndToString(new StringBuilder("OperatingSystem{platform=")
                .append(platform).append(", version=").append(version)
                .append(", buildVersion=").append(buildVersion).append(", jailbroken="),
                jailbroken, "}");
    }
}
