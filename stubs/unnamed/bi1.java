// Stand-in for the emoji library's editable factory under the merged name bi1 (package-private in
// the served library): a is the lock, b the one process-wide factory, c the layout change watcher
// class when it could be loaded.
package unnamed;

import android.text.Editable;

public final class bi1 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile bi1 b;
    public static Class c;
}
