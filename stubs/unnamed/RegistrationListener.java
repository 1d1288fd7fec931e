// Stand-in for a library internal that the merged build names RegistrationListener (not served): only what ServiceDispatcher uses.
package unnamed;

public class RegistrationListener extends android.os.Binder {
    public Object arg0;
    public Object arg1;

    public RegistrationListener(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
