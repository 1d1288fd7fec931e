// Stand-in for kotlinx-serialization's sealed-class serializer as the merged build names it (bj4): a serial name, the base class and its subclasses with their serializers at matching positions.
package unnamed;

import java.lang.annotation.Annotation;

public final class bj4 implements dr2 {
    public final String serialName;
    public final wq2 baseClass;
    public final wq2[] subclasses;
    public final dr2[] subclassSerializers;
    public final Annotation[] annotations;

    public bj4(String serialName, wq2 baseClass, wq2[] subclasses, dr2[] subclassSerializers, Annotation[] annotations) {
        if (subclasses.length != subclassSerializers.length) {
            throw new IllegalArgumentException("All subclasses of sealed class " + serialName + " should be marked @Serializable");
        }
        this.serialName = serialName;
        this.baseClass = baseClass;
        this.subclasses = subclasses;
        this.subclassSerializers = subclassSerializers;
        this.annotations = annotations;
    }
}
