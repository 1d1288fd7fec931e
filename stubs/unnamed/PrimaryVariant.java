// Stand-in for the first variant type of a component registry lookup (merged build name PrimaryVariant).
package unnamed;

public final class PrimaryVariant {
}
