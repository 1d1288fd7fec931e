// Stand-in for the media library's track format under the merged name sx1 (not served), built from
// an rx1.
package unnamed;

import java.util.List;

public final class sx1 {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public sx1(rx1 builder) {
        this.sampleMimeType = builder.l;
        this.language = builder.d;
        this.accessibilityChannel = builder.E;
        this.initializationData = builder.o;
    }
}
