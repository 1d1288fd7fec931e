// Stand-in for the remote config provider interface (not served; merged name).
package unnamed;

public interface ConfigProvider {
}
