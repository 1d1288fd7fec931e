// Stand-in for the base type of the crash reporter's profiling-manager info (a library internal
// under a merged name); ProfilingInfo is its one form.
package unnamed;

public abstract class hw0 {
}
