// Stand-in for a WebView support-library boundary callback as the merged build names it (ScopedProvider): a prefetch result code and the features it supports.
package unnamed;

public interface ScopedProvider {
    void onResult(int type);

    String[] getSupportedFeatures();
}
