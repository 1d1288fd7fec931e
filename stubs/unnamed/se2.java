// Stand-in for a library internal that the merged build names se2 (not served): only what PurchaseLogger uses.
package unnamed;

public class se2 {
}
