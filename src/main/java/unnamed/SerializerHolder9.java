/*
 * Every call returns the same SerializerSingletons.instance rather than building a serializer.
 */
package unnamed;

public final class SerializerHolder9 {

    public final KSerializer serializer() {
        return SerializerSingletons.instance;
    }

}
