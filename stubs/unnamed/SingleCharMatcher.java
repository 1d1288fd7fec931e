// Stand-in for a library internal that the merged build names SingleCharMatcher (not served): only what ServiceDispatcher uses.
package unnamed;

public class SingleCharMatcher {
    // arg0: the separator character.
    public Object arg0;

    public SingleCharMatcher(Object arg0) {
        this.arg0 = arg0;
    }
}
