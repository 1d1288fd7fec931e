// Stand-in for a library task that observes a source (not served; merged name).
package unnamed;

public class ObservedTask {
    public final ObservableSource source;

    public ObservedTask(ObservableSource source) {
        this.source = source;
    }

    public ObservableSource getSource() {
        return this.source;
    }
}
