// Stand-in for a library internal that the merged build names AuthCallback: only the members the app's code uses.
package unnamed;

public interface AuthCallback {

    public static void zza(String str) {
    }
}
