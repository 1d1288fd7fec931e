// Stand-in for the Kotlin runtime's no-argument function type under the merged build's name
// Invokable: a supplier whose invoke gives the value.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Invokable extends Function0<Object> {
}
