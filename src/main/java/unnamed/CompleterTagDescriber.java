/*
 * Builds a description string for a completer held by reference. While the reference still yields
 * an object, its a value is shown inside tag=[ ]; otherwise a fixed message is returned.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;
import com.google.android.gms.internal.play_billing.zzp;

public final class CompleterTagDescriber extends zzo {
    public final CompleterRef completer;

    public CompleterTagDescriber(CompleterRef completer) {
        this.completer = completer;
    }

    @Override
    public final String a() {
        zzp completerObject = (zzp) this.completer.reference.get();
        if (completerObject == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return StringConcat.concat("tag=[", String.valueOf(completerObject.a), "]");
    }
}
