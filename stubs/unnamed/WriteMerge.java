// Stand-in for the realtime database's compound write as the merged build names it (WriteMerge).
package unnamed;

public class WriteMerge {
    public static final WriteMerge EMPTY = new WriteMerge();
}
