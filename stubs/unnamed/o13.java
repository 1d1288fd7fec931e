// Stand-in for the collections library's interner placeholder value under the merged name o13
// (not served).
package unnamed;

public enum o13 {
    VALUE
}
