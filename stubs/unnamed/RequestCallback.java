// Stand-in for a library request callback (not served; merged name): handed the result or error.
package unnamed;

public interface RequestCallback {
    Object invoke(Object result);
}
