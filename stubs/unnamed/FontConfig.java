// Stand-in for the emoji library's font config (not served internal; merged name): the loader of the
// emoji font and the provider package it comes from.
package unnamed;

public class FontConfig {
    public final FontLoader loader;
    public final String providerPackage;

    public FontConfig(FontLoader loader, String providerPackage) {
        this.loader = loader;
        this.providerPackage = providerPackage;
    }
}
