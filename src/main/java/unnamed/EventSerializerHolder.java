/*
 * Returns the shared EventSerializerImpl singleton on each call; the holder keeps no state.
 */
package unnamed;

public final class EventSerializerHolder {

    public final KSerializer serializer() {
        return EventSerializerImpl.INSTANCE;
    }
}
