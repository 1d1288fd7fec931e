// Stand-in for a billing SDK callback under its merged name x42 (not served): a one-argument
// callback (customer info, or an error).
package unnamed;

public interface x42 extends kotlin.jvm.functions.Function1<Object, Object> {
}
