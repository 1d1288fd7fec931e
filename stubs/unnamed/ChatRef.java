// Stand-in for the realtime database's DatabaseReference (not served): a path of the in-process
// tree (DatabaseRepo) that can be read, written, extended and listened to.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatRef extends CallbackStore {

    public ChatRef(DatabaseRepo repo, List<String> path) {
        super(repo, path);
    }

    public ChatRef child(String str) {
        ArrayList<String> childPath = new ArrayList<>(path);
        childPath.addAll(DatabaseRepo.split(str));
        return new r31(repo, childPath);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        return repo.write(path, value);
    }

    /** A new child under a generated key that sorts after the keys pushed before it. */
    public ChatRef push() {
        return child(repo.nextPushKey());
    }

    public Task<Void> updateChildren(Map values) {
        return repo.update(path, values);
    }

    public Task<Void> update(Map values) {
        return updateChildren(values);
    }
}
