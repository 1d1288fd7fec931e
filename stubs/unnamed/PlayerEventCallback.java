// Stand-in for a media player's listener event as the merged build names it (PlayerEventCallback): sent to one listener.
package unnamed;

public interface PlayerEventCallback {
    void invoke(Object listener);
}
