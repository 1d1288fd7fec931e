// Stand-in for the realtime database's named node as the merged build names it (NamedEntry).
package unnamed;

public interface NamedEntry {
}
