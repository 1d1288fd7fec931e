/*
 * zzacb subclass that holds nothing: c() returns the immutable empty set, b() reports 0, and
 * a(...) ignores its arguments.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabd;
import com.google.android.gms.internal.measurement.zzacb;

import java.util.Collections;
import java.util.Set;

public final class EmptyResultsStub extends zzacb {
    @Override
    public final Set c() {
        return Collections.EMPTY_SET;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final void a(u07 value, zzabd source) {
    }
}
