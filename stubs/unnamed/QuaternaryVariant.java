// Stand-in for the fourth variant type of a component registry lookup (merged build name QuaternaryVariant).
package unnamed;

public final class QuaternaryVariant {
}
