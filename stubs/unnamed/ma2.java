// Stand-in for the collections library's weak-key entry helper under the merged name ma2 (not
// served).
package unnamed;

public final class ma2 {
    public static final ma2 e = new ma2();
}
