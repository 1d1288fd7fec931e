/*
 * Value pair of a URI and a boolean flag. equals needs exactly this class and compares both
 * fields, and hashCode is the uri hash times 31 plus the flag's hash.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagPair {
	public final Uri uri;
	public final boolean enabled;

	public UriFlagPair(Uri uri, boolean enabled) {
		this.uri = uri;
		this.enabled = enabled;
	}

	// equals, class check
	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			Class objClass = obj != null ? obj.getClass() : null;
			if (UriFlagPair.class.equals(objClass)) {
				UriFlagPair flagPair = (UriFlagPair) obj;
				return uri.equals(flagPair.uri) && enabled == flagPair.enabled;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = uri.hashCode() * 31;
		return Boolean.hashCode(enabled) + hash;
	}
}
