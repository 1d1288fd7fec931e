package unnamed;

import java.util.Set;

// Stand-in for the serialization library's internal "cached names" view of a descriptor (not
// served): the set of its element names.
public interface Named {
    Set getNameSet();
}
