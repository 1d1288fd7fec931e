// Stand-in for the billing SDK's paywall component kind (not served; merged name): its label.
package unnamed;

public class ComponentKind {
    public final String label;

    public ComponentKind(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
