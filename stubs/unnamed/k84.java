// Stand-in for kotlin's reflection factory as the merged build names it (k84): turns a Java class into a class reference.
package unnamed;

public final class k84 {
    private k84() {
    }

    public static wq2 a(Class cls) {
        return new wq2(cls);
    }
}
