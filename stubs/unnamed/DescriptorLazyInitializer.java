package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

// Stand-in for the serialization library's lazy parts of a generated class descriptor (not
// served), one class switching on its kind byte: 0 the serializers of the fields, 1 the
// descriptors of the type parameters, 2 the descriptor's hash code.
public final class DescriptorLazyInitializer implements Function0 {
    public final RecordClassDescriptor descriptor;
    public final byte kind;

    public DescriptorLazyInitializer(RecordClassDescriptor descriptor, byte kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RecordClassDescriptor descriptor = this.descriptor;
        switch (this.kind) {
            case 0: {
                GeneratedSerializer source = descriptor.classSource;
                return source == null ? new KSerializer[0] : source.childSerializers();
            }
            case 1: {
                GeneratedSerializer source = descriptor.classSource;
                KSerializer[] serializers = source == null ? new KSerializer[0] : source.typeParametersSerializers();
                ClassDescriptor[] descriptors = new ClassDescriptor[serializers.length];
                for (int i = 0; i < serializers.length; i++) {
                    descriptors[i] = serializers[i].getDescriptor();
                }
                return descriptors;
            }
            case 2:
                return descriptor.getName().hashCode() * 31 + Arrays.hashCode((ClassDescriptor[]) descriptor.nestedDescriptors.getValue());
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
