// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). ah0: a component's provider of the loader of one ad format.
package ads_mobile_sdk;

public final class ah0 extends qn0 {

    public ah0(Object value) {
        super(value);
    }
}
