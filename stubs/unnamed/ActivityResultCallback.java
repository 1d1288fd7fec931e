// Stand-in for the activity result library's callback (merged into the original build under this
// name): receives the result of a launched request.
package unnamed;

public interface ActivityResultCallback {
    void onResult(Object result);
}
