/*
 * Log handler that treats every level as enabled and works out a logger name for each record
 * before passing it on with the shared key set and sink.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzaax;
import com.google.android.gms.internal.measurement.zzach;
import com.google.android.gms.internal.measurement.zzacm;
import com.google.android.gms.internal.measurement.zzact;

import java.util.Set;
import java.util.logging.Level;

public final class GmsLogHandler extends zzach {

    public final Set keys;

    public final LogSink sink;

    public GmsLogHandler(String str) {
        super(str);
        this.keys = zzact.f;
        this.sink = zzact.g;
        Level level = Level.ALL;
    }

    @Override // com.google.android.gms.internal.measurement.zzach
    public final boolean b(Level level) {
        return true;
    }

    @Override // com.google.android.gms.internal.measurement.zzach
    public final void c(zzaaa zzaaaVar) {
        // Name comes from the record's metadata first, then from the inherited field a, then from
        // the record's source class name.
        String str = (String) zzaaaVar.j().d(zzaax.b);
        if (str == null) {
            str = this.a;
        }
        if (str == null) {
            // With com.x.Outer$Inner the search for '$' (36) starts after the last '.' (46),
            // giving com.x.Outer; a name without '$' is kept whole.
            str = zzaaaVar.g().a();
            // strip the inner-class suffix after '$'
            int indexOf = str.indexOf(36, str.lastIndexOf(46));
            if (indexOf >= 0) {
                str = str.substring(0, indexOf);
            }
        }
        Level level = Level.ALL;
        zzact.e(zzaaaVar, zzacm.a(str), level, this.keys, this.sink);
    }
}
