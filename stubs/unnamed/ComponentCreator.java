// Stand-in for Firebase components' factory as the merged build names it (ComponentCreator): makes a component from the container.
package unnamed;

public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
