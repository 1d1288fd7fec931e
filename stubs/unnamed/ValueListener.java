// Stand-in for WorkManager's constraint listener as the merged build names it (ValueListener): told a tracker's new value.
package unnamed;

public interface ValueListener {
    void onValueChanged(Object value);
}
