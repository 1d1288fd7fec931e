// Stand-in for Firebase's provider as the merged build names it (LayoutResult): gives the provided instance.
package unnamed;

public interface LayoutResult {
    Object get();
}
