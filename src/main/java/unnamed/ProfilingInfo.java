/*
 * hw0 value wrapping one pq trigger; equality and hashCode depend on it alone, the hash XORing its
 * hashCode with 1000003.
 */
package unnamed;

public final class ProfilingInfo extends hw0 {
   public final pq profilingTrigger;

   public ProfilingInfo(pq profilingTrigger) {
      this.profilingTrigger = profilingTrigger;
   }

   public boolean equals(Object other) {
      return other == this ? true : (!(other instanceof hw0) ? false : this.profilingTrigger.equals(((ProfilingInfo)other).profilingTrigger));
   }

   public int hashCode() {
      return this.profilingTrigger.hashCode() ^ 1000003;
   }

   public String toString() {
      return "ProfilingManagerInfo{profilingTrigger=" + this.profilingTrigger + "}";
   }
}
