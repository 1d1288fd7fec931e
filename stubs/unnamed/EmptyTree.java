// Stand-in for Play age signals' empty request as the merged build names it (EmptyTree).
package unnamed;

public class EmptyTree {
}
