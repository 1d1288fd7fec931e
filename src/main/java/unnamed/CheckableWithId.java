/*
 * Checkable view contract that also exposes an id and accepts an internal checked-state listener.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableWithId extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(InternalCheckedListener internalCheckedListener);
}
