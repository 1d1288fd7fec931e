// Stand-in for small helpers of merged libraries under one merged name (SqlStatementUtils): a typed proxy over an invocation handler, and the rows a statement changed.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SqlStatementUtils {
    private SqlStatementUtils() {
    }

    public static Object createProxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(SqlStatementUtils.class.getClassLoader(), new Class[]{type}, handler);
    }

    public static int changedRows(SqlDatabase db) {
        return db.changes();
    }
}
