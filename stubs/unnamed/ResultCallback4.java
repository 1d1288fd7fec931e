// Stand-in for kotlin's one-argument callback type as the billing SDK's result callback (merged build name ResultCallback4).
package unnamed;

public interface ResultCallback4 {
    void invoke(Object result);
}
