// Stand-in for Firebase components' qualified type as the merged build names it (QualifiedKey): a type with an annotation qualifier.
package unnamed;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
