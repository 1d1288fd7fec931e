// Stand-in for androidx javascriptengine's cancel steps as the merged build names them (UnbindOnCancel): kind 17 unbinds the sandbox service.
package unnamed;

import android.content.Context;


public final class UnbindOnCancel implements Runnable {
    public final Context context;
    public final SandboxServiceConnection connection;
    public final byte kind;

    public UnbindOnCancel(Context context, SandboxServiceConnection connection, byte kind) {
        this.context = context;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.context.unbindService(this.connection);
                SandboxBinding.bindAllowed.set(true);
                return;
        }
    }
}
