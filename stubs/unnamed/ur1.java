// Stand-in for the realtime database entry point under the merged build's name
// ur1 (not served): a() gives the one in-process database, b() its root reference. The tree is
// stored in the app's files (chat_database.json) and read again on the next start.
package unnamed;

public final class ur1 {
    private static ur1 instance;
    public final lb4 repo = new lb4();

    private ur1() {
        // The tree is kept in the app's files, found through the process's app as the database
        // client does; without one (plain JVM) it lives in memory only.
        try {
            repo.open(new java.io.File(ComponentHost.getInstance().context.getFilesDir(), "chat_database.json"));
        } catch (IllegalStateException e) {
            android.util.Log.w("Database", "no app context: the tree is not stored");
        }
    }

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
