// Stand-in for a library internal that the merged build names TabConfigurer (not served): only what CallbackDispatcher uses.
package unnamed;

public interface TabConfigurer {
}
