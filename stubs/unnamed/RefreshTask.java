// Stand-in for a library internal that the merged build names RefreshTask: only the members the app's code uses.
package unnamed;

public class RefreshTask {
    public RefreshController refreshController;
    public Object obj;
    public RequestDelay requestDelay;
    public String str;

    public RefreshTask(RefreshController refreshController, Object obj, RequestDelay requestDelay, String str) {
        this.refreshController = refreshController;
        this.obj = obj;
        this.requestDelay = requestDelay;
        this.str = str;
    }

    public void invoke() {
    }
}
