/*
 * Keeps per-user attributes as one JSON document in preferences, stored under a lazily computed
 * key, and exposes it as a map from app user ID to that user's attribute map. Every read parses
 * the whole document again. Each change reads all users, builds a new map and writes the full
 * document back through writeAll, except persistAttributes, which writes into a SharedPreferences
 * editor supplied by the caller. The synchronized methods hold the instance lock across each
 * read-modify-write, and several paths keep only attributes whose synced flag is false.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AttributesStore {
    public final PreferenceStore storage;
    /**
     * Lazily yields the preference key string for the stored document; the constructor variant
     * decides which SwitchTask code computes it.
     */
    public final LazyValue cache;

    /**
     * Variant 1 builds the key task with code 23; any other variant uses code 0.
     */
    public AttributesStore(PreferenceStore storage, byte variant) {
        switch (variant) {
            case 1: {
                this.storage = storage;
                this.cache = new LazyValue(new SwitchTask(this, (byte) 23));
                return;
            }
            default: {
                this.storage = storage;
                this.cache = new LazyValue(new SwitchTask(this, (byte) 0));
                return;
            }
        }
    }

    public final synchronized void flushAndPersist(String appUserID, SharedPreferences.Editor commit) {
        // Holding the LegacyAttributesMigration class lock means no two stores run this migration
        // step at once, and legacy data is passed to migrate with the same editor before
        // persistAttributes writes into it.
        synchronized (LegacyAttributesMigration.class) {
            LinkedHashMap legacy = LegacyAttributesMigration.legacyAttributes(AttributesStore.this);
            // An empty legacy map counts as none, so migrate runs only when there is something to
            // move.
            if (legacy.isEmpty()) legacy = null;
            if (legacy != null)
                LegacyAttributesMigration.migrate(AttributesStore.this, legacy, commit);
        }
        AttributesStore.this.persistAttributes(appUserID, commit);
    }

    public final synchronized void removeAttributes(String appUserID) {
        // Throws NullPointerException for a null ID before anything is logged or written.
        appUserID.getClass();

        // The event is fixed at DEBUG, so only the first branch runs, and the message is built
        // only when the configured level does not rank above DEBUG.
        LogEvent event = LogEvent.DEBUG;
        LazyMessage message = new LazyMessage(event, appUserID, (byte) 8);
        switch (event) {
            case DEBUG:
            case PURCHASE:
            case RC_SUCCESS:
            case USER: {
                LogLevel level = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.d("[Purchases] - " + level.name(), (String) message.invoke());
                }
                break;
            }
            case GOOGLE_ERROR:
            case RC_ERROR:
            case AMAZON_ERROR:
            case GALAXY_ERROR:
                Log.e("[Purchases] - ERROR", (String) message.invoke());
                break;
            case GOOGLE_WARNING:
            case WARNING:
            case AMAZON_WARNING:
            case GALAXY_WARNING: {
                LogLevel level = LogLevel.WARN;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.w("[Purchases] - " + level.name(), (String) message.invoke());
                }
                break;
            }
            case INFO:
            case RC_PURCHASE_SUCCESS: {
                LogLevel level = LogLevel.INFO;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.i("[Purchases] - " + level.name(), (String) message.invoke());
                }
                break;
            }
            default:
                throw new UnmatchedBranchException();
        }

        Map from = this.readAll();
        // Removes from a copy and stores it wrapped read-only; an ID that is not present still
        // rewrites the same content.
        LinkedHashMap linkedHashMap = new LinkedHashMap(from);
        linkedHashMap.remove(appUserID);
        this.writeAll(MapUtils.readOnly(linkedHashMap));
    }

    public final synchronized void persistAttributes(String appUserID, SharedPreferences.Editor commit) {
        // Same fixed DEBUG logging as removeAttributes, with message code 9.
        LogEvent event = LogEvent.DEBUG;
        LazyMessage message = new LazyMessage(event, appUserID, (byte) 9);
        switch (event) {
            case DEBUG:
            case PURCHASE:
            case RC_SUCCESS:
            case USER: {
                LogLevel level = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.d("[Purchases] - " + level.name(), (String) message.invoke());
                }
                break;
            }
            case GOOGLE_ERROR:
            case RC_ERROR:
            case AMAZON_ERROR:
            case GALAXY_ERROR:
                Log.e("[Purchases] - ERROR", (String) message.invoke());
                break;
            case GOOGLE_WARNING:
            case WARNING:
            case AMAZON_WARNING:
            case GALAXY_WARNING: {
                LogLevel level = LogLevel.WARN;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.w("[Purchases] - " + level.name(), (String) message.invoke());
                }
                break;
            }
            case INFO:
            case RC_PURCHASE_SUCCESS: {
                LogLevel level = LogLevel.INFO;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.i("[Purchases] - " + level.name(), (String) message.invoke());
                }
                break;
            }
            default:
                throw new UnmatchedBranchException();
        }
        // Builds what survives a persist: the given user keeps every attribute, other users keep
        // only unsynced ones, and users left with none are dropped. Example: A (given) {x synced},
        // B {y synced, z unsynced}, C {w synced} gives {A: {x}, B: {z}}.
        Map attributes = this.readAll();

        ArrayList arrayList = new ArrayList(attributes.size());
        Iterator iterator = attributes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String appUserId = (String) entry.getKey();
            Map map = (Map) entry.getValue();
            ValuePair pair;
            if (!appUserID.equals(appUserId)) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator iterator2 = map.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iterator2.next();
                    if (!((StoredAttribute) entry2.getValue()).synced) {
                        linkedHashMap.put(entry2.getKey(), entry2.getValue());
                    }
                }
                pair = new ValuePair(appUserId, linkedHashMap);
            } else {
                pair = new ValuePair(appUserId, map);
            }
            arrayList.add(pair);
        }
        Map all = MapUtils.fromPairs(arrayList);
        LinkedHashMap filtered = new LinkedHashMap();
        Iterator iterator3 = all.entrySet().iterator();
        while (iterator3.hasNext()) {
            Map.Entry entry3 = (Map.Entry) iterator3.next();
            if (!((Map) entry3.getValue()).isEmpty()) {
                filtered.put(entry3.getKey(), entry3.getValue());
            }
        }
        // Writes under the same key that writeAll uses, but into the supplied editor, so nothing
        // is stored until the caller commits or applies it.
        commit.putString((String) this.cache.getValue(), Objects2.toJson(filtered).toString());
    }

    /**
     * Parses the stored JSON on every call; a missing document yields EmptyMap.INSTANCE, and
     * JsonEntryMapper turns each key of the attributes object into one user entry.
     */
    public final synchronized Map readAll() {
        try {
            Map result;
            String string = (String) this.cache.getValue();
            JSONObject jSONObject = this.storage.readJson(string);
            if (jSONObject != null) {
                // getJSONObject throws JSONException when attributes is absent or not an object,
                // and the catch rethrows it unchecked.
                JSONObject jSONObject2 = jSONObject.getJSONObject("attributes");
                result = MapUtils.fromPairSequence(new ResultPair(SequenceUtils.asSequence(jSONObject2.keys()), new JsonEntryMapper(jSONObject2, (byte) 0)));
            } else {
                result = EmptyMap.INSTANCE;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A user with no stored entry gets an empty map, never null.
     */
    public final synchronized Map readForKey(String appUserID) {
        Map map;
        appUserID.getClass();
        map = (Map) readAll().get(appUserID);
        if (map == null) map = EmptyMap.INSTANCE;
        return map;
    }

    /**
     * Reads the receiptsToSkus object from the same document. A missing document gives an empty
     * map, but a document without that key makes getJSONObject throw, and the error is rethrown.
     */
    public final synchronized Map readReceiptSkus() {
        try {
            Map skuMap;
            JSONObject string;
            String string2 = (String) this.cache.getValue();
            JSONObject jSONObject = this.storage.readJson(string2);
            if (jSONObject != null) {
                string = jSONObject.getJSONObject("receiptsToSkus");
            } else {
                string = null;
            }
            if (string != null) {
                skuMap = SqlStatementUtils.jsonToMap(string, false);
            } else {
                skuMap = EmptyMap.INSTANCE;
            }
            return skuMap;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns only the user's unsynced attributes and logs them at debug level.
     */
    public final synchronized LinkedHashMap readFiltered(String appUserID) {
        appUserID.getClass();
        return filterAndLog(appUserID, readForKey(appUserID));
    }

    /**
     * Applies updater to the user's current map (empty when absent) and writes only when the
     * result differs by equals, so an unchanged result causes no write.
     */
    public final synchronized void updateAttributes(String appUserID, AttributesUpdater updater) {
        appUserID.getClass();
        Map readAll = this.readAll();
        Map map = (Map) readAll.get(appUserID);
        if (map == null) map = EmptyMap.INSTANCE;
        Map updated = updater.update(map);

        if (!updated.equals(map)) {
            Map singletonMap;
            // An empty result removes the user instead of storing an empty map. A non-empty result
            // uses a singleton map when no users exist yet, and otherwise a copy with this user's
            // entry replaced.
            if (updated.isEmpty()) {
                singletonMap = MapUtils.minusKey(appUserID, readAll);
            } else {
                if (readAll.isEmpty()) {
                    singletonMap = Collections.singletonMap(appUserID, updated);
                    singletonMap.getClass();
                } else {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(readAll);
                    linkedHashMap.put(appUserID, updated);
                    singletonMap = linkedHashMap;
                }
            }

            this.writeAll(singletonMap);
        }
    }

    /**
     * Not synchronized itself; every caller in this class holds the instance lock. Serializes the
     * whole map with Objects2.toJson and stores it under the cached key, which replaces the
     * previous document.
     */
    public final void writeAll(Map map) {
        String string = (String) this.cache.getValue();
        String string2 = Objects2.toJson(map).toString();
        string2.getClass();
        this.storage.writeString(string, string2);
    }

    /**
     * Combines the user's current attributes (empty when absent) with the given ones through
     * MapUtils.plus, then combines that into the map of all users the same way and writes the
     * whole result.
     */
    public final synchronized void mergeAttributes(String appUserID, LinkedHashMap linkedHashMap) {
        appUserID.getClass();
        Map readAll = this.readAll();
        Map map = (Map) readAll.get(appUserID);
        Map merged = MapUtils.plus(map != null ? map : EmptyMap.INSTANCE, linkedHashMap);
        Map singletonMap = Collections.singletonMap(appUserID, merged);
        singletonMap.getClass();
        this.writeAll(MapUtils.plus(readAll, singletonMap));
    }

    /**
     * Copies only the entries whose StoredAttribute is not synced, keeping their iteration order
     * through a LinkedHashMap, then logs them with the user ID.
     */
    public static LinkedHashMap filterAndLog(String appUserID, Map attribute) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator iterator = attribute.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!((StoredAttribute) entry.getValue()).synced) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }

        // Same fixed DEBUG logging as removeAttributes, with a message built from the filtered map
        // and the user ID.
        LogEvent event = LogEvent.DEBUG;
        DeferredMessage message = new DeferredMessage(event, linkedHashMap, appUserID, (byte) 7);
        switch (event) {
            case DEBUG:
            case PURCHASE:
            case RC_SUCCESS:
            case USER: {
                LogLevel level = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.d(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case GOOGLE_ERROR:
            case RC_ERROR:
            case AMAZON_ERROR:
            case GALAXY_ERROR:
                Log.e("[Purchases] - ERROR", (String) message.invoke());
                break;
            case GOOGLE_WARNING:
            case WARNING:
            case AMAZON_WARNING:
            case GALAXY_WARNING: {
                LogLevel level = LogLevel.WARN;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.w(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            case INFO:
            case RC_PURCHASE_SUCCESS: {
                LogLevel level = LogLevel.INFO;
                if (LogConfig.level.compareTo(level) <= 0) {
                    Log.i(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                }
                break;
            }
            default:
                ExhaustiveWhen.fail();
                return null;
        }

        return linkedHashMap;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
