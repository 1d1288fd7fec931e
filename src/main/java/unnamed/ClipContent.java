/*
 * Gives a content URI, its description, a link URI, a result, and clearing.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {

  Uri getContentUri();

  ClipDescription getDescription();

  void clear();

  Uri getLinkUri();

  Object getResult();
}
