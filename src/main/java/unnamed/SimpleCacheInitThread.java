/*
 * Named thread that opens the condition variable and runs cache.f() while holding the cache's
 * monitor, so woken waiters still block on that monitor until f() finishes.
 */
package unnamed;

import android.os.ConditionVariable;

public final class SimpleCacheInitThread extends Thread {
   public final ConditionVariable initialized;
   public final oq4 cache;

   public SimpleCacheInitThread(oq4 cache, ConditionVariable initialized) {
      super("ExoPlayer:SimpleCacheInit");
      this.cache = cache;
      this.initialized = initialized;
   }

   @Override
   public final void run() {
      synchronized (this.cache) {
         this.initialized.open();
         this.cache.f();
         this.cache.b.getClass();
      }
   }
}
