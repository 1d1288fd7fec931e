/*
 * Presents a map entry whose stored values are LazyMessageField wrappers as if it held the
 * messages themselves: getValue unwraps, and setValue stores a new wrapper.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzapq;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {

   public final Map.Entry entry;

   public LazyFieldEntry(Map.Entry entry) {
      this.entry = entry;
   }

   public final Object getKey() {
      return entry.getKey();
   }

   public final Object getValue() {
      LazyMessageField lazyField = (LazyMessageField)entry.getValue();
      return lazyField == null ? null : lazyField.getValue();
   }

   public final Object setValue(Object value) {
      // Only zzapq values are accepted; anything else goes to Assertions2.fail, and null is
      // returned if that call returns.
      if (value instanceof zzapq) {
         Map.Entry entry = this.entry;
         // The old message is read before the replacement is stored so it can be returned.
         zzapq old = ((LazyMessageField)entry.getValue()).value;
         entry.setValue(new LazyMessageField((zzapq)value));
         return old;
      } else {
         Assertions2.fail("Lazy field only supports MessageLite values.");
         return null;
      }
   }
}
