// Stand-in for a library callback under a merged name: builds an object on request, and is told
// when its owner is ready.
package unnamed;

public interface ObjectBuilder {
    Object build();

    void onReady();
}
