/*
 * Declares resolve, which maps a SuspendCallback to an Object result.
 */
package unnamed;

public interface ResultMapper {
   Object resolve(SuspendCallback callback);
}
