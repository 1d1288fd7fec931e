// Stand-in for a library internal that the merged build names m (not served): only what ActivityMain, ActivityRegister, ApiMessageHandler, AppData use.
package unnamed;

public class m {
    public static final m O = new m();
}
