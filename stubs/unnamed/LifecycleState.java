// Stand-in for the process lifecycle owner's counters under the merged build's name LifecycleState:
// how many activities are started and resumed, which events were sent, and the registry they go to.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleState {
    public final LifecycleRegistry registry;
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public LifecycleState(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }
}
