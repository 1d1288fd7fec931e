// Stand-in for a library internal that the merged build names EnumClassDescriptor (not served): only what TaskInvoker uses.
package unnamed;

public class EnumClassDescriptor {
    public Object arg0;
    public Object arg1;

    public EnumClassDescriptor(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
