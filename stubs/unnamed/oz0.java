// Stand-in for a built browser custom tab intent (not served; merged build name oz0).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class oz0 {
    public final Intent a;

    public oz0(Intent intent) {
        this.a = intent;
    }

    public void a(Context context, Uri uri) {
        this.a.setData(uri);
        context.startActivity(this.a);
    }
}
