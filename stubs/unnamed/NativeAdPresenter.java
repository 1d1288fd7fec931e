// Stand-in for the second ad network's mediation adapter (not served): puts a native ad's assets into the mapped ad.
package unnamed;

public final class NativeAdPresenter {
}
