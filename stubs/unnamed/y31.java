// Stand-in for a library helper under the merged name y31 (not served): h gives the first value
// that is not null.
package unnamed;

public final class y31 {
    private y31() {
    }

    public static Object h(Object first, Object second) {
        return first != null ? first : second;
    }
}
