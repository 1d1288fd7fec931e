/*
 * Pairs a snapshot blob with a request config and compares both by reference. Two null blobs count
 * as equal, and the config is compared with == as well. Hashing uses each field's hashCode, so
 * identical references always hash alike.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpf;

public final class SnapshotBlobAndResult {

	public final zzpf snapshotBlob;
	public final RequestConfig snapshotResult;

	public SnapshotBlobAndResult(zzpf zzpf, RequestConfig requestConfig) {
		this.snapshotBlob = zzpf;
		this.snapshotResult = requestConfig;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof SnapshotBlobAndResult) {
			SnapshotBlobAndResult other = (SnapshotBlobAndResult) object;
			zzpf otherBlob = other.snapshotBlob;
			zzpf blob = this.snapshotBlob;
			// Blobs match only when both are null or both are the same object, not through equals.
			if (blob == null ? otherBlob == null : blob == otherBlob) {
				return this.snapshotResult == other.snapshotResult;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		zzpf zzpf = this.snapshotBlob;
		int n2 = zzpf == null ? 0 : zzpf.hashCode();
		// A null blob contributes 0 before mixing. The config must be non-null here.
		return (n2 ^ 1000003) * 1000003 ^ this.snapshotResult.hashCode();
	}

	@Override
	public final String toString() {
		String string2 = String.valueOf(this.snapshotBlob);
		String object = this.snapshotResult.toString();
		// 52 is the combined length of the two fixed labels, 35 plus 17 characters, and the extra
		// 1 is for the closing brace.
		int n2 = string2.length() + 52 + object.length();
		StringBuilder builder = new StringBuilder(n2 + 1);
		HashUtils.appendAll(builder, "SnapshotBlobAndResult{snapshotBlob=", string2, ", snapshotResult=", object);
		return builder.append('}').toString();
	}
}
