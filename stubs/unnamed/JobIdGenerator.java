// Stand-in for a library internal that the merged build names JobIdGenerator (not served): only what BackgroundTask2 uses.
package unnamed;

public class JobIdGenerator {
    public final androidx.work.impl.WorkDatabase database;

    public JobIdGenerator(androidx.work.impl.WorkDatabase database) {
        this.database = database;
    }
}
