/*
 * Serializes two-part key/value holders using one serializer for the key and one for the value.
 * Variant 0 handles Map.Entry, rebuilt as SimpleMapEntry under a MAP-kind descriptor. Variant 1
 * handles ValuePair under a class descriptor named kotlin.Pair.
 */
package unnamed;

import java.util.Map;

public final class MapEntryPairSerializer extends AbstractSerializer {
    public final byte variant;
    public final ClassDescriptorImpl descriptor;

    public MapEntryPairSerializer(KSerializer kSerializer, KSerializer kSerializer2, byte b) {
        super(kSerializer, kSerializer2);
        this.variant = b;
        // Variant 1 gets the pair descriptor, and every other value gets the Map.Entry one. Each
        // descriptor is given KeyValueElements built from the same two serializers.
        switch (b) {
            case 1:
                this.descriptor = DescriptorBuilders.buildClassDescriptor("kotlin.Pair", new ClassDescriptor[0], new KeyValueElements(kSerializer, kSerializer2, (byte) 1));
                return;
            default:
                this.descriptor = DescriptorBuilders.buildDescriptor("kotlin.collections.Map.Entry", DescriptorKind.MAP, new ClassDescriptor[0], new KeyValueElements(kSerializer, kSerializer2, (byte) 0));
                return;
        }
    }

    @Override
    public final Object getKey(Object obj) {
        // Variant 0 reads a Map.Entry key. Every other variant treats obj as a ValuePair, so an
        // object of the wrong holder type throws ClassCastException.
        switch (this.variant) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                return entry.getKey();
            default:
                ValuePair pair = (ValuePair) obj;
                return pair.first;
        }
    }

    @Override
    public final Object getValue(Object obj) {
        switch (this.variant) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                return entry.getValue();
            default:
                ValuePair pair = (ValuePair) obj;
                return pair.second;
        }
    }

    @Override
    public final Object create(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return new SimpleMapEntry(obj, obj2);
            default:
                return new ValuePair(obj, obj2);
        }
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        // Both branches return the descriptor that was fixed in the constructor.
        switch (this.variant) {
            case 0:
            default:
                return this.descriptor;
        }
    }
}
