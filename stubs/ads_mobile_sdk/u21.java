// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). u21: a request check that passed.
package ads_mobile_sdk;

public final class u21 extends m21 {
    public final Object value;

    public u21(Object value) {
        this.value = value;
    }
}
