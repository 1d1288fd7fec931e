// Stand-in for the fallback variant type of a component registry lookup (merged build name FallbackVariant).
package unnamed;

public final class FallbackVariant {
}
