/*
 * Picks the shared delay source once, when the class loads. It uses the fallback executor unless
 * the system property reads as true; in that case it uses the main dispatcher holder's value, or
 * the fallback if that value is null.
 */
package unnamed;

public abstract class MainDispatchers {
    public final static DelaySource dispatcher;

    static {
        String str = null;
        // If reading the property throws a SecurityException, str stays null and the fallback
        // executor is chosen.
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        DelaySource delay;
        if (str == null || !Boolean.parseBoolean(str)) {
            delay = FallbackExecutor.instance;
        } else {
            MainDispatcherBase main = MainDispatcherHolder.dispatcher;
            delay = main;
            MainDispatcherBase inner = main == null ? null : main.inner;
            if (delay == null) {
                delay = FallbackExecutor.instance;
            }
        }
        dispatcher = delay;
    }
}
