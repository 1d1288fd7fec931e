// Stand-in for a library internal that the merged build names TypeContextDescriptor (not served): only what SwitchTask uses.
package unnamed;

public class TypeContextDescriptor {
    public Object arg0;
    public Object arg1;

    public TypeContextDescriptor(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
