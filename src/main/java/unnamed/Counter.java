/*
 * Mutable holder for a time in milliseconds plus hit and miss counts.
 */
package unnamed;

public final class Counter {
   public long timeMillis;
   public int hits;
   public int misses;
}
