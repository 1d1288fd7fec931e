// Stand-in for kotlin's one-argument callback type as the billing SDK's result handler (merged build name ResultHandler).
package unnamed;

public interface ResultHandler {
    void invoke(Object value);
}
