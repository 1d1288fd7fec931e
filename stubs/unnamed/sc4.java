// Stand-in for the mobile ads SDK (not served): the listener of an ad's events, under the merged build's name sc4.
package unnamed;

public interface sc4 {
    void onAdEvent(String event);
}
