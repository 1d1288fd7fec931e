/*
 * Thirteen distinct instances of one subclass of a work state mapper, created once when the class
 * initializes and exposed as named constants. The class adds no members of its own, so the
 * instances differ only by identity, and code that tells them apart must compare references.
 */
package unnamed;

public final class PlaceholderSingletons extends WorkStateMapper {
    /**
     * The fields are listed alphabetically, not in creation order; the static block below sets the
     * sequence, and none is null once the class is initialized.
     */
    public static final PlaceholderSingletons Eighth;
    public static final PlaceholderSingletons Eleventh;
    public static final PlaceholderSingletons Fifth;
    public static final PlaceholderSingletons First;
    public static final PlaceholderSingletons Fourth;
    public static final PlaceholderSingletons Ninth;
    public static final PlaceholderSingletons Second;
    public static final PlaceholderSingletons Seventh;
    public static final PlaceholderSingletons Sixth;
    public static final PlaceholderSingletons Tenth;
    public static final PlaceholderSingletons Third;
    public static final PlaceholderSingletons Thirteenth;
    public static final PlaceholderSingletons Twelfth;

    static {
        // Instances are created in the order First through Thirteenth inside one static
        // initializer, so every field is set before other code can read it.
        PlaceholderSingletons placeholderSingletons = new PlaceholderSingletons();
        First = placeholderSingletons;
        PlaceholderSingletons placeholderSingletons2 = new PlaceholderSingletons();
        Second = placeholderSingletons2;
        PlaceholderSingletons placeholderSingletons3 = new PlaceholderSingletons();
        Third = placeholderSingletons3;
        PlaceholderSingletons placeholderSingletons4 = new PlaceholderSingletons();
        Fourth = placeholderSingletons4;
        PlaceholderSingletons placeholderSingletons5 = new PlaceholderSingletons();
        Fifth = placeholderSingletons5;
        PlaceholderSingletons placeholderSingletons6 = new PlaceholderSingletons();
        Sixth = placeholderSingletons6;
        PlaceholderSingletons placeholderSingletons7 = new PlaceholderSingletons();
        Seventh = placeholderSingletons7;
        PlaceholderSingletons placeholderSingletons8 = new PlaceholderSingletons();
        Eighth = placeholderSingletons8;
        PlaceholderSingletons placeholderSingletons9 = new PlaceholderSingletons();
        Ninth = placeholderSingletons9;
        PlaceholderSingletons placeholderSingletons10 = new PlaceholderSingletons();
        Tenth = placeholderSingletons10;
        PlaceholderSingletons placeholderSingletons11 = new PlaceholderSingletons();
        Eleventh = placeholderSingletons11;
        PlaceholderSingletons placeholderSingletons12 = new PlaceholderSingletons();
        Twelfth = placeholderSingletons12;
        PlaceholderSingletons placeholderSingletons13 = new PlaceholderSingletons();
        Thirteenth = placeholderSingletons13;
    }
}
