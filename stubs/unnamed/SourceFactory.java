// Stand-in for the companion of the billing SDK's paywall source (not served; merged name).
package unnamed;

public class SourceFactory {
}
