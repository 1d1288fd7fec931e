/*
 * A map entry whose setValue writes the new value into the backing ObjectMap under the same key,
 * updates its own copy, and returns whatever the map's put returned. equals and hashCode use both
 * key and value in the Map.Entry way, so key and value must be non-null.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughEntry extends MapEntryBase {
   public final Object key;
   public final ObjectMap map;
   public Object value;

   public WriteThroughEntry(ObjectMap map, Object key, Object value) {
      super(0);
      this.map = map;
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) other;
         if (this.key.equals(entry.getKey()) && this.value.equals(entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode() ^ this.value.hashCode();
   }

   @Override
   public final Object setValue(Object newValue) {
      Object previous = this.map.put(this.key, newValue);
      this.value = newValue;
      return previous;
   }
}
