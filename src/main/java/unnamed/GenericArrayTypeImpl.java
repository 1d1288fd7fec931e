/*
 * Represents an array type whose element type is itself a reflective Type, stored in canonical
 * form. Equality goes through TypeUtil, so it can match any GenericArrayType, and the hash comes
 * from the element type alone.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {

    public final Type componentType;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GenericArrayType)) {
            return false;
        }
        return TypeUtil.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtil.typeName(componentType) + "[]";
    }

    public GenericArrayTypeImpl(Type type) {
        // A null element type is rejected here, before canonicalizing.
        Objects.requireNonNull(type);
        componentType = TypeUtil.canonicalize(type);
    }
}
