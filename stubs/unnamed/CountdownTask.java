// Stand-in for a counted completion of a merged library (not served; merged build name
// CountdownTask): completes when the count reaches zero.
package unnamed;

public class CountdownTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public int remaining;
    public Exception failure;
    public boolean completed;

    public CountdownTask(int remaining) {
        this.remaining = remaining;
    }

    public void complete() {
        this.completed = true;
    }
}
