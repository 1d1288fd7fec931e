// Stand-in for kotlinx-serialization's object serializer as the merged build names it (it0): serializes one fixed instance under a serial name.
package unnamed;

import java.lang.annotation.Annotation;

public final class it0 implements dr2 {
    public final String serialName;
    public final Object objectInstance;
    public final Annotation[] annotations;

    public it0(String serialName, Object objectInstance, Annotation[] annotations) {
        this.serialName = serialName;
        this.objectInstance = objectInstance;
        this.annotations = annotations;
    }
}
