/*
 * Holds a domain and a manifest string, two lists, a map and an optional Long, built either
 * directly or by the deserialization constructor. That constructor takes a seen bit mask, requires
 * the two strings and fills each absent field with an empty list, an empty map or null.
 * childSerializers holds lazily created entries only for the two lists and the map. equals,
 * hashCode and toString each cover all six fields, so two states with the same contents compare
 * equal.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@Serializable2
public final class PersistedRemoteConfigurationState {
  public static final LazySerializer[] childSerializers;
  public static final RemoteConfigCompanion Companion = new RemoteConfigCompanion();
  public final List activeTopics;
  public final String domain;
  public final String manifest;
  public final Long lastRefreshTime;
  public final List prefetchBlobs;
  public final Map topics;

  static {
    ByteArgSerializer initializer = new ByteArgSerializer((byte)25);
    LazyMode mode = LazyMode.PUBLICATION;
    // The lazy entries sit at positions 2 to 4, the same positions whose seen bits 4, 8 and 0x10
    // cover the two lists and the map; the null entries sit at the string and Long positions.
    childSerializers = new LazySerializer[]{null, null, LazyOf.create(mode, initializer), LazyOf.create(mode, new ByteArgSerializer((byte)26)), LazyOf.create(mode, new ByteArgSerializer((byte)27)), null};
  }

  /**
   * No defaults are applied here, unlike the deserialization constructor; every argument is stored
   * as given.
   */
  public PersistedRemoteConfigurationState(String domain, String manifest, List activeTopics, List prefetchBlobs, Map topics, Long lastRefreshTime) {
    super();
    this.domain = domain;
    this.manifest = manifest;
    this.activeTopics = activeTopics;
    this.prefetchBlobs = prefetchBlobs;
    this.topics = topics;
    this.lastRefreshTime = lastRefreshTime;
  }

  // Deserialization constructor: the bits of seen mark which fields were present.
  public PersistedRemoteConfigurationState(int seen, String domain, String manifest, List activeTopics, List prefetchBlobs, Map topics, Long lastRefreshTime) {
    // Bits 1 and 2 (domain and manifest) are required: seen = 5 lacks bit 2, since 5 & 3 is 1, and
    // fails.
    if (3 != (seen & 3)) {
      SerializationErrors.throwMissingFieldException(seen, 3, PersistedRemoteConfigurationStateSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.domain = domain;
    this.manifest = manifest;
    // Example: seen = 7 keeps the given activeTopics, while prefetchBlobs and topics fall back to
    // empty values and lastRefreshTime to null, ignoring whatever was passed for them.
    EmptyListValue emptyList = EmptyListValue.INSTANCE;
    if ((seen & 4) == 0) {
      this.activeTopics = emptyList;
    } else {
      this.activeTopics = activeTopics;
    }
    if ((seen & 8) == 0) {
      this.prefetchBlobs = emptyList;
    } else {
      this.prefetchBlobs = prefetchBlobs;
    }
    if ((seen & 0x10) == 0) {
      this.topics = EmptyMapValue.INSTANCE;
    } else {
      this.topics = topics;
    }
    if ((seen & 0x20) == 0) {
      this.lastRefreshTime = null;
    } else {
      this.lastRefreshTime = lastRefreshTime;
    }
  }

  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else {
      if(other instanceof PersistedRemoteConfigurationState) {
         PersistedRemoteConfigurationState state = (PersistedRemoteConfigurationState)other;
         // Fields are compared in order from domain to lastRefreshTime, and the first mismatch
         // returns false.
         if(!Checks.areEqual(this.domain, state.domain)) {
            return false;
         }

         if(!Checks.areEqual(this.manifest, state.manifest)) {
            return false;
         }

         if(!Checks.areEqual(this.activeTopics, state.activeTopics)) {
            return false;
         }

         if(!Checks.areEqual(this.prefetchBlobs, state.prefetchBlobs)) {
            return false;
         }

         if(!Checks.areEqual(this.topics, state.topics)) {
            return false;
         }

         if(!Checks.areEqual(this.lastRefreshTime, state.lastRefreshTime)) {
            return false;
         }
      } else {
         return false;
      }

      return true;
   }
  }

  public int hashCode() {
    // domain is dereferenced directly, so it must be non-null here; manifest, both lists and the
    // map go through the helpers with multiplier 31.
    int hashCode = HashHelper.combine(HashHelper.combine(HashMixer.combineString(this.domain.hashCode() * 31, 31, this.manifest), 31, this.activeTopics), 31, this.prefetchBlobs);
    int combined = HashMixer.combineMap(this.topics, hashCode, 31);
    Long refreshTime = this.lastRefreshTime;
    int refreshHash;
    // A null lastRefreshTime contributes 0, and this last term is added without a further
    // multiply.
    if(refreshTime == null) {
      refreshHash = 0;
    } else {
      refreshHash = refreshTime.hashCode();
   }
    return combined + refreshHash;
  }

  /**
   * Prints all six fields in the direct constructor's argument order.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PersistedRemoteConfigurationState(domain=");
    sb.append(this.domain);
    sb.append(", manifest=");
    sb.append(this.manifest);
    sb.append(", activeTopics=");
    sb.append(this.activeTopics);
    sb.append(", prefetchBlobs=");
    sb.append(this.prefetchBlobs);
    sb.append(", topics=");
    sb.append(this.topics);
    sb.append(", lastRefreshTime=");
    sb.append(this.lastRefreshTime);
    sb.append(')');
    return sb.toString();
  }
}
