/*
 * Holds a zzhr descriptor and an Object array together in two final public fields.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzhr;

public final class RawMessageInfo2 {

    public final zzhr descriptor;
    public final Object[] objects;

    public RawMessageInfo2(zzhr descriptor, Object[] objects) {
        this.descriptor = descriptor;
        this.objects = objects;
    }
}
