// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). a: the
// SDK initializer; a() marks it started.
package ads_mobile_sdk;

public class a {
    public volatile boolean started;

    public void a() {
        this.started = true;
    }
}
