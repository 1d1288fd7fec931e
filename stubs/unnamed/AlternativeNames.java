// Stand-in for the serialization library's alternative-names annotation (not served; merged name).
package unnamed;

public class AlternativeNames {
    private final String[] names;

    public AlternativeNames(String... names) {
        this.names = names;
    }

    public String[] names() {
        return this.names;
    }
}
