// Stand-in for a library internal that the merged build names Session: only the members the app's code uses.
package unnamed;

public class Session {
    public Object keys;

    public void send(JsonElement jsonElement, String str) {
    }
}
