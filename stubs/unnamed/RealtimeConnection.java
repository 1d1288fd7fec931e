// Stand-in for Firebase Remote Config's real-time connection as the merged build names it (RealtimeConnection). No real-time server exists here: it never opens a connection of its own and gives up retrying at once.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;


public class RealtimeConnection {
    public HttpURLConnection connection;
    public int retriesRemaining = 8;
    public ConfigMetadata backoffStore;
    public AutoFetch autoFetch;
    public boolean realtimeDisabled = true;
    public boolean connectionRunning;
    public Date lastFailure;
    public Exception lastError;

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (errorStream != null) {
                errorStream.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static boolean isRetryableStatus(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    public AutoFetch startAutoFetch(HttpURLConnection connection) {
        return () -> { };
    }

    public static String readErrorMessage(InputStream errorStream) {
        return "Unable to connect to the server.";
    }

    public synchronized void recordFailedAttempt(Date when) {
        this.lastFailure = when;
        this.retriesRemaining--;
    }

    public void retryWhenReady() {
    }

    public void propagateError(Exception error) {
        this.lastError = error;
    }
}
