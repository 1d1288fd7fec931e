/*
 * Merges an update tree of qf3 nodes into an existing one, limited to paths after an exclusive
 * start and up to an inclusive end, either of which may be absent. Method a walks both trees
 * together. When the bounds decide a subtree, it returns that subtree whole from one side;
 * otherwise it recurses over the union of child keys and rebuilds only the children whose merged
 * node changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RangeMerge
{
    public final qf3 snap;

    public final po3 optExclusiveStart; // can be null
    public final po3 optInclusiveEnd; // can be null

    public RangeMerge(b64 builder)
    {
        final ArrayList start = builder.a;
        this.optExclusiveStart = ( start != null ) ? new po3(start) : null;

        final ArrayList end = builder.b;
        this.optInclusiveEnd = ( end != null ) ? new po3(end) : null;

        this.snap = h76.a(builder.c, wi1.e);
    }

    // merges the update into the existing node for the part of the range that lies under the path
    public final qf3 a(po3 path, qf3 existing, qf3 update)
    {
        final po3 exclusiveStart = this.optExclusiveStart;

        // A null bound is open: startCompare 1 and endCompare -1 make any path count as inside, so
        // with no bounds at all the first test returns update at the root.
        final int startCompare = ( exclusiveStart == null ) ? 1 : path.e(exclusiveStart);
        final po3 inclusiveEnd = this.optInclusiveEnd;

        final int endCompare = ( inclusiveEnd == null ) ? -1 : path.e(inclusiveEnd);
        final boolean startInPath = exclusiveStart != null && path.f(exclusiveStart);
        final boolean endInPath = inclusiveEnd != null && path.f(inclusiveEnd);
        final boolean afterStart = startCompare > 0;

        if (afterStart && endCompare < 0 && endInPath == false) {
            return update;
        }
        if (afterStart && endInPath == true && update.T()) {
            return update;
        }
        // At the end bound itself, existing is kept, or wi1.e is returned instead if existing.T()
        // holds.
        if (afterStart && endCompare == 0) {
            y30.N(endInPath == true);
            y30.N(!update.T());

            if (existing.T()) {
                return wi1.e;
            }
            return existing;
        }
        if (startInPath == false && endInPath == false) {
            y30.N(!(endCompare <= 0 && afterStart));

            return existing;
        }

        final HashSet set = new HashSet();

        for (Iterator i1 = existing.iterator(); i1.hasNext(); ) {
            set.add(((hd3)i1.next()).a);
        }
        for (Iterator i2 = update.iterator(); i2.hasNext(); ) {
            set.add(((hd3)i2.next()).a);
        }

        // The one spare slot holds bd0.d, which is added when either node's M() is non-empty.
        final ArrayList list = new ArrayList(set.size() + 1);
        list.addAll(set);

        if (update.M().isEmpty() == false || existing.M().isEmpty() == false) {
            list.add(bd0.d);
        }

        qf3 result = existing;

        for (final Object next : list) {
            final bd0 key = (bd0)next;
            final qf3 current = existing.L(key);
            final qf3 merged = this.a(path.c(key), existing.L(key), update.L(key));

            // The reference test keeps result identical to existing when no child changed.
            if (merged != current) {
                result = result.R(key, merged);
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        return "RangeMerge{optExclusiveStart=" + this.optExclusiveStart + ", optInclusiveEnd=" + this.optInclusiveEnd + ", snap=" + this.snap + "}";
    }
}
