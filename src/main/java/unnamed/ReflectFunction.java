/*
 * Interface for a reflected function that can be called with positional or named arguments and
 * describes its own signature and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends BaseCallable {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    ReturnTypeInfo getReturnType();

    List getTypeParameters();

    VisibilityInfo getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
