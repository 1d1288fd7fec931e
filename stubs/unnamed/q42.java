// Stand-in for a library internal that the merged build names q42: the platform's database open helper.
package unnamed;

import android.content.Context;

public class q42 implements s25 {
    public final Context context;
    public final String name;
    public final cc callback;
    public final boolean a;
    public final boolean b;

    public q42(Context context, String name, cc callback, boolean a, boolean b) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.a = a;
        this.b = b;
    }
}
