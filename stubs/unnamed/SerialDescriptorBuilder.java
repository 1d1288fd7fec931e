// Stand-in for kotlinx-serialization's class-descriptor builder as the merged build names it (SerialDescriptorBuilder): the element names and descriptors in order, and the class annotations (elements).
package unnamed;

import java.util.ArrayList;
import java.util.List;


public class SerialDescriptorBuilder {
    public final String serialName;
    public final ArrayList elementNames = new ArrayList();
    public final ArrayList elementDescriptors = new ArrayList();
    public List elements = new ArrayList();

    public SerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    public static void element(SerialDescriptorBuilder builder, String name, Object descriptor, int defaultsMask) {
        if (builder.elementNames.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + builder.serialName);
        }
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
    }
}
