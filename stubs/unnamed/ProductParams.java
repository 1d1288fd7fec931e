// Stand-in for a library internal that the merged build names ProductParams: only the members the app's code uses.
package unnamed;

public class ProductParams {
}
