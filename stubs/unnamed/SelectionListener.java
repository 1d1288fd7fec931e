// Stand-in for an ads SDK's one-argument mapping callback (not served; merged name
// SelectionListener).
package unnamed;

public interface SelectionListener {
    Object apply(Object input);
}
