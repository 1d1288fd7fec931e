// Stand-in for the protobuf runtime's reflection holder (merged name Reflection): kind is the
// class the runtime loads reflectively.
package unnamed;

public final class Reflection {
    public static final Class kind = Reflection.class;

    private Reflection() {
    }
}
