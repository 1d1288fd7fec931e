// Stand-in for a library internal that the merged build names AppStartJob: only the members the app's code uses.
package unnamed;

public class AppStartJob {
    public AppStartSyncer appStartSyncer;
    public Object obj;

    public AppStartJob(AppStartSyncer appStartSyncer, Object obj) {
        this.appStartSyncer = appStartSyncer;
        this.obj = obj;
    }
}
