// Stand-in for the holder of the shared logging facade of a merged library (not served; merged
// build name ab2).
package unnamed;

public final class ab2 {
    public static final aa a = new aa();
}
