/*
 * CornerTreatment subclass that adds no members of its own.
 */
package unnamed;

public final class ViewWrapper extends CornerTreatment {
}
