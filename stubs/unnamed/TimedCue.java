// Stand-in for a library internal that the merged build names TimedCue: only the members the app's code uses.
package unnamed;

public class TimedCue {
    public SubtitleCue cue;
    public Object startTimeUs;
    public Object endTimeUs;
}
