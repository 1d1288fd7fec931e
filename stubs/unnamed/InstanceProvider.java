// Stand-in for a library internal that the merged build names InstanceProvider: only the members the app's code uses.
package unnamed;

public interface InstanceProvider {
    // the instance this provider stands for
    Object get();
}
