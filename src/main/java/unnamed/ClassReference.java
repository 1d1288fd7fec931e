/*
 * Wraps a Java Class as a ClassHolder, with equality and hashing delegated to the wrapped class,
 * so two references to one class act as the same map key.
 */
package unnamed;

public final class ClassReference implements ClassHolder {
    public final Class javaClass;

    public ClassReference(Class cls) {
        // getClass here is a null check: a null class fails now with NullPointerException, not
        // later in hashCode.
        cls.getClass();
        this.javaClass = cls;
    }

    @Override // unnamed.ClassHolder
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Objects2.areEqual(this.javaClass, ((ClassReference) obj).javaClass);
    }

    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
