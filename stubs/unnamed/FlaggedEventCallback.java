// Stand-in for a media player's listener-set event as the merged build names it (FlaggedEventCallback): told a listener and the flags of the events that happened.
package unnamed;

public interface FlaggedEventCallback {
    void dispatch(Object listener, EventFlags flags);
}
