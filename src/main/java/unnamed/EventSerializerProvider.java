/*
 * Hands out the shared EventSerializer singleton; no per-instance state is involved.
 */
package unnamed;

public final class EventSerializerProvider {

    public final KSerializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
