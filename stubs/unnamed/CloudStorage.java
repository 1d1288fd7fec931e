// Stand-in for the cloud file storage client (not served; merged build name CloudStorage): a
// tree of paths, each of which may hold the download address of a stored file. Nothing is stored
// unless put() places it, so asking for a missing file fails as the service does ("object not
// found").
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ConcurrentHashMap;

public final class CloudStorage {
    private static final CloudStorage INSTANCE = new CloudStorage("");
    private static final ConcurrentHashMap<String, Uri> files = new ConcurrentHashMap<>();

    public final String path;

    private CloudStorage(String path) {
        this.path = path;
    }

    public static CloudStorage getInstance() {
        return INSTANCE;
    }

    public CloudStorage getReference() {
        return INSTANCE;
    }

    public CloudStorage child(String name) {
        return new CloudStorage(this.path.isEmpty() ? name : this.path + "/" + name);
    }

    public static void put(String path, Uri downloadUrl) {
        files.put(path, downloadUrl);
    }

    public Task getDownloadUrl() {
        Uri uri = files.get(this.path);
        if (uri == null) {
            return Tasks.forException(new IllegalStateException("Object does not exist at location: " + this.path));
        }
        return Tasks.forResult(uri);
    }
}
