/*
 * Decodes a JSON object as a flat run of alternating key and value elements. The constructor
 * snapshots the map's keys into a list and sets size to twice the key count. decodeElementIndex
 * then steps position from 0 up to size minus 1, and returns -1 once done. elementName maps each
 * index to its key through n2 / 2, and currentElement uses the parity of position to return either
 * the key as a primitive or the mapped value.
 */
package unnamed;

import java.util.List;

public final class LeagueKeyIterator
extends TreeDecoderBase {
    public final MapWrapper3 json;
    public final List keys;
    public final int size;
    public int position;

    public LeagueKeyIterator(JsonFormat format, MapWrapper3 map) {
        super(format, map, null, 12);
        this.json = map;
        this.keys = CollectionUtils.toList((Iterable) map.content.keySet());
        // For example, two keys give size 4 and element indices 0 to 3.
        this.size = this.keys.size() << 1;
        // Starts before the first element, so the first decodeElementIndex call returns 0.
        this.position = -1;
    }

    // Even positions decode a key, odd positions decode the value of that key
    @Override
    public final JsonNode currentElement(String string2) {
        if (this.position % 2 == 0) {
            return JsonNodes.primitive(string2);
        }
        return (JsonNode) MapUtils.getValue(string2, this.json);
    }

    @Override
    public final String elementName(ClassDescriptor descriptor, int n2) {
        // Indices 2k and 2k + 1 share key k.
        int index = n2 / 2;
        return (String) this.keys.get(index);
    }

    @Override
    public final JsonNode currentNode() {
        return this.json;
    }

    @Override
    public final MapWrapper3 currentObject() {
        return this.json;
    }

    @Override
    public final void endStructure(ClassDescriptor classDescriptor) {
    }

    @Override
    public final int decodeElementIndex(ClassDescriptor classDescriptor) {
        int n2 = this.position;
        // Stops at the last odd index, after which -1 signals the end of the structure.
        if (n2 < this.size - 1) {
            n2++;
            this.position = n2;
            return n2;
        }
        return -1;
    }
}
