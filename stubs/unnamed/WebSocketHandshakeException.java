// Stand-in for a library internal that the merged build names WebSocketHandshakeException: only the members the app's code uses.
package unnamed;

public class WebSocketHandshakeException extends RuntimeException {
    public String str;

    public WebSocketHandshakeException(String str) {
        this.str = str;
    }
}
