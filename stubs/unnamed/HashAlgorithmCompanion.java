// Stand-in for a library internal that the merged build names HashAlgorithmCompanion: only the members the app's code uses.
package unnamed;

public class HashAlgorithmCompanion {

    public Object serializer() {
        return null;
    }
}
