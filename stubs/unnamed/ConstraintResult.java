// Stand-in for a library internal that the merged build names ConstraintResult: only the members the app's code uses.
package unnamed;

public abstract class ConstraintResult {
}
