// Stand-in for a merged library's shared state (not served; merged build name SharedState).
package unnamed;

public final class SharedState {
}
