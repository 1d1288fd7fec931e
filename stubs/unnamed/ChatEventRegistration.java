// Stand-in for the realtime database's event registration (not served): one listener on one
// query. The repository hands it each new query result; it compares that with the last one and
// tells the listener which children were added, changed or removed (or, for a SnapshotListener,
// the whole result).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ChatEventRegistration {
    public final DatabaseRepo repo;
    public final Object listener;
    public final ChatQuery query;
    private LinkedHashMap<String, Object> last;

    public ChatEventRegistration(DatabaseRepo repo, Object listener, ChatQuery query) {
        this.repo = repo;
        this.listener = listener;
        this.query = query;
    }

    public final void update(LinkedHashMap<String, Object> result) {
        boolean first = last == null;
        LinkedHashMap<String, Object> previous = first ? new LinkedHashMap<>() : last;
        if (!first && previous.equals(result)) {
            return;
        }
        last = result;
        if (listener instanceof SnapshotListener) {
            ((SnapshotListener) listener).onDataChange(query.snapshot(result));
            return;
        }
        for (String key : new ArrayList<>(previous.keySet())) {
            if (!result.containsKey(key)) {
                childRemoved(child(key, previous.get(key)));
            }
        }
        for (Map.Entry<String, Object> entry : result.entrySet()) {
            if (!previous.containsKey(entry.getKey())) {
                childAdded(child(entry.getKey(), entry.getValue()));
            } else if (!Objects.equals(previous.get(entry.getKey()), entry.getValue())) {
                childChanged(child(entry.getKey(), entry.getValue()));
            }
        }
    }

    private e21 child(String key, Object value) {
        return new e21(query.reference().child(key), value);
    }

    public void childAdded(e21 snapshot) {
        ((ChatListener) listener).onChildAdded(snapshot);
    }

    public void childChanged(e21 snapshot) {
        ((ChatListener) listener).onChildChanged(snapshot);
    }

    public void childRemoved(e21 snapshot) {
        ((ChatListener) listener).onChildRemoved(snapshot);
    }
}
