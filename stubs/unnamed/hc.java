// Stand-in for a library internal that the merged build names hc (not served): only what OfflineInfoManager uses.
package unnamed;

public class hc implements kotlin.jvm.functions.Function1<Object, Object> {
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public hc(Object arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    // Kind 16 (the offline calculation's error callback): hands the error to the callback in arg1.
    @Override
    public Object invoke(Object error) {
        ((kotlin.jvm.functions.Function1) this.arg1).invoke(error);
        return kotlin.Unit.INSTANCE;
    }
}
