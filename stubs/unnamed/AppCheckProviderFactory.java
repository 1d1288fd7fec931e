// Stand-in for the app-check provider factory type of the Firebase app (not served; merged build
// name AppCheckProviderFactory): the key under which the app's provider is registered.
package unnamed;

public interface AppCheckProviderFactory {
}
