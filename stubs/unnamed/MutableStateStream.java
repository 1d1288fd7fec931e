// Stand-in for a library internal that the merged build names MutableStateStream: only the members the app's code uses.
package unnamed;

public interface MutableStateStream {

    void collect(Collector collector, Continuation2 continuation2);
}
