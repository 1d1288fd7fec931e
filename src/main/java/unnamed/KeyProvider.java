/*
 * Interface extending cu0 whose implementations return their key as a bu0 from getKey.
 */
package unnamed;

public interface KeyProvider extends cu0 {
    bu0 getKey();
}
