/*
 * Value holder for one session id, with equality, hashing and text form all taken from that id
 * alone.
 */
package unnamed;

public final class SessionDetails {

    public final String sessionId;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionDetails) && Objects2.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }

    public SessionDetails(String str) {
        // Rejects null with NullPointerException, which keeps hashCode and toString from failing
        // later.
        str.getClass();
        this.sessionId = str;
    }
}
