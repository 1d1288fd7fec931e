// Stand-in for the realtime database entry point under the merged build's name
// ur1 (not served): a() gives the one in-process database, b() its root reference.
package unnamed;

public final class ur1 {
    private static ur1 instance;
    public final lb4 repo = new lb4();

    public static synchronized ur1 a() {
        if (instance == null) {
            instance = new ur1();
        }
        return instance;
    }

    public final r31 b() {
        return new r31(repo, DatabaseRepo.split(""));
    }
}
