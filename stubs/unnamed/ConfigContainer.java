// Stand-in for Firebase Remote Config's config container as the merged build names it (ConfigContainer).
package unnamed;

public interface ConfigContainer {
}
