// Stand-in for a library internal that the merged build names JsonValueCompanion: only the members the app's code uses.
package unnamed;

public class JsonValueCompanion {
}
