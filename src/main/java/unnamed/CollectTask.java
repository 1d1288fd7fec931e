/*
 * Runnable that asks the owning EventDispatcher to build a result from the captured input, and
 * appends that result to the owner's results collection only when it is non-null.
 */
package unnamed;

public final class CollectTask implements Runnable {
   public final EventDispatcher owner;
   public final EventInput input;
   public final byte kind;

   public CollectTask(EventDispatcher owner, EventInput input, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.input = input;
   }

   public void run() {
      // Both kind branches do the same work, so kind does not change the outcome; a null result is
      // dropped without any report.
      switch(this.kind) {
         case 0:
            EventResult result;
            if ((result = this.owner.createResult(this.input)) != null) {
               this.owner.results.add(result);
            }

            return;
         default:
            result = this.owner.createResult(this.input);
            if (result != null) {
               this.owner.results.add(result);
            }

      }
   }
}
