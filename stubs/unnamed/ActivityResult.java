// Stand-in for the activity result library's result holder (merged into the original build under
// this name): the value a launched request came back with.
package unnamed;

public class ActivityResult {
    public final Object value;

    public ActivityResult(Object value) {
        this.value = value;
    }
}
