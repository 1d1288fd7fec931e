/*
 * Immutable token value with its expiration and creation timestamps; equality and hashing use all
 * three fields, so two results with the same token but different times differ.
 */
package unnamed;

public final class InstallationToken {
	public final String token;
	public final long expirationTimestamp;
	public final long creationTimestamp;

	public InstallationToken(String token, long expirationTimestamp, long creationTimestamp) {
		this.token = token;
		this.expirationTimestamp = expirationTimestamp;
		this.creationTimestamp = creationTimestamp;
	}

	// equals implementation
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof InstallationToken) {
			InstallationToken installationToken = (InstallationToken) obj;
			if (this.token.equals(installationToken.token)) {
				long expiration = this.expirationTimestamp;
				long otherExpiration = installationToken.expirationTimestamp;
				// Each timestamp must match exactly, in addition to the token text.
				if (expiration == otherExpiration && this.creationTimestamp == installationToken.creationTimestamp) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	// hashcode implementation
	@Override
	public final int hashCode() {
		long expiration = this.expirationTimestamp;
		// Each step XORs with 1000003 and then multiplies by it; each long is folded to an int by
		// XORing its high and low 32-bit halves, e.g. 0x100000002 becomes 0x100000003, which casts
		// to 3.
		int hash = ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003);
		long creation = this.creationTimestamp;
		return hash ^ ((int) (creation ^ (creation >>> 32)));
	}

	// toString implementation
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
		sb.append(this.token);
		sb.append(", tokenExpirationTimestamp=");
		sb.append(this.expirationTimestamp);
		sb.append(", tokenCreationTimestamp=");
		return StringBuilders.appendAndBuild(sb, this.creationTimestamp, "}");
	}
}
