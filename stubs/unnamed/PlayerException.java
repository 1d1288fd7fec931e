// Stand-in for the media player's playback exception (not served; merged build name
// PlayerException).
package unnamed;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
