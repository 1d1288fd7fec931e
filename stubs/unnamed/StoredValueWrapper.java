// Stand-in for a library internal that the merged build names StoredValueWrapper: only the members the app's code uses.
package unnamed;

public class StoredValueWrapper {
    public StoredValue storedValue;

    public StoredValueWrapper(StoredValue storedValue) {
        this.storedValue = storedValue;
    }
}
