// Stand-in for the media player's "becoming noisy" listener (not served): told when the audio output is about to change, e.g. headphones unplugged.
package unnamed;

public class ConsentCallback {

    public void onAudioBecomingNoisy() {
    }
}
