// Stand-in for the collections library's reference strength under the merged name w13 (not
// served).
package unnamed;

public interface w13 extends x13 {
}
