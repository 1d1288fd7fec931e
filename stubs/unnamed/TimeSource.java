// Stand-in for the billing SDK's clock as the merged build names it (TimeSource).
package unnamed;

public interface TimeSource {
    long now();
}
