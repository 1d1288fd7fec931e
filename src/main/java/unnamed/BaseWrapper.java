/*
 * Final empty subclass that adds nothing to BaseSettings' inherited behavior.
 */
package unnamed;

public final class BaseWrapper extends BaseSettings {
}
