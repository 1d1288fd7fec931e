// Stand-in for a library internal that the merged build names LocationState: only the members the app's code uses.
package unnamed;

public class LocationState {
}
