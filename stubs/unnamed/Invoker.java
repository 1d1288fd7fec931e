// Stand-in for the standard library's three-argument function under the merged name Invoker:
// the served Function3 (invoke(a, b, c)) under the name its callers use.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface Invoker extends Function3 {
}
