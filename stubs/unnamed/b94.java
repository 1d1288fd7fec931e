// Stand-in for a library internal that the merged build names b94: a growable list (the media
// library's list of parsed caption tracks).
package unnamed;

import java.util.ArrayList;

public class b94 extends ArrayList {
}
