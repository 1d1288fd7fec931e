// Stand-in for a one-argument function of an ads SDK (not served; merged name tt2).
package unnamed;

public interface tt2 {
    Object apply(Object input);
}
