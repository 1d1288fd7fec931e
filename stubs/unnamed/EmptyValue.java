// Stand-in for an empty list value of a merged library (not served; merged build name EmptyValue).
package unnamed;

public final class EmptyValue {
}
