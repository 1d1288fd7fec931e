// Stand-in for kotlin's class-reference interface as the merged build names it: gives the wrapped Java class.
package unnamed;

public interface ClassHolder {
    Class getJavaClass();
}
