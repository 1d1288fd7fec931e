// Stand-in for a component registry's lookup request as the merged build names it (InstanceRequest): the key of the instance wanted.
package unnamed;

public class InstanceRequest {
    public final InstanceKey key;

    public InstanceRequest(InstanceKey key) {
        this.key = key;
    }
}
