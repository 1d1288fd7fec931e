/*
 * Suspend-lambda step that merges values from a store's preferences map into an existing
 * Preferences snapshot. invoke binds a fresh instance to the store and current data, and
 * invokeSuspend copies each allowed stored entry whose key name is not yet present, then returns a
 * new Preferences built from the merged map. Keys already in the current data keep their current
 * values, so only new names are added.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferencesSnapshotFunction extends SuspendLambda implements TriFunction {
    public PreferencesStore store;
    public Preferences data;

    public PreferencesSnapshotFunction(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object storeArg, Object dataArg, Object continuationArg) {
        PreferencesStore preferencesStore = (PreferencesStore) storeArg;
        Preferences preferences = (Preferences) dataArg;
        Continuation2 continuation = (Continuation2) continuationArg;
        // A new instance is made on every call, so separate invocations do not share the store and
        // data fields.
        PreferencesSnapshotFunction function = new PreferencesSnapshotFunction(3, continuation);
        function.store = preferencesStore;
        function.data = preferences;
        // The body is run straight away with Unit as the incoming result.
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SpanStyle.throwOnFailure(result);
        PreferencesStore profileDataStore = this.store;
        Preferences currentData = this.data;
        Iterable keys = (Iterable) currentData.asMap().keySet();
        int keyCount = CollectionUtils2.collectionSizeOrDefault(keys, 10);
        // Key names are gathered as plain strings, so the later presence check compares by name
        // alone.
        ArrayList existingNames = new ArrayList(keyCount);

        String name;
        for (PreferencesKey key : (Iterable<PreferencesKey>) keys) {
            name = key.name;
            existingNames.add(name);
        }
        // The stored values are read through the store's preferences.getAll map.
        Map all = profileDataStore.preferences.getAll();
        all.getClass();

        // Keep only the entries whose keys are allowed
        LinkedHashMap filtered = new LinkedHashMap();
        Iterator allIterator = all.entrySet().iterator();

        while (true) {
            if (!allIterator.hasNext()) {
                break;
            }

            Map.Entry entry = (Map.Entry) allIterator.next();
            name = (String) entry.getKey();
            Set allowedKeys = profileDataStore.allowedKeys;
            boolean allowed = true;
            // A null allowedKeys means every stored key passes. For example, with allowedKeys
            // {"a"} and stored keys a and b, only a is kept.
            if (allowedKeys != null) {
                allowed = allowedKeys.contains(name);
            }
            if (allowed) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        int capacity = MapUtils.mapCapacity(filtered.size());
        LinkedHashMap copied = new LinkedHashMap(capacity);
        Iterator filteredIterator = filtered.entrySet().iterator();

        while (filteredIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) filteredIterator.next();
            Object value = entry.getValue();
            // Set values are passed through CollectionUtils.toSet before being copied; all other
            // values are stored as they are.
            if (value instanceof Set) {
                value = CollectionUtils.toSet((Iterable) value);
            }
            copied.put(entry.getKey(), value);
        }
        // Entries not yet present in the current preferences
        LinkedHashMap missing = new LinkedHashMap();
        Iterator entryIterator = copied.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            name = (String) entry.getKey();
            // Only names absent from the current data are taken. For example, with current {theme}
            // and stored {theme: "dark", count: 3}, only count is added and theme keeps its
            // current value.
            if (!existingNames.contains(name)) {
                missing.put(entry.getKey(), entry.getValue());
            }
        }
        Map currentMap = currentData.asMap();
        // The current map is copied into a new LinkedHashMap, so the additions below do not touch
        // the original data's map.
        LinkedHashMap mutableMap = new LinkedHashMap(currentMap);
        Preferences mutablePreferences = new Preferences(mutableMap, false);
        entryIterator = missing.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            name = (String) entry.getKey();
            Object value = entry.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are added; a value of any
            // other type, such as a Double, is skipped without notice.
            if (value instanceof Boolean) {
                PreferencesKey booleanKey = new PreferencesKey(name);
                mutablePreferences.put(booleanKey, value);
            } else if (value instanceof Float) {
                PreferencesKey floatKey = new PreferencesKey(name);
                mutablePreferences.put(floatKey, value);
            } else if (value instanceof Integer) {
                PreferencesKey intKey = new PreferencesKey(name);
                mutablePreferences.put(intKey, value);
            } else if (value instanceof Long) {
                PreferencesKey longKey = new PreferencesKey(name);
                mutablePreferences.put(longKey, value);
            } else if (value instanceof String) {
                PreferencesKey stringKey = new PreferencesKey(name);
                mutablePreferences.put(stringKey, value);
            } else if (value instanceof Set) {
                PreferencesKey setKey = new PreferencesKey(name);
                mutablePreferences.put(setKey, (Set) value);
            }
        }
        Map resultMap = mutablePreferences.asMap();
        // The merged map is copied once more, so the returned snapshot does not share its map with
        // the working instance.
        LinkedHashMap snapshot = new LinkedHashMap(resultMap);
        return new Preferences(snapshot, true);
    }
}
