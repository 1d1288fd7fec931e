// Stand-in for the Firebase component factory (not served; merged build name ResultExtractor):
// makes a component from the app's component container.
package unnamed;

public interface ResultExtractor {
    Object extractResult(AppConfiguration configuration);
}
