/*
 * Thin wrappers over View's receive-content calls. receiveContent converts the payload to a
 * platform ContentInfo, lets the view consume it and maps back what is left. That is null when all
 * was taken, the same payload object when the view returned the original unchanged, and otherwise
 * a new wrapper around the remainder.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {
   public static String[] getMimeTypes(View view) {
      return view.getReceiveContentMimeTypes();
   }

   public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
      ContentInfo original = payload.wrapper.toContentInfo();
      Objects.requireNonNull(original);
      ContentInfo remaining = view.performReceiveContent(original);
      ContentInfoCompat result;
      if (remaining == null) {
         result = null;
      } else if (remaining == original) {
         result = payload;
      } else {
         result = new ContentInfoCompat(new ContentInfoWrapper(remaining));
      }

      return result;
   }
}
