package unnamed;

/**
 * Equality is by identity only, and hashCode always throws, so instances cannot be used in
 * hash-based collections.
 */
public final class SentinelKey {

  static {
    // Reading the field makes sure InitMarker is initialized together with this class.
    int marker = InitMarker.value;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof SentinelKey) {
      // Comparing two distinct keys is not supported and fails with a NullPointerException.
      throw null;
    }
    // Null and objects of any other type are never equal to this key.
    return false;
  }

  @Override
  public final int hashCode() {
    // Not supported; fails with a NullPointerException.
    throw null;
  }
}
