// Stand-in for an immutable-collection helper of a library (internal under a merged name): the
// error for an element given twice to a set builder.
package unnamed;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void duplicateElement(Object element, String message) {
        throw new IllegalArgumentException(message + element);
    }
}
