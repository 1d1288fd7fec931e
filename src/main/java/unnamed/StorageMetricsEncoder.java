/*
 * Encodes a TraceMetric by writing its state under one storageMetrics key tagged protobuf field 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ih3 {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final mp1 storageMetricsKey;

    static {
        // The key's properties map is built once, made unmodifiable, and reused for every encode.
        HashMap properties = LayoutUtils.mapOf(MessagingClientEventKey.class, new ProtobufTag(1));
        storageMetricsKey = new mp1("storageMetrics", LogUtil.unmodifiable(properties));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        TraceMetric metric = (TraceMetric) value;
        ((jh3) context).a(storageMetricsKey, metric.state);
    }
}
