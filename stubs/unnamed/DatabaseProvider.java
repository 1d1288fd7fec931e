// Stand-in for the data transport's database helper (not served; merged name): opens the event
// database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseProvider {
    public final SQLiteOpenHelper helper;

    public DatabaseProvider(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return this.helper.getWritableDatabase();
    }
}
