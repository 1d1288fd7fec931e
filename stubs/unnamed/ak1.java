// Stand-in for a library internal that the merged build names ak1: maps an int code to its enum constant.
package unnamed;

public interface ak1 {
    Object a(int code);
}
