/*
 * A readable source opened with a DataRequestSpec and closed afterwards. It exposes its Uri and
 * headers, which default to an empty map, and accepts transfer observers.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
    default Map getHeaders() {
        return Collections.emptyMap();
    }

    long open(DataRequestSpec spec) throws IOException;

    void close() throws SourceCloseException, RequestException, StreamCloseException, ChannelCloseException, ResourceCloseException, FileCloseException;

    Uri getUri();

    void addTransferListener(TransferObserver listener);
}
