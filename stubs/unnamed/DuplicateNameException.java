// Stand-in for the serialization library's error for a name used by two elements (not served;
// merged name).
package unnamed;

public class DuplicateNameException extends IllegalStateException {
    public DuplicateNameException(String message) {
        super(message);
    }
}
