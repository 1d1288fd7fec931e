// Stand-in for the messaging library's deferred intent start (not served; merged name): intents
// handed over are kept until something that has a context starts them.
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class IntentLauncher {
    public static final List<Intent> pending = new ArrayList<>();

    private IntentLauncher() {
    }

    public static synchronized void launch(Intent intent) {
        pending.add(intent);
    }
}
