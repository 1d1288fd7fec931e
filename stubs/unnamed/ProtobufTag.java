// Stand-in for Firebase encoders' runtime @Protobuf annotation value as the merged build names it (ProtobufTag): a field tag given in code.
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements MessagingClientEventKey {
    private final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MessagingClientEventKey.class;
    }
}
