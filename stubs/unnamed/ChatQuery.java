// Stand-in for the realtime database's Query (not served): a path of the in-process tree, with an
// optional child to order by, a start-after value and a limit to the first or last children.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatQuery {
    /** Children in one page of an ordered query. */
    public static final int PAGE_SIZE = 25;

    public final DatabaseRepo repo;
    public final List<String> path;
    public String orderKey;
    public Object startAfter;
    public int limitFirst;
    public int limitLast;

    public ChatQuery(DatabaseRepo repo, List<String> path) {
        this.repo = repo;
        this.path = path;
    }

    public hs1 derive() {
        hs1 query = new hs1(repo, path);
        query.orderKey = orderKey;
        query.startAfter = startAfter;
        query.limitFirst = limitFirst;
        query.limitLast = limitLast;
        return query;
    }

    public ChatQuery orderByChild(String key) {
        hs1 query = derive();
        query.orderKey = key;
        return query;
    }

    /** The first page of children in the query's order. */
    public ChatQuery query() {
        hs1 query = derive();
        query.limitFirst = PAGE_SIZE;
        query.limitLast = 0;
        return query;
    }

    /** Only the last child in the query's order. */
    public ChatQuery latest() {
        hs1 query = derive();
        query.limitLast = 1;
        query.limitFirst = 0;
        return query;
    }

    /** The first page of children ordered after value. */
    public ChatQuery since(Object value) {
        hs1 query = derive();
        query.startAfter = value;
        query.limitFirst = PAGE_SIZE;
        query.limitLast = 0;
        return query;
    }

    public ChatQuery getSpec() {
        return this;
    }

    public void addRegistration(ChatEventRegistration registration) {
        repo.register(registration);
    }

    /** The listener hears the whole result each time it changes. */
    public void addListener(Object listener) {
        repo.register(new ChatEventRegistration(repo, listener, this));
    }

    public void removeListener(Object listener) {
        repo.unregister(listener);
    }

    public Task<SnapshotResult> get() {
        return Tasks.forResult(snapshot(evaluateValue()));
    }

    public r31 reference() {
        return new r31(repo, path);
    }

    public e21 snapshot(Object value) {
        return new e21(reference(), value);
    }

    /** The query's result: for an inner node its children in order, else the leaf value. */
    public Object evaluateValue() {
        Object value = repo.read(path);
        if (!(value instanceof Map) || (orderKey == null && startAfter == null && limitFirst == 0 && limitLast == 0)) {
            return value;
        }
        return evaluate();
    }

    public LinkedHashMap<String, Object> evaluate() {
        Object value = repo.read(path);
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        if (!(value instanceof Map)) {
            return result;
        }
        ArrayList<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (orderKey != null) {
            Collections.sort(entries, (a, b) -> {
                int order = compare(childValue(a.getValue()), childValue(b.getValue()));
                return order != 0 ? order : a.getKey().compareTo(b.getKey());
            });
        }
        if (startAfter != null) {
            ArrayList<Map.Entry<String, Object>> after = new ArrayList<>();
            for (Map.Entry<String, Object> entry : entries) {
                Object key = orderKey != null ? childValue(entry.getValue()) : entry.getKey();
                if (compare(key, startAfter) > 0) {
                    after.add(entry);
                }
            }
            entries = after;
        }
        int from = 0;
        int to = entries.size();
        if (limitFirst > 0) {
            to = Math.min(to, limitFirst);
        } else if (limitLast > 0) {
            from = Math.max(0, to - limitLast);
        }
        for (Map.Entry<String, Object> entry : entries.subList(from, to)) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    private Object childValue(Object node) {
        return node instanceof Map ? ((Map) node).get(orderKey) : null;
    }

    /** Missing values first, then numbers, then text, as the database orders children. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number) {
            return -1;
        }
        if (b instanceof Number) {
            return 1;
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
