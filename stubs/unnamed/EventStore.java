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
}
