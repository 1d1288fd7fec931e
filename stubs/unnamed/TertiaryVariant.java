// Stand-in for the third variant type of a component registry lookup (merged build name TertiaryVariant).
package unnamed;

public final class TertiaryVariant {
}
