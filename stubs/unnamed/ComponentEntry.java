// Stand-in for a Firebase component registration as the merged build names it (ComponentEntry): its factory.
package unnamed;

public class ComponentEntry {
    public final ComponentCreator creator;

    public ComponentEntry(ComponentCreator creator) {
        this.creator = creator;
    }
}
