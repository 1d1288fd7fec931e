// Stand-in for the billing SDK's error codes (not served; merged name t24): only the codes the app's code uses.
package unnamed;

public enum t24 {
    CustomerInfoError
}
