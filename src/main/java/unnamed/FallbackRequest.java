/*
 * Final BaseTransformer subclass that declares no members and inherits all of its behaviour.
 */
package unnamed;

public final class FallbackRequest extends BaseTransformer {

}
