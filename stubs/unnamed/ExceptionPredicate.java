// Stand-in for a library internal that the merged build names ExceptionPredicate (not served): only what SwitchTask uses.
package unnamed;

public class ExceptionPredicate {
}
