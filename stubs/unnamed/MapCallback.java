// Stand-in for a billing SDK callback (not served; merged name): handed the map of products by id.
package unnamed;

public interface MapCallback {
    Object invoke(Object map);
}
