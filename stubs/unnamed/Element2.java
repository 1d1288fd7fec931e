// Stand-in for the realtime database's child key (not served), under the merged name: one
// segment of a path. START sorts before every key; PRIORITY names a node's priority.
package unnamed;

public class Element2 implements Comparable<Element2> {
    public static final Element2 START = new Element2("[MIN_NAME]");
    public static final Element2 END = new Element2("[MAX_KEY]");
    public static final Element2 PRIORITY = new Element2(".priority");

    public final String name;

    public Element2(String name) {
        this.name = name;
    }

    public String asString() {
        return this.name;
    }

    public int compareWith(Element2 other) {
        return compareTo(other);
    }

    @Override
    public int compareTo(Element2 other) {
        if (this == other) {
            return 0;
        }
        if (this == START || other == END) {
            return -1;
        }
        if (other == START || this == END) {
            return 1;
        }
        return this.name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Element2 && this.name.equals(((Element2) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "ChildKey(\"" + this.name + "\")";
    }
}
