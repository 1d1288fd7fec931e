// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). m02: the
// fallback init-method provider; a(), c() and d() are its steps (none has anything to set up
// here, since no ad source is served), j is set once all ran, e is its latency tracker.
package ads_mobile_sdk;

public class m02 {
    public final b34 e = new b34();
    public boolean j;
    public int stepsRun;

    public void a() {
        this.stepsRun++;
    }

    public void c() {
        this.stepsRun++;
    }

    public void d() {
        this.stepsRun++;
    }
}
