// Stand-in for the crash reporter's subscriber to remote config rollouts (not served; merged
// name): told the rollouts state each time the config is loaded.
package unnamed;

public interface RolloutsSubscriber {
    void onRolloutsStateChanged(Object state);
}
