// Stand-in for the billing SDK's store wrapper interface (not served; merged build name
// BaseDispatcher): the listener told of purchase updates and failures.
package unnamed;

public interface BaseDispatcher {

    ErrorHandler3 getListener();
}
