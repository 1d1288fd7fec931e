// Stand-in for a library internal that the merged build names DisconnectTask (not served): only what ServiceDispatcher uses.
package unnamed;

public class DisconnectTask implements Runnable {
    public Object arg0;
    public Object arg1;

    public DisconnectTask(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }


    // Kind 0: the request in arg0 lets go of its channel.
    @Override
    public void run() {
        ((ChannelRequest) this.arg0).channel = null;
    }
}
