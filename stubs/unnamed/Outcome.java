// Stand-in for the billing SDK's result of an operation (not served; merged build name Outcome): a
// success (ResultWrapper) or a failure (ObjectWrapper) value. CustomerInfoData is the same type.
package unnamed;

public interface Outcome {
}
