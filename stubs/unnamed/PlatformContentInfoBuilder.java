// Stand-in for ContentInfoCompat's platform builder (API 31+) under a merged name: builds
// through the served ContentInfoCompat.Builder, which picks the platform path itself.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class PlatformContentInfoBuilder implements ContentInfoBuilder {
    public final ContentInfoCompat.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return this.builder.build();
    }
}
