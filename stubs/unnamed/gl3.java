// Stand-in for a library internal that the merged build names gl3 (not served): only what MiscUtils, OfflineInfoManager use.
package unnamed;

public class gl3 {
    public Object arg0;
    public Object arg1;

    public gl3(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
