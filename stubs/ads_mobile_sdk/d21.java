// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). d21: the SDK's one component.
package ads_mobile_sdk;

public final class d21 {
    private static vh0 component;

    public static synchronized Object a() {
        if (component == null) {
            component = new vh0();
        }
        return component;
    }
}
