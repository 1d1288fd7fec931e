// Stand-in for a library internal that the merged build names qc6: splits text by a pattern.
package unnamed;

import java.util.Iterator;

public interface qc6 {
    Iterator l(pl pattern, CharSequence input);
}
