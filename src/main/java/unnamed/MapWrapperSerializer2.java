/*
 * Serializes a MapWrapper by delegating to MapSerializer. Writing unwraps the map field, reading
 * wraps the decoded map, and the descriptor is MapSerializer's own, so both encode the same way.
 */
package unnamed;

import java.util.Map;

public final class MapWrapperSerializer2 implements dr2 {
    public static final MapWrapperSerializer2 INSTANCE = new MapWrapperSerializer2();
    public static final MapDescriptor DESCRIPTOR = MapSerializer.INSTANCE.descriptor;

    @Override
    public final Object deserialize(InputDecoder inputDecoder) {
        // The getClass calls here only force a NullPointerException on a null argument.
        inputDecoder.getClass();
        return new MapWrapper((Map) MapSerializer.INSTANCE.deserialize(inputDecoder));
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(OutputEncoder outputEncoder, Object obj) {
        MapWrapper mapWrapper = (MapWrapper) obj;
        outputEncoder.getClass();
        mapWrapper.getClass();
        MapSerializer.INSTANCE.serialize(outputEncoder, mapWrapper.map);
    }
}
