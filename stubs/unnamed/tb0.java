// Stand-in for a library internal that the merged build names tb0: the configuration of a database open helper.
package unnamed;

public class tb0 {
    public boolean a;
    public boolean b;
    public Object c;
    public Object d;
    public Object e;
}
