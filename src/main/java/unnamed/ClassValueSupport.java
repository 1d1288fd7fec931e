/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded, and keeps the
 * answer in a constant flag.
 */
package unnamed;

public abstract class ClassValueSupport {
   public static final boolean hasClassValue;

   static {
      boolean available;
      try {
         Class.forName("java.lang.ClassValue");
         available = true;
      } catch (Throwable e) {
         available = false;
      }

      hasClassValue = available;
   }
}
