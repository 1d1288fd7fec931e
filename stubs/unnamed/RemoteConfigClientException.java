// Stand-in for the remote config client's client-side exception (not served; merged name).
package unnamed;

public class RemoteConfigClientException extends RemoteConfigException {
    public RemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
