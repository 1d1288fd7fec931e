// Stand-in for a media player's codec adapter as the merged build names it (MediaCodecAdapter): feeds input buffers to a MediaCodec.
package unnamed;

import android.os.Bundle;

public interface MediaCodecAdapter {
    void setParameters2(Bundle bundle);

    void queueInputBuffer2(int index, MediaInputBuffer buffer, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void flush();

    void shutdown();

    void start();
}
