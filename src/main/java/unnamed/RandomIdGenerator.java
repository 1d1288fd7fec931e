/*
 * Process-wide singleton holding a random UUID and a 48-bit linear congruential state. It is
 * created in the static block with StrictMode disk reads briefly allowed, and the previous policy
 * is restored in finally.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomIdGenerator {
    public static final RandomIdGenerator INSTANCE;
    public final AtomicLong seed;
    public final UUID uuid;

    static {
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskReads();
        try {
            RandomIdGenerator generator = new RandomIdGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
            INSTANCE = generator;
        } finally {
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }


    public RandomIdGenerator(UUID uuid, long seed) {
        this.uuid = uuid;
        // Scrambles the seed as java.util.Random does: XOR with the multiplier, then keep the low
        // 48 bits.
        this.seed = new AtomicLong((seed ^ 0x5DEECE66DL) & ((1L << 48) - 1));
    }

    // Advances the 48-bit linear congruential seed twice and joins the high bits of both steps.
    public final long nextLong2() {
        long oldSeed;
        long nextSeed1;
        long nextSeed;
        do {
            oldSeed = this.seed.get();
            nextSeed1 = (oldSeed * 25214903917L + 11) & ((1L << 48) - 1);
            nextSeed = (nextSeed1 * 25214903917L + 11) & ((1L << 48) - 1);
        } while (!this.seed.compareAndSet(oldSeed, nextSeed));
        // Joins the two steps the same way as Random.nextLong; the second int is sign-extended
        // before it is added.
        return (((long) (int) (nextSeed1 >>> 16)) << 32) + (int) (nextSeed >>> 16);
    }
}
