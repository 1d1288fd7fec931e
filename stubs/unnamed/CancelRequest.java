// Stand-in for a library internal that the merged build names CancelRequest: only the members the app's code uses.
package unnamed;

public class CancelRequest {
    public String message;
}
