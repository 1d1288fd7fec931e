// Stand-in for the data transport's event store (not served; merged name): an SQLite database
// of pending events with a wall clock for its timestamps.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public interface Clock {
        long getTime();
    }

    public final SQLiteDatabase database;
    public final Clock clock;
    public int size;

    public EventStore(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    public void setSize(int size) {
        this.size = size;
    }

    // Legacy paywall events still to be posted (PendingEvent), handed to fetch's callback as a copy.
    public final java.util.ArrayList legacyEvents = new java.util.ArrayList();

    public synchronized void fetch(kotlin.jvm.functions.Function1 callback) {
        callback.invoke(new java.util.ArrayList(this.legacyEvents));
    }

    public synchronized void remove(java.util.List events) {
        this.legacyEvents.removeAll(events);
    }
}
