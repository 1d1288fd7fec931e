// Stand-in for the mobile ads SDK (not served): the block an ad load ends in; here loads only fail, as without network.
package unnamed;

public interface LoadBlock {
    void onLoadFailed(AdLoadError error);
}
