// Stand-in for Firebase App Check's network error (not served).
package unnamed;

public class AppCheckException extends Exception {
    public AppCheckException(String message) {
        super(message);
    }
}
