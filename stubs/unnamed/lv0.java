// Stand-in for a library internal that the merged build names lv0: holds a media format.
package unnamed;

public class lv0 {
}
