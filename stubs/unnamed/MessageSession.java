// Stand-in for a library internal that the merged build names MessageSession (not served): only what BinderDeathHandler, ServiceDispatcher use.
package unnamed;

public class MessageSession {
}
