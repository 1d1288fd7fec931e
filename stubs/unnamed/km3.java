// Stand-in for the crypto library's Key (not served; merged name km3): the base of keys.
package unnamed;

public abstract class km3 {
}
