// Stand-in for the realtime database's priority index (not served; merged name Value).
package unnamed;

public class Value extends IndexHolder {
    public static final Value DEFAULT = new Value();
}
