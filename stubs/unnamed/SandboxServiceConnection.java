// Stand-in for androidx javascriptengine's service connection as the merged build names it (SandboxServiceConnection): completes the bind future when the sandbox service connects or fails.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;


import java.util.concurrent.Executor;

public class SandboxServiceConnection implements ServiceConnection {
    public final Context context;
    public final ResolverCompleter completer;
    public final Executor executor;

    public SandboxServiceConnection(Context context, ResolverCompleter completer) {
        this.context = context;
        this.completer = completer;
        this.executor = ContextExecutors.mainExecutor(context);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.completer.set(new SandboxOwner(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.completer.setException(new IllegalStateException("Sandbox disconnected"));
    }
}
