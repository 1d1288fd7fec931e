/*
 * Returns no handler for any protocol, so java.net.URL falls back to its built-in handlers.
 */
package unnamed;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class NullUrlStreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public final URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}
