// Stand-in for androidx javascriptengine's evaluation callback for code read from a file descriptor (merged build name JsFdResultCallback).
package unnamed;

public class JsFdResultCallback extends JsResultCallback {
    public JsFdResultCallback(IsolateHandle isolate, ResolverCompleter completer) {
        super(isolate, completer);
    }
}
