/*
 * Builds parenthesised range strings from a stack of Element2 entries. startRange opens a builder
 * with one "name:(" segment for each of the bottom depth entries. endRange closes it, normalizes
 * the text, and records the string together with a CancelTag path of the bottom emphasis entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;

public final class RangeBuilder {
    public final RangeOwner owner;
    public int depth;
    public StringBuilder builder = null;
    public final Stack stack = new Stack();
    public int emphasis = -1;
    public boolean firstRange = true;
    public final ArrayList ranges = new ArrayList();

    public final ArrayList rangeStrings = new ArrayList();

    public RangeBuilder(RangeOwner rangeOwner) {
        owner = rangeOwner;
    }

    public final CancelTag buildPath(int count) {
        Element2[] elements = new Element2[count];
        int i = 0;
        while (i < count) {
            // Stack.get takes entries from the bottom up, so a count larger than the stack size
            // throws ArrayIndexOutOfBoundsException.
            elements[i] = (Element2) this.stack.get(i);
            i++;
        }
        return new CancelTag(elements);
    }

    public final void endRange() {
        boolean bl;
        bl = builder != null;
        // endRange requires an open range, while startRange returns early if one is already open,
        // so calls must alternate.
        AccessibilityUtils.checkState("Can't end range without starting a range!", bl);
        int index = 0;
        while (index < depth) {
            builder.append(")");
            index++;
        }
        // Example with depth 2 and names a and b: startRange gives "(a:(b:(", the loop adds "))"
        // and this line adds ")", making "(a:(b:()))". The parentheses balance only if depth is
        // unchanged between the two calls.
        builder.append(")");
        // emphasis starts at -1 and must be set to zero or more first, because a negative count
        // makes the array allocation throw.
        CancelTag path = buildPath(emphasis);
        String string = builder.toString();
        string = AccessibilityUtils.normalize(string);
        this.rangeStrings.add(string);
        this.ranges.add(path);
        this.builder = null;
    }

    public final void startRange() {
        CancelTag path;
        PathIterator iterator;
        if (builder != null) {
            return;
        }
        this.builder = new StringBuilder();
        builder.append("(");
        path = buildPath(depth);
        iterator = new PathIterator(path);
        while (iterator.hasNext()) {
            Element2 element = (Element2) iterator.next();
            builder.append(AccessibilityUtils.escape(element.name));
            builder.append(":(");
        }
        this.firstRange = false;
    }
}
