// Stand-in for Firebase App Check's token source as the merged build names it (TokenSource).
package unnamed;

public interface TokenSource {
}
