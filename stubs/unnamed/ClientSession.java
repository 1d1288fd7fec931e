// Stand-in for a library internal that the merged build names ClientSession (not served): only what BinderDeathHandler, ServiceDispatcher use.
package unnamed;

public class ClientSession {
}
