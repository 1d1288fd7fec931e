// Stand-in for a media library's player as its analytics read it (not served; merged name): the
// timeline it plays and the period uid it is at.
package unnamed;

public class PlayerState {
    public Object timeline;
    public Object currentPeriodUid;

    public Object currentTimeline() {
        return this.timeline;
    }
}
