// Stand-in for a library internal that the merged build names nv4: the parts of a text between the matches of a pattern.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class nv4 implements Iterator {
    private final Iterator parts;

    public nv4(pl pattern, CharSequence input) {
        this.parts = Arrays.asList(pattern.pattern.split(input, -1)).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.parts.hasNext();
    }

    @Override
    public Object next() {
        return this.parts.next();
    }
}
