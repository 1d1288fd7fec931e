// Stand-in for a language runtime check under the merged name mq5 (not served): m reports a null
// parameter.
package unnamed;

public final class mq5 {
    private mq5() {
    }

    public static void m(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
