/*
 * Type adapter factory that honours a @JsonAdapter annotation on a type's raw class. It builds an
 * instance of the annotation's value class through the constructor lookup, then turns that
 * instance into an adapter according to whether it is a TypeAdapter, a TypeAdapterFactory or an
 * ObjectAdapterFactory, and finally wraps it for null-safety when the annotation asks for that.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonAdapterBinder implements TypeAdapterFactory {
    public final ConnectionCallback constructorConstructor;
    /**
     * Maps a raw class to the first TypeAdapterFactory stored for it, so concurrent callers share
     * one factory per annotated type.
     */
    public final ConcurrentHashMap adapterCache;

    public JsonAdapterBinder(ConnectionCallback constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
        adapterCache = new ConcurrentHashMap();
    }

    @Override
    public final TypeAdapter create(GsonInstance gson, TypeToken targetType) {
        JsonAdapter annotation = (JsonAdapter) targetType.rawType.getAnnotation(JsonAdapter.class);
        // Without the annotation this factory declines with null, leaving the type to other
        // factories.
        if (annotation == null) {
            return null;
        }
        return this.createAdapter(this.constructorConstructor, gson, targetType, annotation, true);
    }

    /**
     * OBJECT_FACTORY is chosen when caching is on and DEFAULT_FACTORY when it is off; both are
     * built with the same argument.
     */
    public static final ConstructorFactory OBJECT_FACTORY = new ConstructorFactory(0);
    public static final ConstructorFactory DEFAULT_FACTORY = new ConstructorFactory(0);

    public final TypeAdapter createAdapter(ConnectionCallback constructors, GsonInstance gson, TypeToken typeToken, JsonAdapter jsonAdapter, boolean useCache) {
        TypeAdapter adapter;
        ConstructorFactory factory;
        ObjectAdapterFactory treeSource;
        TypeAdapterFactory adapterFactory;

        // The annotation's value class is wrapped in a TypeToken and built through the same
        // constructor lookup used for ordinary types.
        Object instance = constructors.get(new TypeToken(jsonAdapter.value()), true)
                .construct();
        boolean nullSafe = jsonAdapter.nullSafe();

        if (instance instanceof TypeAdapter) {
            adapter = ((TypeAdapter) instance);
        } else if (instance instanceof TypeAdapterFactory) {
            adapterFactory = (TypeAdapterFactory) instance;
            if (useCache) {
                // Reuse a factory already cached for this raw type
                adapterFactory = (TypeAdapterFactory) this.adapterCache.putIfAbsent(typeToken.rawType, adapterFactory);
                if (adapterFactory == null) {
                    adapterFactory = (TypeAdapterFactory) instance;
                }
            }
            adapter = adapterFactory.create(gson, typeToken);
        } else {
            boolean flag = instance instanceof ObjectAdapterFactory;
            if (flag) {
                treeSource = (flag ? ((ObjectAdapterFactory) instance) : null);
                if (useCache) {
                    factory = JsonAdapterBinder.OBJECT_FACTORY;
                } else {
                    factory = JsonAdapterBinder.DEFAULT_FACTORY;
                }
                adapter = new TreeTypeAdapter(treeSource, gson, typeToken, factory, nullSafe);
                // TreeTypeAdapter receives nullSafe itself, so the flag is cleared here to keep
                // the final step from wrapping it a second time.
                nullSafe = false;
            } else {
                // Any other instance type is reported and yields a null adapter; the null check
                // below then skips wrapping.
                Messages.warn("Invalid attempt to bind an instance of ", instance.getClass().getName(), " as a @JsonAdapter for ", TypeUtil.typeName(typeToken.type), ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
                adapter = null;
            }
        }

        if ((adapter != null) && (nullSafe)) {
            adapter = adapter.nullSafe();
        }
        return adapter;
    }
}
