// Stand-in for a library internal that the merged build names CompatContentInfoBuilder (not served): only what CallbackDispatcher uses.
package unnamed;

public class CompatContentInfoBuilder {
    public CompatContentInfoBuilder() {
    }
}
