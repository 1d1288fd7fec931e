// Stand-in for a merged library's checked exception (not served; merged into the original build
// under this name), declared by its file readers.
package unnamed;

public class CheckedException extends Exception {
    public CheckedException(String message) {
        super(message);
    }
}
