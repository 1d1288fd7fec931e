// Stand-in for kotlin's one-argument callback type as the billing SDK's error consumer (merged build name EventConsumer).
package unnamed;

public interface EventConsumer {
    void invoke(ConsentEvent event);
}
