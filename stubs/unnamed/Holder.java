// Stand-in for a one-object holder of a merged library (not served; merged build name Holder).
package unnamed;

public class Holder {
    public Object target;
    public Object instance;

    public Holder(Object target) {
        this.target = target;
        this.instance = target;
    }
}
