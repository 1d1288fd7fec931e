// Stand-in for a library internal that the merged build names lv0: holds a media format.
package unnamed;

public class lv0 {
    // As the emoji edit text helper (TaggedDelegate kind 2): a the edit text, b its watcher.
    public Object a;
    public Object b;
}
