// Stand-in for a one-argument result function of a library (not served under this merged name).
package unnamed;

public interface ResultFunction {
    Object invoke(Object result);
}
