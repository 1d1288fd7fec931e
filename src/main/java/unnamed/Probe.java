/*
 * Per-TrackFormat checks for enablement and priority, plus a SubtitleParser lookup, with a shared
 * DEFAULT instance.
 */
package unnamed;

public interface Probe {
    public static final PrefetchAdapter DEFAULT = new PrefetchAdapter((byte) 17);

    boolean isEnabled(TrackFormat requestContext);

    int priority(TrackFormat requestContext);

    SubtitleParser resolve(TrackFormat requestContext);
}
