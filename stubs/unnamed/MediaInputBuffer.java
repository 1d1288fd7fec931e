// Stand-in for a media player's decoder input buffer as the merged build names it (MediaInputBuffer): the sample's crypto info.
package unnamed;

import android.media.MediaCodec;

public class MediaInputBuffer {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
