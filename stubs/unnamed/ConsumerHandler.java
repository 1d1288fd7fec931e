// Stand-in for the billing SDK's error step of a store request as the merged build names it
// (ConsumerHandler): kind 1 tells the dispatcher's purchase listener that the purchase failed.
package unnamed;

public class ConsumerHandler {
    public Dispatcher dispatcher;
    public byte b;

    public ConsumerHandler(Dispatcher dispatcher, byte b) {
        this.dispatcher = dispatcher;
        this.b = b;
    }

    public void invoke(ConsentEvent error) {
        switch (this.b) {
            default: {
                ErrorHandler3 handler = this.dispatcher.getErrorHandler();
                if (handler != null) {
                    handler.onError(error);
                }
                return;
            }
        }
    }
}
