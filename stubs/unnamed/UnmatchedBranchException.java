// Stand-in for the standard library's NoWhenBranchMatchedException under a merged name: thrown
// when a switch over every value of an enum meets a value it does not list.
package unnamed;

public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
    }
}
