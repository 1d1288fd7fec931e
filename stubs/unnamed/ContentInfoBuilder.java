// Stand-in for the builder behind androidx's ContentInfoCompat.Builder under a merged name: sets
// the link and extras of received content and builds the served ContentInfoCompat.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
