/*
 * Forwards each audio routing change to the static AudioOutput.handleRoutingChanged, passing the
 * owner captured at construction together with the reporting router.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioOutput owner;

    public RoutingChangeListener(AudioOutput owner) {
        this.owner = owner;
    }

    @Override
    public final void onRoutingChanged(AudioRouting router) {
        AudioOutput audioOutput = this.owner;
        AudioOutput.handleRoutingChanged(audioOutput, router);
    }
}
