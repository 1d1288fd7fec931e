// Stand-in for Firebase encoders' field descriptor as the merged build names it (mp1): a field name and its annotations by type (b).
package unnamed;

import java.util.Map;

public final class mp1 {
    public final String a;
    public final Map b;

    public mp1(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.a + ", properties=" + this.b.values() + "}";
    }
}
