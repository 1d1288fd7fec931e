/*
 * Immutable value holding an architecture, a library name and a build id. It is compared, hashed
 * and printed by all three strings. equals and hashCode agree because both use exactly those three
 * fields, so instances can serve as map keys or set members.
 */
package unnamed;

public final class BuildIdMapping extends bw0 {
    public final String arch;
    public final String buildId;
    public final String libraryName;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bw0)) {
            return false;
        }
        BuildIdMapping other = (BuildIdMapping) ((bw0) obj);
        return this.arch.equals(other.arch)
                && this.libraryName.equals(other.libraryName)
                && this.buildId.equals(other.buildId);
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field's hash and multiplies by 1000003, so field order
        // matters: swapping the libraryName and buildId values changes the hash.
        return (((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003
                ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return HashUtils.appendTail(sb, this.buildId, "}");
    }
}
