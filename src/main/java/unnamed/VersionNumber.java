package unnamed;

public final class VersionNumber {
    public final byte kind;
    public int major;
    public int minor;
    public int patch;
    public int build;

    public VersionNumber(String str) {
        this.kind = (byte) 0;
        String[] parts = str.split("\\.");
        this.major = Integer.parseInt(parts[0]);
        this.minor = Integer.parseInt(parts[1]);
        this.patch = Integer.parseInt(parts[2]);
        this.build = Integer.parseInt(parts[3]);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.major + "." + this.minor + "." + this.patch + "." + this.build;
            default:
                return super.toString();
        }
    }

    /**
     * Objects built here print with Object.toString.
     */
    public VersionNumber() {
        this.kind = 1;
    }
}
