// Stand-in for the mobile ads SDK (not served): the load block of a native ad; the load's callback hears the outcome.
package unnamed;

public final class NativeLoadTask implements LoadBlock {
    public final Object request;
    public final AdLoadCallback callback;
    public final Object extra;

    public NativeLoadTask(Object request, AdLoadCallback callback, Object extra) {
        this.request = request;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        callback.onAdFailedToLoad(error);
    }
}
