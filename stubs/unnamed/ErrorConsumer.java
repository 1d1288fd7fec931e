// Stand-in for the billing SDK's purchase error handler (not served; merged name): told the error and
// whether the user cancelled.
package unnamed;

public interface ErrorConsumer {
    void handle(ConsentEvent error, boolean userCancelled);
}
