/*
 * Static helpers that each build one statsd event with StatsEvent.Builder and send it with
 * StatsLog.write. Every helper sets its atom id, writes its arguments and some constants in a
 * fixed order, adds a boolean annotation with id 1, opts into a pooled buffer and builds the
 * event. The order of the write calls defines each value's field position in the atom, so
 * reordering, adding or dropping any write, constants included, shifts every later field.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

public abstract class StatsAtomLogger
{
    public static void logAtom215001(final int n, final int n2, final int n3, final int n4, final int n5) {
        final StatsEvent.Builder atomId = StatsEvent.newBuilder();
        atomId.setAtomId(215001);
        atomId.writeInt(n);
        // An annotation attaches to the most recently written field, so this one marks the first
        // int, n.
        atomId.addBooleanAnnotation((byte)1, true);
        atomId.writeInt(n2);
        atomId.writeInt(n3);
        atomId.writeInt(n4);
        atomId.writeInt(n5);
        atomId.usePooledBuffer();
        StatsLog.write(atomId.build());
    }

    public static void logAtom215000(final int n, final int n2, final long n3, final boolean b, final boolean b2) {
        final StatsEvent.Builder atomId = StatsEvent.newBuilder();
        atomId.setAtomId(215000);
        atomId.writeInt(n);
        // Placed right after n as well, so the annotation marks n and not a later field.
        atomId.addBooleanAnnotation((byte)1, true);
        atomId.writeInt(n2);
        // n3 goes out as a long and the two flags as booleans, so each argument's type fixes the
        // type of its field.
        atomId.writeLong(n3);
        atomId.writeBoolean(b);
        atomId.writeBoolean(b2);
        atomId.usePooledBuffer();
        StatsLog.write(atomId.build());
    }

    public static void logAtom764(final long n, final int n2, final int n3, final long[] arrayAttributionNode, final long[] int64ExtensionData, final String uiInfo, final int n4, final int n5) {
        final StatsEvent.Builder atomId = StatsEvent.newBuilder();
        atomId.setAtomId(764);
        atomId.writeLong(n);
        atomId.writeInt(n2);
        atomId.writeInt(n3);
        // A constant -1 and a constant 0 take the two positions between n3 and the arrays; callers
        // cannot set them.
        atomId.writeInt(-1);
        atomId.writeInt(0);
        atomId.writeLongArray(arrayAttributionNode);
        atomId.writeLongArray(int64ExtensionData);
        atomId.writeString(uiInfo);
        atomId.writeInt(n4);
        atomId.writeInt(n5);
        // Added after n5, so here the annotation marks the last field instead of the first, as it
        // does in the 215000 and 215001 helpers.
        atomId.addBooleanAnnotation((byte)1, true);
        atomId.usePooledBuffer();
        StatsLog.write(atomId.build());
    }

    public static void logAtom762(final long n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8, final int n9, final int n10, final int n11, final int n12, final int n13, final int n14) {
        final StatsEvent.Builder atomId = StatsEvent.newBuilder();
        atomId.setAtomId(762);
        atomId.writeLong(n);
        atomId.writeInt(n2);
        atomId.writeInt(n3);
        atomId.writeInt(n4);
        atomId.writeInt(n5);
        atomId.writeInt(n6);
        atomId.writeInt(n7);
        atomId.writeInt(n8);
        atomId.writeInt(n9);
        atomId.writeInt(n10);
        atomId.writeInt(n11);
        atomId.writeInt(n12);
        atomId.writeInt(n13);
        atomId.writeInt(n14);
        // Marks n14, the last field written.
        atomId.addBooleanAnnotation((byte)1, true);
        atomId.usePooledBuffer();
        StatsLog.write(atomId.build());
    }

    public static void logAtom703(final long n, final int n2, final int n3, final int n4, final int n5, final int n6, final boolean b, final boolean b2, final int n7, final boolean b3, final boolean b4, final boolean b5, final String s, final int n8, final int n9, final int n10, final int n11, final int n12, final int n13, final int n14, final int n15, final int n16, final int n17, final int n18, final int n19, final int n20, final int n21, final int n22, final int n23, final int n24, final int n25, final int n26, final int n27, final int n28, final long n29, final int n30) {
        final StatsEvent.Builder atomId = StatsEvent.newBuilder();
        atomId.setAtomId(703);
        atomId.writeLong(n);
        atomId.writeInt(n2);
        atomId.writeInt(n3);
        atomId.writeInt(n4);
        atomId.writeInt(n5);
        atomId.writeInt(n6);
        atomId.writeBoolean(b);
        atomId.writeBoolean(b2);
        atomId.writeInt(n7);
        atomId.writeBoolean(b3);
        atomId.writeBoolean(b4);
        atomId.writeBoolean(b5);
        // A constant 0 sits between b5 and s, and callers cannot supply that field.
        atomId.writeInt(0);
        atomId.writeString(s);
        atomId.writeInt(n8);
        atomId.writeInt(n9);
        atomId.writeInt(n10);
        atomId.writeInt(n11);
        atomId.writeInt(n12);
        atomId.writeInt(n13);
        atomId.writeInt(n14);
        atomId.writeInt(n15);
        atomId.writeInt(n16);
        atomId.writeInt(n17);
        atomId.writeInt(n18);
        atomId.writeInt(n19);
        atomId.writeInt(n20);
        atomId.writeInt(n21);
        atomId.writeInt(n22);
        atomId.writeInt(n23);
        atomId.writeInt(n24);
        atomId.writeInt(n25);
        atomId.writeInt(n26);
        atomId.writeInt(n27);
        atomId.writeInt(n28);
        atomId.writeLong(n29);
        atomId.writeInt(n30);
        // Marks n30, the final field.
        atomId.addBooleanAnnotation((byte)1, true);
        atomId.usePooledBuffer();
        StatsLog.write(atomId.build());
    }

    public static void logAtom704(final long n, final int n2, final int n3, final int n4, final int n5, final int n6, final long n7, final int n8, final int n9, final int n10, final int n11, final int n12, final int n13, final int n14, final int n15, final int n16, final int n17, final int n18, final int n19, final int n20, final String s, final int n21, final long n22, final long n23, final long n24, final long n25, final int n26, final int n27) {
        final StatsEvent.Builder atomId = StatsEvent.newBuilder();
        atomId.setAtomId(704);
        atomId.writeLong(n);
        atomId.writeInt(n2);
        atomId.writeInt(n3);
        atomId.writeInt(n4);
        atomId.writeInt(n5);
        atomId.writeInt(n6);
        atomId.writeLong(n7);
        atomId.writeInt(n8);
        atomId.writeInt(n9);
        // These constant false values, and the -1L values below, fill fields callers cannot set;
        // they must keep their places for the later arguments to line up.
        atomId.writeBoolean(false);
        atomId.writeBoolean(false);
        atomId.writeInt(n10);
        atomId.writeInt(n11);
        atomId.writeInt(n12);
        atomId.writeLong(-1L);
        atomId.writeLong(-1L);
        atomId.writeInt(n13);
        atomId.writeInt(n14);
        atomId.writeInt(n15);
        atomId.writeInt(n16);
        atomId.writeInt(n17);
        // Written after n17, so it marks n17 even though more fields follow.
        atomId.addBooleanAnnotation((byte)1, true);
        // Two constant zeros follow the annotated field.
        atomId.writeInt(0);
        atomId.writeInt(0);
        atomId.writeInt(n18);
        atomId.writeInt(n19);
        atomId.writeInt(n20);
        atomId.writeString(s);
        atomId.writeInt(n21);
        atomId.writeLong(n22);
        atomId.writeLong(n23);
        atomId.writeLong(n24);
        atomId.writeLong(n25);
        // Five constant -1L longs come before the last two ints.
        atomId.writeLong(-1L);
        atomId.writeLong(-1L);
        atomId.writeLong(-1L);
        atomId.writeLong(-1L);
        atomId.writeLong(-1L);
        atomId.writeInt(n26);
        atomId.writeInt(n27);
        atomId.usePooledBuffer();
        StatsLog.write(atomId.build());
    }
}
