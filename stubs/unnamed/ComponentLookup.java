// Stand-in for a library internal that the merged build names ComponentLookup: only the members the app's code uses.
package unnamed;

import android.content.Context;
public interface ComponentLookup {

    Object get(Class classValue);

    Object getQualified(QualifiedKey qualifiedKey);
}
