/*
 * Wraps one load event so it can run later as a Runnable. The constructor stores the owner, a
 * channel/payload pair, the session and the callback. When run executes, it sends them to the
 * event listener held by the owner's parent, and the kind byte picks the method: 0 for started, 1
 * for completed, any other value for canceled.
 */
package unnamed;

import android.util.Pair;

public final class EventDispatchTask implements Runnable {

   /**
    * Chooses the listener method in run; every value other than 0 and 1 falls through to the
    * canceled branch.
    */
   public final byte kind;
   public final CallbackHolder owner;
   public final Pair payload;
   public final Session2 session;
   public final Callback callback;

   public EventDispatchTask(CallbackHolder owner, Pair payload, Session2 session, Callback callback, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
      this.session = session;
      this.callback = callback;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Callback callback = this.callback;
      Session2 session = this.session;
      Pair payload = this.payload;
      CallbackHolder owner = this.owner;
      switch (kind) {
         case 0: {
            // The listener is read from the parent when run executes, not at construction. The
            // pair must hold an Integer first and a Payload second, or the casts throw
            // ClassCastException.
            LoadEventListener eventListener = (LoadEventListener) ((SourceList) owner.parent).eventListener;
            Integer channel = (Integer) payload.first;
            Payload body = (Payload) payload.second;
            eventListener.onLoadStarted(channel, body, session, callback);
            return;
         }
         case 1: {
            LoadEventListener eventListener = (LoadEventListener) ((SourceList) owner.parent).eventListener;
            Integer channel = (Integer) payload.first;
            Payload body = (Payload) payload.second;
            eventListener.onLoadCompleted(channel, body, session, callback);
            return;
         }
         default: {
            LoadEventListener eventListener = (LoadEventListener) ((SourceList) owner.parent).eventListener;
            Integer channel = (Integer) payload.first;
            Payload body = (Payload) payload.second;
            eventListener.onLoadCanceled(channel, body, session, callback);
         }
      }
   }
}
