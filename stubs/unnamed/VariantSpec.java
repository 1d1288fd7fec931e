// Stand-in for a component registry's variant choice as the merged build names it (VariantSpec): which of five variant types to look up.
package unnamed;

public class VariantSpec {
    public final int index;

    public VariantSpec(int index) {
        this.index = index;
    }
}
