// Stand-in for a library internal that the merged build names ContentInfoBuilder (not served): only what CallbackDispatcher uses.
package unnamed;

public class ContentInfoBuilder {
}
