// Stand-in for the realtime database's DatabaseReference under the merged build's names (not
// served): r31 is ChatRef, with p child, t updateChildren, s setValue, r push and q getKey.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Map;

public class r31 extends ChatRef {

    public r31(DatabaseRepo repo, List<String> path) {
        super(repo, path);
    }

    @Override
    public r31 child(String str) {
        return (r31) super.child(str);
    }

    @Override
    public r31 push() {
        return (r31) super.push();
    }

    public final r31 p(String str) {
        return child(str);
    }

    public final Task<Void> t(Map values) {
        return updateChildren(values);
    }

    public final Task<Void> s(Object value) {
        return setValue(value);
    }

    public final r31 r() {
        return push();
    }

    public final String q() {
        return getKey();
    }
}
