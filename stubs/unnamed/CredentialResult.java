// Stand-in for a library internal that the merged build names CredentialResult: only the members the app's code uses.
package unnamed;

public class CredentialResult {
    public boolean z;
    public Object obj;
    public Object obj2;
    public String str;
    public String str4;

    public CredentialResult(boolean z, Object obj, Object obj2, String str, String str4) {
        this.z = z;
        this.obj = obj;
        this.obj2 = obj2;
        this.str = str;
        this.str4 = str4;
    }
}
