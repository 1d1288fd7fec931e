// Stand-in for a string helper under the merged name g96 (not served): m joins two strings.
package unnamed;

public final class g96 {
    private g96() {
    }

    public static String m(String first, String second) {
        return first + second;
    }
}
