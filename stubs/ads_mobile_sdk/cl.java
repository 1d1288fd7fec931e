// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). cl: the
// app-info tracker start-up; a and c feed the app-info task, d runs the follow-up, f holds the
// started future.
package ads_mobile_sdk;

import java.util.concurrent.Executor;

public class cl {
    public Object a;
    public final b34 b = new b34();
    public Object c;
    public Executor d;
    public Object f;
}
