package unnamed;

import android.widget.CompoundButton;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source switch of the news source sheet: the new state is recorded under the source's URL
 * (kind 0 in the bundled sources' map, kind 1 in the custom sources' map) and applied only by the
 * sheet's apply button. Any change makes the sheet dismissable.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Map<String, Boolean> changes;
    public final String url;
    public final AtomicBoolean changed;

    public SwitchListener(Map<String, Boolean> changes, String url, AtomicBoolean changed, byte kind) {
        this.kind = kind;
        this.changes = changes;
        this.url = url;
        this.changed = changed;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        changes.put(url, checked);
        changed.set(true);
    }
}
