package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/**
 * Thin static wrappers, each forwarding to exactly one platform call with the arguments unchanged.
 */
public abstract class CompatHelper {
    /**
     * Builds an instance of a {@link android.media.AudioFocusRequest.Builder} with the same values as the
     * one given.
     *
     * @param src the {@link android.media.AudioFocusRequest} to obtain the values from
     * @return a new builder setup exactly like the source request
     */
    public static AudioFocusRequest.Builder createFocusRequestBuilder(
            AudioFocusRequest src) {
        return new AudioFocusRequest.Builder(src);
    }

    /**
     * Wrapper for {@code Context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)}.
     *
     * @param context the {@link Context} used to perform registering
     * @param receiver the {@link BroadcastReceiver} to register
     * @param filter  how the Intent is filtered
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver,
                                              IntentFilter filter) {
        // RECEIVER_EXPORTED lets this receiver get broadcasts sent by other apps, not only by this
        // one.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // Only writes the field; the configuration is not applied anywhere here.
        config.colorMode = colorMode;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip instead of intersecting with it.
        canvas.clipOutRect(rect);
    }

    public static void abandonFocusRequest(AudioManager audioManager,
                                           AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void excludeFromAutofill(View view) {
        // Excludes this view and all of its descendants from autofill.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    public static void createDirectories(Path dir, FileAttribute<?>... attrs) throws IOException {
        // Missing parent directories are created too, and an existing directory is not an error; a
        // non-directory already at the path makes this throw.
        Files.createDirectories(dir, attrs);
    }
}
