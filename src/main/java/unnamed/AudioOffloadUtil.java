package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class AudioOffloadUtil {

    /**
     * A result of 0 means unsupported. Any other value marks the format as supported.
     * gaplessSupported is set only for 2 on SDK above 32. Speed-change support comes from the caller.
     */
    public static OffloadSupport getOffloadAudioCapabilities(AudioFormat format, AudioAttributes audioAttributes, boolean isSpeedChangeSupported) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(format, audioAttributes);
        if (playbackOffloadSupport == 0) {
            return OffloadSupport.UNSUPPORTED;
        }

        final OffloadSupportBuilder offloadSupportBuilder = new OffloadSupportBuilder();
        boolean isGapless = false;
        if (BuildUtils.SDK_INT > 32 && playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED) {
            isGapless = true;
        }
        offloadSupportBuilder.formatSupported = true;
        offloadSupportBuilder.speedChangeSupported = isSpeedChangeSupported;
        offloadSupportBuilder.gaplessSupported = isGapless;

        return offloadSupportBuilder.build();
    }
}
