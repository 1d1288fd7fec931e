/*
 * Declares a FunctionBase subtype with one method mapping an Object to an Object.
 */
package unnamed;

public interface ValueFunction extends FunctionBase {
    Object invoke(Object obj);
}
