/*
 * Pairs a zzagy with an info string and an object array. The constructor decodes an int of flags
 * from the string's first characters, and getSyntax maps two of its bits to 1, 2 or 3.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagy;

public final class ProtoMessageInfo {
    public final String info;
    public final Object[] objects;
    public final zzagy messageInfo;
    public final int flags;

    public ProtoMessageInfo(zzagy messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;
        // Flags are stored as 13-bit chunks; chars at or above 0xD800 continue the value.
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // For example, a first char of 0xE005 keeps 5, and a following 0x0002 ends the value as 5
        // | 2 << 13 = 16389.
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = info.charAt(i3);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 0 takes priority over bit 2: flags 5 gives 1, 4 gives 3 and 0 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
