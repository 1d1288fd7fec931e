// Stand-in for the ads SDK's embedded-browser callback (not served; merged name BrowserCallback).
package unnamed;

public interface BrowserCallback {
}
