// Stand-in for the authentication exception of the realtime database's sign-in (not served;
// merged build name AuthException): the error code and the server's details.
package unnamed;

public class AuthException extends Exception {
    public final String code;
    public final String details;

    public AuthException(String code, String details) {
        super(code + ": " + details);
        this.code = code;
        this.details = details;
    }
}
