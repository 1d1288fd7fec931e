// Stand-in for a library internal that the merged build names n52: a feedback interface.
package unnamed;

public class n52 {
}
