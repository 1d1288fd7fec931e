// Stand-in for a library internal that the merged build names SubscriberRegistry: only the members the app's code uses.
package unnamed;

public class SubscriberRegistry {
    public Object listenersByKey;
}
