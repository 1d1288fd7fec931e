// Stand-in for androidx javascriptengine's remote isolate interface as the merged build names it (IsolateStub): evaluates code from a string or a file descriptor.
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.os.RemoteException;


public interface IsolateStub extends IsolateBinder {
    void evaluate(String code, JsResultCallback callback) throws RemoteException;

    void evaluateWithFd(AssetFileDescriptor code, JsFdResultCallback callback) throws RemoteException;
}
