// Stand-in for kotlinx-serialization's @Serializable annotation in its second merged copy (Serializable4).
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Serializable4 {
    Class with() default void.class;
}
