// Stand-in for the billing SDK's wrapped error as the merged build names it (MappingException): a failure that carries a billing error.
package unnamed;

public class MappingException extends RuntimeException {
    public final ConsentEvent error;

    public MappingException(ConsentEvent error, Object extra) {
        super(error != null ? error.message : null);
        this.error = error;
    }
}
