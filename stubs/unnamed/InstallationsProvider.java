// Stand-in for the installations API (not served; merged name): the app instance's installation.
package unnamed;

public interface InstallationsProvider {
}
