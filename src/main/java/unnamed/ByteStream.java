package unnamed;

/**
 * Interface which defines byte input stream operations
 */
public interface ByteStream {

    /**
     * Failures while reading with the given options surface as ReadException.
     */
    long read(final Options options) throws ReadException;

    StreamTimeout timeout();

    void setOffset(final long offset);
}
