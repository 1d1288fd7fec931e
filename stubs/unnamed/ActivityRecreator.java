// Stand-in for the support library's activity recreator internals (not served as public API;
// merged build name ActivityRecreator): the main-thread handler and the reflective handles used
// below API 28. They are looked up once; a handle that cannot be found stays null.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field(Activity.class, "mToken");
    public static final Field mainThreadField = field(Activity.class, "mMainThread");
    public static final Method stopMethod = null;
    public static final Method stopMethodLegacy = null;
    public static final Method relaunchMethod = null;

    private static Field field(Class owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }
}
