// Stand-in for the mobile ads SDK (not served): a loaded ad, which gives its ad.
package unnamed;

public interface LoadedAd {
    AdInfo getAd();
}
