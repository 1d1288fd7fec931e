package unnamed;

import okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 0 hands off to okhttp's Util; any other kind builds the thread here. The boolean is the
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
                return Util.threadFactory(this.name, this.value).newThread(runnable);
            default:
                // Reading this static field makes sure the okhttp Util class is initialized before
                // the thread is created.
                byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                Thread thread = new Thread(runnable, this.name);
                thread.setDaemon(this.value);
                return thread;
        }
    }
}
