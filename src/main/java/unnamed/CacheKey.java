/*
 * Immutable lookup key made of an id string and two boolean options, compared by value.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {

    public final String id;
    public final boolean firstOption;
    public final boolean secondOption;


    public CacheKey(String id, boolean firstOption, boolean secondOption) {
        this.id = id;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact CacheKey class rather than instanceof.
        if (obj == null || obj.getClass() != CacheKey.class) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(this.id, other.id) && this.firstOption == other.firstOption && this.secondOption == other.secondOption;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed in with a
        // multiplier of 31.
        return (HashUtils.hashStep(31, 31, this.id) + (this.firstOption ? 1231 : 1237)) * 31 + (this.secondOption ? 1231 : 1237);
    }
}
