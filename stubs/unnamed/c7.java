// Stand-in for an activity result under the merged name c7 (the fragment library keeps the field
// form internal): a the result code, b the data.
package unnamed;

import android.content.Intent;

public final class c7 {
    public final int a;
    public final Intent b;

    public c7(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
