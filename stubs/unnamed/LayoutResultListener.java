// Stand-in for Firebase's deferred-provider callback as the merged build names it (LayoutResultListener): told when a provider becomes available.
package unnamed;

public interface LayoutResultListener {
    void onResult(LayoutResult result);
}
