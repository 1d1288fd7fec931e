// Stand-in for the realtime database's repository (not served): an in-process tree of maps and
// leaf values with the registered listeners. Writes change the tree and then tell every listener
// whose query result changed, on the main thread, as the database client does. Once open() has
// named a file, the tree is read from it and written back after every change, so it outlives the
// process.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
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
    /** Where the tree is kept between runs; null keeps it in memory only. */
    public File file;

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

    /** Reads the tree kept in file, if any, and keeps it there from now on. */
    public synchronized void open(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = stream.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            Object tree = fromJson(new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)));
            root.clear();
            root.putAll((Map<String, Object>) tree);
        } catch (Exception e) {
            // An unreadable file leaves the tree empty; the next write replaces the file.
            android.util.Log.w("DatabaseRepo", "stored tree not read", e);
        }
    }

    private static Object fromJson(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(json.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                map.put(Integer.toString(i), fromJson(array.get(i)));
            }
            return map;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    /** Writes the whole tree to file (through a temporary file, so a crash leaves the old one). */
    private void save() {
        if (file == null) {
            return;
        }
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream stream = new FileOutputStream(temp)) {
            stream.write(new JSONObject(root).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            android.util.Log.w("DatabaseRepo", "tree not stored", e);
            return;
        }
        if (!temp.renameTo(file)) {
            android.util.Log.w("DatabaseRepo", "tree not stored: " + file);
        }
    }

    public Task<Void> write(List<String> path, Object value) {
        synchronized (this) {
            put(path, DataMapper.toData(value));
            save();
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
            save();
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

    /** Paths whose one-off read (get) is in progress; their values are kept while it runs. */
    public final java.util.HashSet<List<String>> activeQueries = new java.util.HashSet<>();

    public synchronized void setQueryActive(List<String> path, boolean active) {
        if (active) {
            activeQueries.add(path);
        } else {
            activeQueries.remove(path);
        }
    }

    /** A read's value replaces the node at path; gives the registrations to tell (postEvents). */
    public synchronized List<ChatEventRegistration> applyUserOverwrite(List<String> path, Object value) {
        put(path, DataMapper.toData(value));
        save();
        return new ArrayList<>(registrations);
    }

    /** A filtered read holds only the query's children: they are merged into the node. */
    public synchronized List<ChatEventRegistration> mergeQueryResult(ChatQuery query, Object value) {
        Object data = DataMapper.toData(value);
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                ArrayList<String> path = new ArrayList<>(query.path);
                path.add(String.valueOf(entry.getKey()));
                put(path, entry.getValue());
            }
            save();
        }
        return new ArrayList<>(registrations);
    }

    /** Tells the given registrations the current results of their queries. */
    public void postEvents(List<ChatEventRegistration> events) {
        for (ChatEventRegistration registration : events) {
            LinkedHashMap<String, Object> result = registration.query.evaluate();
            mainHandler.post(() -> registration.update(result));
        }
    }
}
