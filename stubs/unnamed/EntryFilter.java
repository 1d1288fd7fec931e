// Stand-in for a library internal that the merged build names EntryFilter (not served): only what ServiceDispatcher uses.
package unnamed;

public interface EntryFilter {
    boolean matches(Object entry);
}
