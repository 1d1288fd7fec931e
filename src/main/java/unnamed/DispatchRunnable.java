/*
 * Runnable that defers one of three static calls on a cp target, passing a string argument. Kind 0
 * calls c, kind 1 calls b, and any other kind calls a.
 */
package unnamed;

import com.inmobi.media.cp;

public final class DispatchRunnable implements Runnable {
   public final byte kind;
   public final cp target;
   public final String argument;

   public DispatchRunnable(cp target, String argument, byte kind) {
      super();
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            cp.c(this.target, this.argument);
            break;
         case 1:
            cp.b(this.target, this.argument);
            break;
         default:
            cp.a(this.target, this.argument);
      }
   }
}
