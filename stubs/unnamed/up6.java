// Stand-in for a library internal that the merged build names up6: handles an error.
package unnamed;

public interface up6 {
    Object i(vu0 error);
}
