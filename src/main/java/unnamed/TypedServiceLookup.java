/*
 * Binds a type URL, a primitive class and a key material type. It turns key parameters into an
 * instance of that class through two shared registries.
 */
package unnamed;

public class TypedServiceLookup {

    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialType keyMaterialType;

    public TypedServiceLookup(String str, Class cls, KeyMaterialType keyMaterialType) {
        this.typeUrl = str;
        this.primitiveClass = cls;
        this.keyMaterialType = keyMaterialType;
    }

    /**
     * Always uses the RAW output prefix. The thread-local registry resolves the config into a
     * parsed key, which the primitive registry then turns into primitiveClass.
     */
    public final Object getPrimitive(KeyParams keyParams) {
        ProtoKeyMaterialType materialType = MiscUtils.keyMaterialTypeToVariant(this.keyMaterialType);
        ProtoOutputPrefixType prefixType = MiscUtils.prefixTypeFromProto(OutputPrefixType.RAW);
        ExecutorConfig config = ExecutorConfig.create(this.typeUrl, keyParams, materialType, prefixType, null);
        ParsedKey parsedKey = ((ThreadLocalRegistry) RegistryProvider.INSTANCE.registry.get()).resolveConfig(config);
        return ((PrimitiveRegistry) PrimitiveRegistryProvider.INSTANCE.registry.get()).getPrimitive(parsedKey, this.primitiveClass);
    }
}
