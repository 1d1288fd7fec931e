// Stand-in for kotlinx-coroutines' Flow as the merged build names it: something a collector can collect.
package unnamed;

public interface Flow {
    Object collect(Collector collector, Continuation2 continuation2);
}
