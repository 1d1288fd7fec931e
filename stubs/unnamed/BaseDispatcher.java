// Stand-in for a library internal that the merged build names BaseDispatcher: only the members the app's code uses.
package unnamed;

public interface BaseDispatcher {

    ErrorHandler3 getListener();
}
