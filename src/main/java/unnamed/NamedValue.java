package unnamed;

/**
 * Pairs a name with its value data. Both fields are set once.
 */
public final class NamedValue {

   public final ValueData value;
   public final String name;

   public NamedValue(String name, ValueData value) {
      this.value = value;
      this.name = name;
   }
}
