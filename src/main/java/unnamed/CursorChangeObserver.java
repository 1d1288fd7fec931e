/*
 * Requeries an adapter's cursor whenever its content changes, including changes the observer's own
 * code makes. Work is posted on a Handler bound to the looper of the thread that built the
 * observer, and is skipped when auto-requery is off or the cursor is missing or closed.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
    public final ObservedCursorAdapter cursorHolder;

    public CursorChangeObserver(ObservedCursorAdapter cursorHolder) {
        super(new Handler());
        this.cursorHolder = cursorHolder;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        CursorListAdapter adapter = this.cursorHolder;
        if (!adapter.autoRequery) {
            return;
        }
        Cursor cursor = adapter.cursor;
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        // The requery result becomes the adapter's validity flag, so a failed requery marks the
        // data invalid.
        adapter.dataValid = adapter.cursor.requery();
    }
}
