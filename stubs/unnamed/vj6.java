// Stand-in for the crypto library's key Parameters (not served; merged name vj6): the base of
// key parameters.
package unnamed;

public abstract class vj6 {
}
