// Stand-in for a library internal that the merged build names RequestCallback (not served): only what DispatchFunction, EventCallback, ServiceDispatcher, SwitchTask2 use.
package unnamed;

public class RequestCallback {
}
