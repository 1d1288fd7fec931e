// Stand-in for guava's immutable-list factory as the merged build names it (SequenceFactory).
package unnamed;

public final class SequenceFactory {
    private SequenceFactory() {
    }

    public static SequenceBuilder builder() {
        return new SequenceBuilder();
    }
}
