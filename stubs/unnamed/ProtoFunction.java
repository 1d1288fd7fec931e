// Stand-in for a library internal that the merged build names ProtoFunction (not served): only what TaskInvoker uses.
package unnamed;

public class ProtoFunction {
    public Object arg0;
    public Object arg1;

    public ProtoFunction(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
