// Stand-in for the material alert dialog builder under the merged build's name e33: the app's
// DialogBuilder, whose create is also reached as c and build.
package unnamed;

import android.content.Context;

public class e33 extends DialogBuilder {

    public e33(Context context) {
        super(context);
    }

    @Override
    public final dc create() {
        return (dc) super.create();
    }

    public final dc c() {
        return create();
    }

    public final dc build() {
        return create();
    }
}
