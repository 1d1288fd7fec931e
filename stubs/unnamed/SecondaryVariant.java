// Stand-in for the second variant type of a component registry lookup (merged build name SecondaryVariant).
package unnamed;

public final class SecondaryVariant {
}
