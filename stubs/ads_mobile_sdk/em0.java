// Stand-in for an ads SDK's job that answers its download prompt (not served; merged build name
// em0): records the chosen value in the prompt's counter.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicInteger;

public class em0 implements Runnable {
    public final AtomicInteger counter;
    public final int first;
    public final int second;
    public final qm0 owner;
    public final int third;

    public em0(AtomicInteger counter, int first, int second, qm0 owner, int third, Object continuation) {
        this.counter = counter;
        this.first = first;
        this.second = second;
        this.owner = owner;
        this.third = third;
    }

    public void run() {
        this.counter.set(this.first);
    }
}
