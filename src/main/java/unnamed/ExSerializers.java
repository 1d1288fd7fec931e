/*
 * Hands out whatever serializer the static field hx1.e holds.
 */
package unnamed;

public final class ExSerializers {
    public final KSerializer serializer() {
        return hx1.e;
    }
}
