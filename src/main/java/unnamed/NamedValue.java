/*
 * Pairs a name string with an arbitrary value, both fixed at construction.
 */
package unnamed;

public final class NamedValue {

   public final Object value;
   public final String name;

   public NamedValue(String name, Object value) {
      this.value = value;
      this.name = name;
   }
}
