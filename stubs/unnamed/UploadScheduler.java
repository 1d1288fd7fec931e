// Stand-in for the data transport's upload scheduler (not served; merged name): works on the
// event store.
package unnamed;

public class UploadScheduler {
    public final Object store;

    public UploadScheduler(Object store) {
        this.store = store;
    }
}
