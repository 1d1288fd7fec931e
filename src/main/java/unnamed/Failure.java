/*
 * Holds a single thrown exception in a public final field.
 */
package unnamed;

public final class Failure {
   public final Throwable exception;

   public Failure(Throwable exception) {
      this.exception = exception;
   }
}
