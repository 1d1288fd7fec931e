// Stand-in for kotlinx-serialization's nullable-value serializer as the merged build names it (yg3): wraps the serializer of the non-null value.
package unnamed;

public final class yg3 implements dr2 {
    public final Object serializer;

    public yg3(Object serializer) {
        this.serializer = serializer;
    }
}
