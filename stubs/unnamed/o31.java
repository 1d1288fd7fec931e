// Stand-in for the realtime database's error under the merged name o31 (not served): b is its message.
package unnamed;

public final class o31 {
    public final String b;

    public o31(String message) {
        this.b = message;
    }
}
