// Stand-in for the shared empty value of a merged library (not served; merged build name
// EmptyValues).
package unnamed;

public final class EmptyValues {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
