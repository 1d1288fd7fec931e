// Stand-in for androidx DataStore's corruption failure as the merged build names it (DataCorruptionException).
package unnamed;

public class DataCorruptionException extends Exception {
    public DataCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
