// Stand-in for an SDK's send callback (not served; merged name): told whether a message was sent.
package unnamed;

public interface SendCallback {
    void onComplete(EventMessage message, boolean sent);
}
