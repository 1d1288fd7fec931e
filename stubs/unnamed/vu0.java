// Stand-in for a library internal that the merged build names vu0: an error.
package unnamed;

public class vu0 extends Exception {
    public vu0(String message) {
        super(message);
    }
}
