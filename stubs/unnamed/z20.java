// Stand-in for kotlinx-serialization's enum-serializer factory as the merged build names it (z20): binds each enum constant to its serial name.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

public final class z20 {
    private z20() {
    }

    public static dr2 j(String serialName, Enum[] values, String[] names, Annotation[][] annotations) {
        LinkedHashMap byName = new LinkedHashMap();
        for (int i = 0; i < values.length; i++) {
            String name = i < names.length && names[i] != null ? names[i] : values[i].name();
            byName.put(name, values[i]);
        }
        return new it0(serialName, byName, new Annotation[0]);
    }
}
