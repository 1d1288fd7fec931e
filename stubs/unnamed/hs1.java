// Stand-in for the realtime database's Query under the merged build's names (not served): hs1 is
// ChatQuery, with b its repository, i orderByChild, h the first page, a addEventRegistration, e
// the query spec, d get and k removeEventListener.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class hs1 extends ChatQuery {
    public final DatabaseRepo b;

    public hs1(DatabaseRepo repo, List<String> path) {
        super(repo, path);
        this.b = repo;
    }

    public final hs1 i(String key) {
        return (hs1) orderByChild(key);
    }

    public final hs1 h() {
        return (hs1) query();
    }

    public final void a(ChatEventRegistration registration) {
        addRegistration(registration);
    }

    public final ChatQuery e() {
        return getSpec();
    }

    public final Task<SnapshotResult> d() {
        return get();
    }

    public final void k(Object listener) {
        removeListener(listener);
    }
}
