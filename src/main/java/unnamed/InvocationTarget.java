/*
 * Describes one reflective call by its class, receiver, Method and arguments, and prints it for
 * messages.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvocationTarget{
    public final Class targetClass;
    public final Object receiver;
    public final Method method;
    public final List args;

    public InvocationTarget(Class cls, Object obj, Method method, ArrayList args) {
        this.targetClass = cls;
        this.receiver = obj;
        this.method = method;
        // args is exposed only as a read-only view.
        this.args = Collections.unmodifiableList(args);
    }

    @Override
    public final String toString() {
        // Example: class a.B, method run and args [1, 2] print as "a.B.run() [1, 2]".
        return String.format("%s.%s() %s", new Object[]{this.targetClass.getName(), this.method.getName(), this.args});
    }
}
