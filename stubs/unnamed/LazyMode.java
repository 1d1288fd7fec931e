// Stand-in for the Kotlin runtime's lazy thread-safety modes under the merged build's name LazyMode.
package unnamed;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
