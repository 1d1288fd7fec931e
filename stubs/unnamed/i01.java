// Stand-in for the billing SDK's cached offline customer info (not served; merged name i01).
package unnamed;

public class i01 {
}
