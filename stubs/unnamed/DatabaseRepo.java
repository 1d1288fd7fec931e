// Stand-in for the realtime database's repository (not served): an in-process tree of maps and
// leaf values with the registered listeners. Writes change the tree and then tell every listener
// whose query result changed, on the main thread, as the database client does.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseRepo {
    public final LinkedHashMap<String, Object> root = new LinkedHashMap<>();
    public final ArrayList<ChatEventRegistration> registrations = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pushCounter;

    public static List<String> split(String path) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** The plain value at path (a map for an inner node), or null. */
    public synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map) node).get(key);
        }
        return DataMapper.copy(node);
    }

    public Task<Void> write(List<String> path, Object value) {
        synchronized (this) {
            put(path, DataMapper.toData(value));
        }
        dispatch();
        return done();
    }

    /** Each key is a path relative to base; all paths are written before listeners hear of it. */
    public Task<Void> update(List<String> base, Map<?, ?> values) {
        synchronized (this) {
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                ArrayList<String> path = new ArrayList<>(base);
                path.addAll(split(String.valueOf(entry.getKey())));
                put(path, DataMapper.toData(entry.getValue()));
            }
        }
        dispatch();
        return done();
    }

    /** Keys sort by creation: a time part and a counter, so later pushes sort after earlier ones. */
    public synchronized String nextPushKey() {
        pushCounter++;
        return String.format("-%013d%06d", System.currentTimeMillis(), pushCounter);
    }

    public void register(ChatEventRegistration registration) {
        synchronized (this) {
            registrations.add(registration);
        }
        dispatch();
    }

    public synchronized void unregister(Object listener) {
        Iterator<ChatEventRegistration> it = registrations.iterator();
        while (it.hasNext()) {
            if (it.next().listener == listener) {
                it.remove();
            }
        }
    }

    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        Map<String, Object> node = root;
        ArrayList<Map<String, Object>> parents = new ArrayList<>();
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                node.put(path.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
            // an inner node left without children no longer exists
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(last, value);
        }
    }

    private void dispatch() {
        ArrayList<ChatEventRegistration> current;
        synchronized (this) {
            current = new ArrayList<>(registrations);
        }
        for (ChatEventRegistration registration : current) {
            LinkedHashMap<String, Object> result = registration.query.evaluate();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean active;
                    synchronized (DatabaseRepo.this) {
                        active = registrations.contains(registration);
                    }
                    if (active) {
                        registration.update(result);
                    }
                }
            });
        }
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
