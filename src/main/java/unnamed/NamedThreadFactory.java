package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 0 hands off to the shadowed Util; any other kind builds the thread here. The boolean is the
 * daemon flag.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;
    public final String name;
    public final boolean value;

    public NamedThreadFactory(byte b, String str, boolean z) {
        this.kind = b;
        this.name = str;
        this.value = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return Util.b(this.name, this.value, runnable);
            default:
                // Reading this static field makes sure the okhttp Util class is initialized before
                // the thread is created.
                byte[] bytes = okhttp3.internal.Util.a;
                Thread thread = new Thread(runnable, this.name);
                thread.setDaemon(this.value);
                return thread;
        }
    }
}
