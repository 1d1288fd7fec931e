// Stand-in for kotlin's KClass as the merged build names it (wq2): a reference to a Java class.
package unnamed;

public final class wq2 {
    public final Class javaClass;

    public wq2(Class javaClass) {
        this.javaClass = javaClass;
    }
}
