/*
 * Tests an element's membership by delegating straight to the set's contains.
 */
package unnamed;

public abstract class FilterUtil {
    public static boolean matches(ElementSet set, Element element) {
        return set.contains(element);
    }
}
