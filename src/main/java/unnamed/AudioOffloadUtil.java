package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class AudioOffloadUtil {

    /**
     * A result of 0 means unsupported. Any other value marks the format as supported.
     * spatialSupported is set only for 2 on SDK above 32. The gapless flag comes from the caller.
     */
    public static OffloadSupport getOffloadAudioCapabilities(AudioFormat format, AudioAttributes audioAttributes, boolean isGaplessSupported) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(format, audioAttributes);
        if (playbackOffloadSupport == 0) {
            return OffloadSupport.UNSUPPORTED;
        }

        final OffloadSupportBuilder offloadSupportBuilder = new OffloadSupportBuilder();
        boolean isSpatial = false;
        if (BuildUtils.SDK_INT > 32 && playbackOffloadSupport == 2) {
            isSpatial = true;
        }
        offloadSupportBuilder.formatSupported = true;
        offloadSupportBuilder.spatialSupported = isSpatial;
        offloadSupportBuilder.gaplessSupported = isGaplessSupported;

        return offloadSupportBuilder.build();
    }
}
