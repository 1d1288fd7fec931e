// Stand-in for a library internal that the merged build names wa3: a clock.
package unnamed;

public interface wa3 {
    long e();
}
