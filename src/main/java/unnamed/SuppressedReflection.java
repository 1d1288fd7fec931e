/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, in a static initializer, and
 * exposes it, or null if no public method with that name and a single Throwable parameter exists.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedReflection
{
    public static final Method addSuppressedMethod;

    static {
        Method suppressed=null;

        final Method[] methods=Throwable.class
                .getMethods();

        for(final Method method : methods)
            if(Objects2.areEqual(method.getName(), "addSuppressed"))
            {
                final Class<?>[] types=method.getParameterTypes();

                // For any parameter count other than one, the comparison is against null, so such
                // overloads are skipped.
                if(Objects2.areEqual(types.length==1
                        ? types[0]
                        : null, Throwable.class))
                {
                    suppressed=method;
                    break;
                }
            }

        addSuppressedMethod=suppressed;

        // Searches for getSuppressed without keeping the result
        for(final Method method : methods)
            if(Objects2.areEqual(method.getName(), "getSuppressed"))
                break;
    }
}
