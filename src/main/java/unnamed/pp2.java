/*
 * Serializes lp2 values as maps: deserialize reads a map with the serializer from y30.b(wz4.a,
 * to2.a) and wraps it in lp2, and serialize writes the lp2 back with the same serializer.
 */
package unnamed;

import java.util.Map;

public final class pp2 implements dr2 {
    public static final pp2 a = new pp2();
    public static final op2 b = op2.b;

    @Override
    public bl4 getDescriptor() {
        return b;
    }

    @Override
    public Object deserialize(z31 decoder) {
        bl2.J(decoder);
        return new lp2((Map) y30.b(wz4.a, to2.a).deserialize(decoder));
    }

    @Override
    public void serialize(dj1 encoder, Object value) {
        lp2 map = (lp2) value;
        bl2.K(encoder);
        y30.b(wz4.a, to2.a).serialize(encoder, map);
    }
}
