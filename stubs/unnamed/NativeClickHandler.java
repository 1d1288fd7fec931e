// Stand-in for the second ad network's mediation adapter (not served): handles a click on a native ad's media.
package unnamed;

public final class NativeClickHandler {
}
