package unnamed;

import java.util.Iterator;

// Stand-in for the standard library's iterator of a transforming sequence under the merged name:
// walks the pair's first part (an Iterable) and gives each element through its second part
// (a ValueFunction).
public final class MappingIterator implements Iterator {
    public final Iterator source;
    public final ValueFunction transform;

    public MappingIterator(ResultPair pair) {
        this.source = ((Iterable) pair.first).iterator();
        this.transform = (ValueFunction) pair.second;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public Object next() {
        return this.transform.invoke(this.source.next());
    }
}
