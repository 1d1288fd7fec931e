// Stand-in for Play services measurement's upload callback as the merged build names it (UploadCallback): the HTTP status, failure and body of an upload.
package unnamed;

import java.io.IOException;


public interface UploadCallback {
    void onUploadResult(int statusCode, IOException exception, byte[] response);
}
