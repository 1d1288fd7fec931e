// Stand-in for a library internal that the merged build names AppOptions: only the members the app's code uses.
package unnamed;

public class AppOptions {
    public String projectId;
    public String apiKey;
}
