/*
 * Deferred call that, when invoked, parses by passing the stored XmlPullParser, receiver and
 * contentPartParser to one of two static rh0 methods.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public final class ParserInvoker implements v42 {
   public final byte kind;
   public final XmlPullParser parser;
   public final com.inmobi.media.rh0 receiver;
   public final e84 contentPartParser;

   public ParserInvoker(XmlPullParser p, com.inmobi.media.rh0 $receiver, e84 contentPartParser, byte kind) {
      this.kind = kind;
      this.parser = p;
      this.receiver = $receiver;
      this.contentPartParser = contentPartParser;
   }

   @Override
   public final Object invoke() {
      // kind 0 selects rh0.a; every other byte value selects rh0.b.
      switch (this.kind) {
         case 0:
            return com.inmobi.media.rh0.a(this.parser, this.receiver, this.contentPartParser);
         default:
            return com.inmobi.media.rh0.b(this.parser, this.receiver, this.contentPartParser);
      }
   }
}
