// Stand-in for a library internal that the merged build names li3 (not served): only what OfflineInfoManager uses.
package unnamed;

public class li3 implements kotlin.jvm.functions.Function1<Object, Object> {
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public li3(Object arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    // arg0 is the OfflineInfoManager, arg1 the user id: takes the callbacks queued for that user
    // and hands each one's error callback (the pair's second) the error.
    @Override
    public Object invoke(Object error) {
        OfflineInfoManager manager = (OfflineInfoManager) this.arg0;
        java.util.List callbacks;
        synchronized (manager) {
            callbacks = (java.util.List) ((java.util.LinkedHashMap) manager.pendingRequests).remove(this.arg1);
        }
        if (callbacks != null) {
            for (Object pair : callbacks) {
                Object onError = ((gl3) pair).arg1;
                if (onError instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) onError).invoke(error);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
