/*
 * Boolean preference on top of BasePreference: keeps a fixed default and a volatile current value,
 * both exposed as Object through the base accessors; setValue unboxes, so null fails.
 */
package unnamed;

public final class BooleanPreference extends BasePreference {
   public volatile boolean value;
   public final boolean defaultValue;

   public BooleanPreference(String key, SubscriberRegistry store, boolean defaultValue) {
      super(key, store);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final void setValue(Object value) {
      this.value = (boolean)value;
   }
}
