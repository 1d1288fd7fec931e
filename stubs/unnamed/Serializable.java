// Stand-in for the serialization library's @Serializable annotation (not served): names the
// serializer a class is written and read with.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Serializable {
    Class<?> with() default void.class;
}
