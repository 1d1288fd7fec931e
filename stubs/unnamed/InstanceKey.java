// Stand-in for a component registry's instance key as the merged build names it (InstanceKey).
package unnamed;

public interface InstanceKey {
}
