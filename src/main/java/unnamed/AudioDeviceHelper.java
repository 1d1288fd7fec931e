/*
 * Registers and unregisters an AudioDeviceCallback with the system AudioManager looked up from the
 * given Context. The same callback instance passed to registration must later be passed to
 * unregistration to detach it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioDeviceHelper {
    /**
     * Callbacks are delivered on the given handler's thread.
     */
    public static void registerDeviceCallback(Context context, final AudioDeviceCallback callback, Handler handler) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.registerAudioDeviceCallback(callback, handler);
    }

    public static void unregisterDeviceCallback(Context context, AudioDeviceCallback callback) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.unregisterAudioDeviceCallback(callback);
    }
}
