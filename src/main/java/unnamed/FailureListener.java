/*
 * A callback that receives a failure code, the IOException and raw bytes.
 */
package unnamed;

import java.io.IOException;

public interface FailureListener {

    void onFailure(
            int code,
            IOException exception,
            byte[] data
    );
}
