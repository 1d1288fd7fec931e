/*
 * Insertion-ordered map whose mutators check a mutable flag and refuse null keys and values, with
 * equality and hashing that compare byte-array values by content. EMPTY_MAP is frozen at class
 * load, and mutableCopy gives an editable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
  public static final ImmutableLinkedMap EMPTY_MAP = new ImmutableLinkedMap();
  /**
   * Set true by the no-argument constructor and by mutableCopy; the Map constructor leaves it at
   * its default of false.
   */
  public boolean mutable;

  static {
    EMPTY_MAP.mutable = false;
  }

  public ImmutableLinkedMap() {
    mutable = true;
  }

  public ImmutableLinkedMap(Map map) {
    super(map);
  }

  /**
   * Byte arrays hash by content: start from the length, then apply hash*31+byte for each byte, so
   * {1,2} gives 2, then 63, then 1955. A result of 0 becomes 1. ProtoEnum values go to
   * Assertions.fail, and all others use hashCode.
   */
  public static int hashElement(Object data) {
    int hash, code;

    if(data instanceof byte[]) {
      byte[] val = (byte[]) data;

      hash = val.length;

      for(code = 0; code < val.length; ++code) {
        hash = hash * 31 + (int) val[code];
      }

      int nonZero = hash;

      if(hash == 0) {
        nonZero = 1;
      }

      hash = nonZero;
    } else if(data instanceof ProtoEnum) {
      Assertions.fail();
      hash = 0;
    } else {
      hash = data.hashCode();
    }

    return hash;
  }

  public final void checkMutable() {
    if(!mutable) {
      Assertions.fail();
    }
  }

  public final ImmutableLinkedMap mutableCopy() {
    ImmutableLinkedMap copy;
    if(this.isEmpty()) {
      copy = new ImmutableLinkedMap();
    } else {
      // The Map constructor leaves mutable false, so it is set here; an empty source gets a fresh
      // map from the no-argument constructor instead.
      ImmutableLinkedMap filled = new ImmutableLinkedMap((Map) this);
      filled.mutable = true;
      copy = filled;
    }

    return copy;
  }

  @Override
  public void clear() {
    this.checkMutable();
    super.clear();
  }

  @Override
  public Set entrySet() {
    Set entries;
    if(this.isEmpty()) {
      entries = Collections.EMPTY_SET;
    } else {
      entries = super.entrySet();
    }

    return entries;
  }

  @Override
  public boolean equals(Object other) {
    if(!(other instanceof Map)) {
      return false;
    }
    Map map = (Map) other;
    if(this == map) {
      return true;
    }
    if(this.size() != map.size()) {
      return false;
    }
    Iterator entries = this.entrySet().iterator();
    while(entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      if(!map.containsKey(entry.getKey())) {
        return false;
      }

      Object value = entry.getValue();
      Object otherValue = map.get(entry.getKey());
      // Byte arrays are compared with Arrays.equals, because their own equals compares identity.
      boolean same = value instanceof byte[] && otherValue instanceof byte[]
          ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
      if(!same) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    Iterator entries = this.entrySet().iterator();

    int hash = 0;
    while(entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      // Summing each entry's key hash XOR value hash makes the result independent of entry order.
      // Byte arrays hash by content, which keeps the hash consistent with equals.
      hash += hashElement(entry.getKey()) ^ hashElement(entry.getValue());
    }

    return hash;
  }

  @Override
  public Object put(Object key, Object value) {
    this.checkMutable();
    // null keys and values are rejected
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map map) {
    this.checkMutable();
    // Every key and value is checked before super.putAll runs, so a single null stops the call
    // before anything is inserted.
    Iterator keys = map.keySet().iterator();

    while(keys.hasNext()) {
      Object key = keys.next();
      // null keys and values are rejected
      key.getClass();
      map.get(key).getClass();
    }

    super.putAll(map);
  }

  @Override
  public Object remove(Object key) {
    this.checkMutable();
    return super.remove(key);
  }
}
