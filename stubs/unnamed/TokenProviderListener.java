// Stand-in for Firebase's internal token listener as the merged build names it (TokenProviderListener).
package unnamed;

public interface TokenProviderListener {
}
