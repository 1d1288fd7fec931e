// Stand-in for the credentials library's hidden activity (not served): only its constant c,
// which callers read and do not use.
package androidx.credentials.playservices;

public class HiddenActivity {
    public static final int c = 0;
}
